/*
 * Payment list option holding a Boolean that also drives its selected flag. For parcelling, the
 * parent's fields are written first, then the flag as 1 or 0. The Parcel constructor reads in the
 * same order and restores the flag through setValue, so the value and the flag match after a round
 * trip.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

public class CODPaymentOption extends PaymentListTransformAbstract<Boolean> {


    public static final Parcelable.Creator<CODPaymentOption> CREATOR = new Parcelable.Creator<CODPaymentOption>() {
        @Override
        public CODPaymentOption createFromParcel(Parcel in) {
            return new CODPaymentOption(in);
        }

        @Override
        public CODPaymentOption[] newArray(int size) {
            return new CODPaymentOption[size];
        }
    };

    public CODPaymentOption() {

    }

    /**
     * The read order must match writeToParcel: parent fields first, then the int flag.
     */
    protected CODPaymentOption(Parcel in) {
        super(in);
        setValue(in.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is written rather than the value, since setValue keeps the two equal.
        dest.writeInt(selected ? 1 : 0);
    }


    @Override
    public void setValue(Boolean value) {
        super.setValue(value);
        // Keeps the selected flag in step with the value, so true marks the option as chosen.
        selected = value;
    }
}
