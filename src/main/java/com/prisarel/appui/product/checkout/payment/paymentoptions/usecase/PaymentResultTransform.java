/*
 * Holds the data of a payment-options result (view items, bank lists, saved cards, the chosen
 * option and the current month and year) behind getters and setters, and carries part of it across
 * Android parcels. The Parcel constructor reads back in the same order that writeToParcel writes:
 * banks, selected option, saved cards, then pineLab. Two checks derive flags from the lists:
 * hasPaymentOptions and hasMulttippleCards.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class PaymentResultTransform implements Parcelable {
    private List<IViewType> paymentListItems;
    private List<BankTransform> banks;
    private PaymentListTransformAbstract selectedPaymentOption;
    private List<CardTransform> savedCards;
    private List<BankTransform> pineLab;
    /**
     * currentMonth and currentYear, like paymentListItems, are not written to the parcel, so an
     * instance rebuilt by CREATOR has them at 0 and null.
     */
    private int currentMonth;
    private int currentYear;

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public PaymentResultTransform() {

    }


    /**
     * Each read must match writeToParcel in type and position; a new parcelled field has to be
     * added to both at the same place, or later reads take the wrong bytes.
     */
    protected PaymentResultTransform(Parcel in) {
        banks = in.createTypedArrayList(BankTransform.CREATOR);
        selectedPaymentOption = in.readParcelable(PaymentListTransformAbstract.class.getClassLoader());
        savedCards = in.createTypedArrayList(CardTransform.CREATOR);
        pineLab = in.createTypedArrayList(BankTransform.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banks);
        dest.writeParcelable(selectedPaymentOption, flags);
        dest.writeTypedList(savedCards);
        dest.writeTypedList(pineLab);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentResultTransform> CREATOR = new Creator<PaymentResultTransform>() {
        @Override
        public PaymentResultTransform createFromParcel(Parcel in) {
            return new PaymentResultTransform(in);
        }

        @Override
        public PaymentResultTransform[] newArray(int size) {
            return new PaymentResultTransform[size];
        }
    };

    public void setPaymentListItems(List<IViewType> paymentListItems) {
        this.paymentListItems = paymentListItems;
    }

    public void setBanks(List<BankTransform> banks) {
        this.banks = banks;
    }

    public void setSelectedPaymentOption(PaymentListTransformAbstract selectedPaymentOption) {
        this.selectedPaymentOption = selectedPaymentOption;
    }

    public void setSavedCards(List<CardTransform> savedCards) {
        this.savedCards = savedCards;
    }

    public List<IViewType> getPaymentListItems() {
        return paymentListItems;
    }

    public List<BankTransform> getBanks() {
        return banks;
    }

    public PaymentListTransformAbstract getSelectedPaymentOption() {
        return selectedPaymentOption;
    }

    public List<CardTransform> getSavedCards() {
        return savedCards;
    }


    /**
     * False for both a null and an empty list, so callers need no separate null check.
     */
    public boolean hasPaymentOptions() {
        return !(paymentListItems == null || paymentListItems.isEmpty());
    }

    public List<BankTransform> getPineLab() {
        return pineLab;
    }

    public void setPineLab(List<BankTransform> pineLab) {
        this.pineLab = pineLab;
    }

    /**
     * True only with two or more saved cards: null, zero or one card gives false, e.g. size 1
     * meets the <= 1 test and returns false.
     */
    public boolean hasMulttippleCards() {
        return !(savedCards == null || savedCards.size() <=1);
    }
}
