/*
 * Payment list option whose value is a WalletDetails. The wallet is parceled after the superclass
 * data and restored through setValue. As a result, a rebuilt option is selected exactly when a
 * non-null wallet was written.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

public class WalletPaymentOption extends PaymentListTransformAbstract<WalletDetails> {

    protected WalletPaymentOption(Parcel in) {
        super(in);
        // Going through setValue instead of assigning the field recomputes selected from the
        // restored wallet.
        setValue(in.readParcelable(WalletDetails.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
    }

    public static final Parcelable.Creator<WalletPaymentOption> CREATOR = new Parcelable.Creator<WalletPaymentOption>() {
        @Override
        public WalletPaymentOption createFromParcel(Parcel in) {
            return new WalletPaymentOption(in);
        }

        @Override
        public WalletPaymentOption[] newArray(int size) {
            return new WalletPaymentOption[size];
        }
    };

    public WalletPaymentOption() {
        super();
    }

    @Override
    public void setValue(WalletDetails value) {
        super.setValue(value);
        this.selected = value != null;
    }
}
