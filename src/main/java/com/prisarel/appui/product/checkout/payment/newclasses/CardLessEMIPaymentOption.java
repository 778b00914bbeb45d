/*
 * Represents a cardless EMI payment choice whose selected value is a Boolean, together with the
 * chosen provider's value. setValue keeps the inherited selected flag equal to that value.
 * Parcelling stores the superclass's data first, then the flag, then the provider string.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

public class CardLessEMIPaymentOption extends PaymentListTransformAbstract<Boolean> {

    private String cardlessProviderValue;

    public CardLessEMIPaymentOption() {
    }

    /**
     * super(in) must run first, because the superclass's data comes before this class's values in
     * the Parcel.
     */
    protected CardLessEMIPaymentOption(Parcel in) {
        super(in);
        setValue(in.readByte() == 1);
        cardlessProviderValue = in.readString();
    }

    public String getCardlessProviderValue() {
        return cardlessProviderValue;
    }

    public void setCardlessProviderValue(String cardlessProviderValue) {
        this.cardlessProviderValue = cardlessProviderValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(cardlessProviderValue);
    }

    /**
     * Mirrors the value into selected, so setValue(true) marks the option selected and
     * setValue(false) clears it.
     */
    @Override
    public void setValue(Boolean aBoolean) {
        super.setValue(aBoolean);
        selected = aBoolean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CardLessEMIPaymentOption> CREATOR = new Parcelable.Creator<CardLessEMIPaymentOption>() {
        @Override
        public CardLessEMIPaymentOption createFromParcel(Parcel in) {
            return new CardLessEMIPaymentOption(in);
        }

        @Override
        public CardLessEMIPaymentOption[] newArray(int size) {
            return new CardLessEMIPaymentOption[size];
        }
    };
}
