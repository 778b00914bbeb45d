/*
 * Immutable pair of a calling code and a number, set by the constructor or a Parcel; hasPhone and
 * getFormattedNumber read both for checks and display.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One phone number: its country calling code and the number itself.
 */
public class PhoneInfo implements Parcelable {

    private String countryCallingCode;
    private String phoneNumber;

    public PhoneInfo(String countryCallingCode, String phoneNumber) {
        this.countryCallingCode = countryCallingCode;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Reads in the order writeToParcel writes: code, then number.
     */
    protected PhoneInfo(Parcel in) {
        countryCallingCode = in.readString();
        phoneNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCallingCode);
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoneInfo> CREATOR = new Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel in) {
            return new PhoneInfo(in);
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean hasPhone() {
        // Null and empty both mean no phone; a string of spaces still counts as one.
        return phoneNumber != null && !phoneNumber.isEmpty();
    }

    /**
     * The number as shown: calling code and number, e.g. "+91 9876543210"; the number alone
     * without a calling code.
     */
    public String getFormattedNumber() {
        // A null or empty code gives the number alone, e.g. code "" and number "98765" give
        // "98765".
        if (countryCallingCode == null || countryCallingCode.isEmpty()) {
            return phoneNumber;
        }
        return countryCallingCode + " " + phoneNumber;
    }
}
