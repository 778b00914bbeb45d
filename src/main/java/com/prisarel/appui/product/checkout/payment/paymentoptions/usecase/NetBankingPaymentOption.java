/*
 * Payment option whose value is the chosen BankTransform; it counts as selected whenever a bank is
 * set. The parent's fields are parcelled first, then the bank as a nested Parcelable. The Parcel
 * constructor reads in that order and goes through setValue, so the selected flag is rebuilt from
 * whether a bank came back.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

public class NetBankingPaymentOption extends PaymentListTransformAbstract<BankTransform> {
    public static final Parcelable.Creator<NetBankingPaymentOption> CREATOR = new Parcelable.Creator<NetBankingPaymentOption>() {
        @Override
        public NetBankingPaymentOption createFromParcel(Parcel in) {
            return new NetBankingPaymentOption(in);
        }

        @Override
        public NetBankingPaymentOption[] newArray(int size) {
            return new NetBankingPaymentOption[size];
        }
    };

    protected NetBankingPaymentOption(Parcel in) {
        super(in);
        // The BankTransform class loader is needed to rebuild the nested bank; a bank written as
        // null comes back null and leaves the option unselected.
        setValue((BankTransform) in.readParcelable(BankTransform.class.getClassLoader()));
    }

    public NetBankingPaymentOption() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The bank goes last, matching the read order in the Parcel constructor.
        dest.writeParcelable(getValue(), flags);
    }

    @Override
    public void setValue(BankTransform value) {
        super.setValue(value);
        // A null bank clears the selection.
        selected = value != null;
    }
}
