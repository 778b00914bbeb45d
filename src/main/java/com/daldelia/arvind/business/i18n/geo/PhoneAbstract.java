/*
 * Mutable, parcelable bean of one country's phone rules, filled through setters or from a Parcel
 * and copied with clone. The limit is a nullable Integer, so the Parcel stores it as an int with
 * -1 meaning none.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Calling details of a country: its calling code and how a mobile number there is checked
 * (regex, character limit, error message).
 */
public class PhoneAbstract implements Parcelable, Cloneable {

    private String callingCode;
    private String mobileNumberErrorMessage;
    private String mobileNumberValidationRegex;
    private Integer mobileNumberCharLimit;

    /**
     * Leaves every field null until the setters fill it.
     */
    public PhoneAbstract() {
    }

    protected PhoneAbstract(Parcel in) {
        callingCode = in.readString();
        mobileNumberErrorMessage = in.readString();
        mobileNumberValidationRegex = in.readString();
        int limit = in.readInt();
        // A -1 reads back as null, so a null limit written by writeToParcel survives the trip;
        // e.g. 10 returns as 10.
        mobileNumberCharLimit = limit == -1 ? null : limit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callingCode);
        dest.writeString(mobileNumberErrorMessage);
        dest.writeString(mobileNumberValidationRegex);
        // Written after the three strings, in the order the Parcel constructor reads them.
        dest.writeInt(mobileNumberCharLimit != null ? mobileNumberCharLimit : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoneAbstract> CREATOR = new Creator<PhoneAbstract>() {
        @Override
        public PhoneAbstract createFromParcel(Parcel in) {
            return new PhoneAbstract(in);
        }

        @Override
        public PhoneAbstract[] newArray(int size) {
            return new PhoneAbstract[size];
        }
    };

    @Override
    public PhoneAbstract clone() throws CloneNotSupportedException {
        // Object.clone copies each field; the Strings and the Integer are immutable, so setters on
        // the copy never change the original.
        return (PhoneAbstract) super.clone();
    }

    public String getCallingCode() {
        return callingCode;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public String getMobileNumberErrorMessage() {
        return mobileNumberErrorMessage;
    }

    public void setMobileNumberErrorMessage(String mobileNumberErrorMessage) {
        this.mobileNumberErrorMessage = mobileNumberErrorMessage;
    }

    public String getMobileNumberValidationRegex() {
        return mobileNumberValidationRegex;
    }

    public void setMobileNumberValidationRegex(String mobileNumberValidationRegex) {
        this.mobileNumberValidationRegex = mobileNumberValidationRegex;
    }

    /**
     * @return null when the number length is not limited
     */
    public Integer getMobileNumberCharLimit() {
        return mobileNumberCharLimit;
    }

    public void setMobileNumberCharLimit(Integer mobileNumberCharLimit) {
        this.mobileNumberCharLimit = mobileNumberCharLimit;
    }
}
