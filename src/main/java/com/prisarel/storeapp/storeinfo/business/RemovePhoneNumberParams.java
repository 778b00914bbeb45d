/*
 * Holds the list of phone numbers to delete, each a pair of calling code and number, and is sent
 * as the body of the delete request. Both the list holder and each PhoneNumber are Parcelable, so
 * the params can be passed between Android components. The outer object writes the list, and each
 * entry writes its two strings.
 */
package com.prisarel.storeapp.storeinfo.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RemovePhoneNumberParams implements Parcelable {

    List<PhoneNumber> phoneNumbers;

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * Starts with an empty list so callers can add entries without a null check.
     */
    public RemovePhoneNumberParams() {
        this.phoneNumbers = new ArrayList<>();
    }

    public static class PhoneNumber implements Parcelable{
        private String countryCallingCode;
        private String phoneNumber;

        public void setCountryCallingCode(String countryCallingCode) {
            this.countryCallingCode = countryCallingCode;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCountryCallingCode() {
            return countryCallingCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public PhoneNumber(String countryCallingCode, String phoneNumber) {
            this.countryCallingCode = countryCallingCode;
            this.phoneNumber = phoneNumber;
        }

        /**
         * Reads the fields in the order writeToParcel writes them, calling code then number;
         * changing one side alone would swap the two values.
         */
        protected PhoneNumber(Parcel in) {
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

        /**
         * Used when the outer list is read back, to rebuild each entry.
         */
        public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
            @Override
            public PhoneNumber createFromParcel(Parcel in) {
                return new PhoneNumber(in);
            }

            @Override
            public PhoneNumber[] newArray(int size) {
                return new PhoneNumber[size];
            }
        };


    }

    protected RemovePhoneNumberParams(Parcel in) {
        // PhoneNumber's class loader lets readArrayList find the CREATOR for each element that
        // writeList stored.
        phoneNumbers = in.readArrayList(PhoneNumber.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each PhoneNumber as a Parcelable value, which the constructor above
        // reads back.
        dest.writeList(phoneNumbers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild the params from a parcel through the protected constructor.
     */
    public static final Creator<RemovePhoneNumberParams> CREATOR = new Creator<RemovePhoneNumberParams>() {
        @Override
        public RemovePhoneNumberParams createFromParcel(Parcel in) {
            return new RemovePhoneNumberParams(in);
        }

        @Override
        public RemovePhoneNumberParams[] newArray(int size) {
            return new RemovePhoneNumberParams[size];
        }
    };


}
