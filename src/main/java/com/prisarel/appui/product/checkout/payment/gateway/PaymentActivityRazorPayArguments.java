/*
 * Extends the payment arguments with four Razorpay fields: the key, an app transaction ID, the
 * Razorpay transaction ID and an error message. Its public constructor leaves the PayU config and
 * the success and failure URLs null. Its parcel layout appends the four strings after everything
 * the parent writes.
 */
package com.prisarel.appui.product.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentActivityRazorPayArguments extends PaymentActivityArguments implements Parcelable {

    /**
     * Declared here so that unparcelling through this CREATOR runs the subclass constructor and
     * also restores the Razorpay fields.
     */
    public static final Parcelable.Creator<PaymentActivityRazorPayArguments> CREATOR = new Parcelable.Creator<PaymentActivityRazorPayArguments>() {
        @Override
        public PaymentActivityRazorPayArguments createFromParcel(Parcel source) {
            return new PaymentActivityRazorPayArguments(source);
        }

        @Override
        public PaymentActivityRazorPayArguments[] newArray(int size) {
            return new PaymentActivityRazorPayArguments[size];
        }
    };

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String errorMessage;

    public String getRazorPayTransactionID() {
        return razorPayTransactionID;
    }

    public void setRazorPayTransactionID(String razorPayTransactionID) {
        this.razorPayTransactionID = razorPayTransactionID;
    }

    private String razorPayTransactionID;

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Separate from the inherited transactionId field. This one is overwritten by the Razorpay
     * screen on error and sent for validation.
     */
    private String transactionID;


    private String razorPayKey;

    public String getRazorPayKey() {
        return razorPayKey;
    }

    public void setRazorPayKey(String razorPayKey) {
        this.razorPayKey = razorPayKey;

    }

    /**
     * super(in) must run first because the parent's fields come first in the parcel. The four
     * strings then follow in the order writeToParcel writes them.
     */
    protected PaymentActivityRazorPayArguments(Parcel in) {
        super(in);
        razorPayKey = in.readString();
        transactionID = in.readString();
        razorPayTransactionID = in.readString();
        errorMessage = in.readString();
    }

    public PaymentActivityRazorPayArguments(String orderID, String title, String email, String phone, String transactionID) {
        super(null, orderID, null, null, title, email, phone);
        this.transactionID = transactionID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(razorPayKey);
        dest.writeString(transactionID);
        dest.writeString(razorPayTransactionID);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
