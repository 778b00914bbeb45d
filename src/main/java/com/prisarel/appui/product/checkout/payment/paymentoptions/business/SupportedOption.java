/*
 * Parcelable holder for a single requestedPG string, which is read and set through its getter and
 * setter.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportedOption implements Parcelable {
    /**
     * Protected, so subclasses and classes in this package can set it directly.
     */
    protected String requestedPG;

    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;
    }

    public SupportedOption()
    {
    }

    /**
     * Reads back the single string that writeToParcel writes, null included; both methods must
     * stay in step if fields are added.
     */
    protected SupportedOption(Parcel in) {
        requestedPG = in.readString();
    }

    public static final Creator<SupportedOption> CREATOR = new Creator<SupportedOption>() {
        @Override
        public SupportedOption createFromParcel(Parcel in) {
            return new SupportedOption(in);
        }

        @Override
        public SupportedOption[] newArray(int size) {
            return new SupportedOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestedPG);
    }
}
