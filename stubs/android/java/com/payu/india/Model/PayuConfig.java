// Stand-in for com.payu.india.Model.PayuConfig (PayU payment gateway SDK), which no registry here
// serves. Written from its callers (PaymentActivityArguments parcels it; PaymentActivity reads the
// environment, 0 for production, and the form data it posts to the gateway page;
// AbstractPaymentOptionNavigator makes one and sets both). The payment itself is the gateway page's, which
// cannot be reached here: the payment never completes.
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayuConfig implements Parcelable {

    private int environment;
    private String data;

    public PayuConfig() {
    }

    private PayuConfig(Parcel in) {
        environment = in.readInt();
        data = in.readString();
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getEnvironment() {
        return environment;
    }

    public String getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(environment);
        dest.writeString(data);
    }

    public static final Creator<PayuConfig> CREATOR = new Creator<PayuConfig>() {
        @Override
        public PayuConfig createFromParcel(Parcel in) {
            return new PayuConfig(in);
        }

        @Override
        public PayuConfig[] newArray(int size) {
            return new PayuConfig[size];
        }
    };
}
