/*
 * Parcelable value for one phone number: the number, its country calling code, a type string and a
 * nullable verified flag. MyAccount picks the entry whose type is Primary from its list of these.
 */
package com.prisarel.appui.useraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileNumber implements Parcelable {

    private Boolean verified;
    private String phoneNumber;
    private String countryCallingCode;
    private String type;

    /**
     * Read order must match writeToParcel: the verified byte, then phoneNumber, then
     * countryCallingCode, then type.
     */
    protected MobileNumber(Parcel in) {
        byte tmpVerified = in.readByte();
        // Decodes the tri-state byte that writeToParcel writes: 0 restores null, 1 restores true,
        // and any other value, normally 2, restores false.
        verified = tmpVerified == 0 ? null : tmpVerified == 1;
        phoneNumber = in.readString();
        countryCallingCode = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the Boolean in one byte so that null survives the round trip: null writes 0,
        // true writes 1 and false writes 2.
        dest.writeByte((byte) (verified == null ? 0 : verified ? 1 : 2));
        dest.writeString(phoneNumber);
        dest.writeString(countryCallingCode);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MobileNumber> CREATOR = new Creator<MobileNumber>() {
        @Override
        public MobileNumber createFromParcel(Parcel in) {
            return new MobileNumber(in);
        }

        @Override
        public MobileNumber[] newArray(int size) {
            return new MobileNumber[size];
        }
    };

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * There is no setter, and the only assignment shown is in the Parcel constructor.
     */
    public String getCountryCallingCode() {
        return countryCallingCode;
    }
}
