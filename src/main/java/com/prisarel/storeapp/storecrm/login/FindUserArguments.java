/*
 * Bundles a phone input transform, phone number and customer id into a Parcelable, which
 * FindUserFragment puts in an Intent extra for ProfileActivity. The public constructor sets the
 * fields directly. The Parcel constructor, reached through CREATOR, rebuilds them on the receiving
 * side after the base class restores its own part.
 */
package com.prisarel.storeapp.storecrm.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class FindUserArguments extends BaseComponentArguments {
    public static final int LOGIN=1;
    public static final int SIGN_UP=2;
    private PhoneInputTransform countryCode;
    private String phoneNumber;
    private String custId;
    /**
     * custId is stored as given and may be null, for example when the event bundle has no "custId"
     * key.
     */
    public FindUserArguments(PhoneInputTransform countryCode, String phoneNumber,String custId) {
        super();
        this.phoneNumber = phoneNumber;
        this.countryCode=countryCode;
        this.custId=custId;
    }

    /**
     * Reads in the exact order writeToParcel writes: base fields, then transform, phone number,
     * custId. Swapping any two reads would hand values to the wrong fields.
     */
    protected FindUserArguments(Parcel in){
        super(in);
        countryCode=in.readParcelable(PhoneInputTransform.class.getClassLoader());
        phoneNumber = in.readString();
        custId=in.readString();

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeParcelable(countryCode, flags);
        dest.writeString(phoneNumber);
        dest.writeString(custId);
    }

    public static final Parcelable.Creator<FindUserArguments> CREATOR = new Parcelable.Creator<FindUserArguments>() {
        public FindUserArguments createFromParcel(Parcel in) {
            return new FindUserArguments(in);
        }
        public FindUserArguments[] newArray(int size) {
            return new FindUserArguments[size];
        }
    };

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCustId() {
        return custId;
    }

    public PhoneInputTransform getCountryCode() {
        return countryCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
