/*
 * Holds the data behind the payment options screen: the list of view items, the chosen payment
 * option, payment-based details, the current month and year, and loyalty data. Everything except
 * the selected option is filled in through setters after the no-argument constructor. Only
 * selectedPaymentOption goes through a Parcel, so an instance rebuilt from a parcel has null lists
 * and details and zero month and year.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.shipping.business.Loyalty;
import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class PaymentResultTransformNew implements Parcelable {

    public static final Creator<PaymentResultTransformNew> CREATOR = new Creator<PaymentResultTransformNew>() {
        @Override
        public PaymentResultTransformNew createFromParcel(Parcel in) {
            return new PaymentResultTransformNew(in);
        }

        @Override
        public PaymentResultTransformNew[] newArray(int size) {
            return new PaymentResultTransformNew[size];
        }
    };
    private List<IViewType> paymentListItems;
    private PaymentListTransformAbstract selectedPaymentOption;
    private PaymentBasedDetails paymentBasedDetails;
    private int currentMonth;
    private int currentYear;
    private Loyalty loyalty;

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

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }
    public Loyalty getLoyalty(){
        return loyalty;
    }

    public PaymentResultTransformNew() {

    }

    /**
     * Reads back the single value writeToParcel writes, using the option base class loader so the
     * concrete option subclass can be resolved.
     */
    protected PaymentResultTransformNew(Parcel in) {
        selectedPaymentOption = in.readParcelable(PaymentListTransformAbstract.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(selectedPaymentOption, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPaymentListItems(List<IViewType> paymentListItems) {
        this.paymentListItems = paymentListItems;
    }

    public void setSelectedPaymentOption(PaymentListTransformAbstract selectedPaymentOption) {
        this.selectedPaymentOption = selectedPaymentOption;
    }

    public List<IViewType> getPaymentListItems() {
        return paymentListItems;
    }

    public PaymentListTransformAbstract getSelectedPaymentOption() {
        return selectedPaymentOption;
    }

    /**
     * Returns false both when the list was never set and when it is empty.
     */
    public boolean hasPaymentOptions() {
        return paymentListItems != null && !paymentListItems.isEmpty();
    }

    /**
     * paymentListItems must already be set, because the loop iterates it without a null check.
     * Only the first item of view type 1 decides the result: with two values it returns true, with
     * one value or null values it returns false, and later items of that type are never looked at.
     */
    public boolean hasMulttippleCards() {
        for (IViewType type : paymentListItems) {
            // view type 1 holds the card payment options
            if (type.getViewType() == 1) {
                PaymentListTransformAbstract item = (PaymentListTransformAbstract) type;
                return item.getAllValues() != null && item.getAllValues().size() > 1;
            }
        }

        return false;
    }

    public PaymentBasedDetails getPaymentBasedDetails() {
        return paymentBasedDetails;
    }

    public void setPaymentBasedDetails(PaymentBasedDetails paymentBasedDetails) {
        this.paymentBasedDetails = paymentBasedDetails;
    }
}
