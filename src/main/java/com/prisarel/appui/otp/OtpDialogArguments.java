/*
 * Carries the OTP dialog's inputs: the parent card arguments plus phone number, country calling
 * code and amount. All three travel through a Parcel after the parent's fields.
 */
package com.prisarel.appui.otp;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.cards.CVVDialogArguments;

public class OtpDialogArguments extends CVVDialogArguments {

    /**
     * Parcelable creator that rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OtpDialogArguments> CREATOR = new Parcelable.Creator<OtpDialogArguments>() {
        @Override
        public OtpDialogArguments createFromParcel(Parcel source) {
            return new OtpDialogArguments(source);
        }

        @Override
        public OtpDialogArguments[] newArray(int size) {
            return new OtpDialogArguments[size];
        }
    };
    private String phoneNumber;
    private double amount;
    private String countryCallingCode;

    /**
     * Phone, calling code and amount are not set here; the setters must run before the dialog
     * binds, because every request reads phone and calling code.
     */
    public OtpDialogArguments(String cardNumber, boolean proccedToPlaceOrder, int maxDigits, int requestType) {
        super(cardNumber, proccedToPlaceOrder, maxDigits, requestType);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }

    /**
     * Reads in exactly the order writeToParcel writes: parent fields, phone, calling code, amount.
     * A change on one side must be mirrored on the other.
     */
    protected OtpDialogArguments(Parcel in) {
        super(in);
        this.phoneNumber = in.readString();
        this.countryCallingCode = in.readString();
        this.amount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.countryCallingCode);
        dest.writeDouble(this.amount);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
