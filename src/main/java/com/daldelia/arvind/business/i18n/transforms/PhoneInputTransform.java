/*
 * Adds phone-specific state to the inherited input field, whose value holds the typed number. This
 * state is parcelled after the parent's fields, with the parent's validity flag written last.
 * getFormattedValue joins the chosen country's calling code to that value for the services.
 */
package com.daldelia.arvind.business.i18n.transforms;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;

/**
 * A phone number input field: the field itself plus the country code chosen for it, whether its
 * place holder shows and the keyboard action of the input.
 */
public class PhoneInputTransform extends InputFieldInfo {

    private CountryCode countryCode;
    /**
     * Defaults for the no-argument constructor: place holder visible and the keyboard action
     * moving to the next field; the Parcel constructor overwrites both.
     */
    private int placeHolderVisibility = View.VISIBLE;
    private int imeAction = EditorInfo.IME_ACTION_NEXT;
    /**
     * Row of the list this field is shown in.
     */
    private int position;

    public PhoneInputTransform() {
    }

    protected PhoneInputTransform(Parcel in) {
        // Parent fields come first, then these in writeToParcel's order; validity is read last and
        // set through the parent's setter.
        super(in);
        countryCode = in.readParcelable(CountryCode.class.getClassLoader());
        placeHolderVisibility = in.readInt();
        imeAction = in.readInt();
        setValid(in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(countryCode, flags);
        dest.writeInt(placeHolderVisibility);
        dest.writeInt(imeAction);
        dest.writeByte((byte) (isValid() ? 1 : 0));
    }

    public static final Parcelable.Creator<PhoneInputTransform> CREATOR = new Parcelable.Creator<PhoneInputTransform>() {
        @Override
        public PhoneInputTransform createFromParcel(Parcel in) {
            return new PhoneInputTransform(in);
        }

        @Override
        public PhoneInputTransform[] newArray(int size) {
            return new PhoneInputTransform[size];
        }
    };

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public int getPlaceHolderVisibility() {
        return placeHolderVisibility;
    }

    public void setPlaceHolderVisibility(int placeHolderVisibility) {
        this.placeHolderVisibility = placeHolderVisibility;
    }

    public int getImeAction() {
        return imeAction;
    }

    public void setImeAction(int imeAction) {
        this.imeAction = imeAction;
    }

    /**
     * Position is held in memory only and is not parcelled, so a copy rebuilt from a Parcel starts
     * at 0.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The number entered, without the calling code.
     */
    public String getPhoneNumber() {
        return getValue();
    }

    @Override
    public PhoneInputTransform clone() throws CloneNotSupportedException {
        return (PhoneInputTransform) super.clone();
    }

    /**
     * The value as the services take it: "<callingCode>#<number>".
     */
    public String getFormattedValue() {
        // countryCode must be set first, since a null one throws NullPointerException; e.g. code
        // "+91" and value "9876543210" give "+91#9876543210".
        return countryCode.getCallingCode() + "#" + getValue();
    }
}
