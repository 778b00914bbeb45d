/*
 * Wraps the data the payment-status screens need in an Android Parcelable: the transaction id, the
 * order confirmation arguments and the dialog message. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Only the dialog
 * message is mutable after construction.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class PaymentStatusArgument extends BaseComponentArguments {
    /**
     * Android uses this creator to rebuild the argument from a parcel when it is passed between
     * components.
     */
    public static final Parcelable.Creator<PaymentStatusArgument> CREATOR = new Parcelable.Creator<PaymentStatusArgument>() {
        @Override
        public PaymentStatusArgument createFromParcel(Parcel in) {
            return new PaymentStatusArgument(in);
        }

        @Override
        public PaymentStatusArgument[] newArray(int size) {
            return new PaymentStatusArgument[size];
        }
    };
    private final String transactionId;
    private final OrderConfirmationArguments orderConfirmationArguments;
    private String dialogMessage;

    protected PaymentStatusArgument(Parcel in) {
        transactionId = in.readString();
        // The class loader of OrderConfirmationArguments is needed so the nested Parcelable can be
        // instantiated when read back.
        orderConfirmationArguments = in.readParcelable(OrderConfirmationArguments.class.getClassLoader());
        dialogMessage = in.readString();
    }


    public PaymentStatusArgument(final String transactionId, OrderConfirmationArguments orderConfirmationArguments, String dialogMessage) {
        this.transactionId = transactionId;
        this.orderConfirmationArguments = orderConfirmationArguments;
        this.dialogMessage = dialogMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeParcelable(orderConfirmationArguments, flags);
        dest.writeString(dialogMessage);
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Delegates to the order confirmation arguments, so that field must be non-null when this is
     * called.
     */
    public String getPhone() {
        return orderConfirmationArguments.getPhone();
    }

    public void setCancelPaymentDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public OrderConfirmationArguments getOrderConfirmationArguments() {
        return orderConfirmationArguments;
    }
}
