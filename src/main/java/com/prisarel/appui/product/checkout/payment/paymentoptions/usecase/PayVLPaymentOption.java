/*
 * Boolean payment option used for the pay-via-link row, with the selected flag mirroring its
 * value. For parcelling, the parent's fields are written first, then the flag as 1 or 0. The
 * Parcel constructor reads in the same order and restores the flag through setValue.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

public class PayVLPaymentOption extends PaymentListTransformAbstract<Boolean> {

    public static final Parcelable.Creator<PayVLPaymentOption> CREATOR = new Parcelable.Creator<PayVLPaymentOption>() {
        @Override
        public PayVLPaymentOption createFromParcel(Parcel parcel) {
            return new PayVLPaymentOption(parcel);
        }

        @Override
        public PayVLPaymentOption[] newArray(int i) {
            return new PayVLPaymentOption[i];
        }
    };

    public PayVLPaymentOption() {
    }

    protected PayVLPaymentOption(Parcel in) {
        super(in);
        // The read order must match writeToParcel: parent fields first, then the flag.
        setValue(in.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the flag; setValue keeps it equal to the value, so this stands for both.
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public void setValue(Boolean value) {
        super.setValue(value);
        selected = value;
    }
}
