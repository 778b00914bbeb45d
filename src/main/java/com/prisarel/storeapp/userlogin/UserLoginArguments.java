/*
 * Carries the starting country and number into UserLoginActivity and survives being sent in an
 * Intent as a Parcelable. Either field may be null, and the activity checks each one separately.
 */
package com.prisarel.storeapp.userlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Customer login arguments: a country to start with (null for the store's default) and a mobile
 * number to look up.
 */
public class UserLoginArguments extends BaseComponentArguments {
    private PhoneInputTransform countryCode;
    private String phoneNumber;

    /**
     * Either value may be null. UserLoginActivity then uses the agent's default country, or leaves
     * the number as the transform has it.
     */
    public UserLoginArguments(PhoneInputTransform countryCode, String phoneNumber) {
        super();
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserLoginArguments(Parcel in) {
        // The base class reads its own fields first, matching writeToParcel, which writes them
        // before this class's.
        super(in);
        countryCode = in.readParcelable(PhoneInputTransform.class.getClassLoader());
        phoneNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable and writeString both accept null, and a null reads back as null.
        dest.writeParcelable(countryCode, flags);
        dest.writeString(phoneNumber);
    }

    /**
     * Android rebuilds the arguments through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<UserLoginArguments> CREATOR = new Parcelable.Creator<UserLoginArguments>() {
        public UserLoginArguments createFromParcel(Parcel in) {
            return new UserLoginArguments(in);
        }

        public UserLoginArguments[] newArray(int size) {
            return new UserLoginArguments[size];
        }
    };

    public PhoneInputTransform getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
