/*
 * Parcelable carrier for a payment transform, an amount and a transaction id passed between
 * components. writeToParcel and the Parcel constructor handle the fields in the same order:
 * transform, amount, transactionId.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class PineLabPaymentArguments extends BaseComponentArguments {
    CommonTransform transform;
    float amount;
    String transactionId;

    public PineLabPaymentArguments(CommonTransform transform, float amount, String transactionId) {
        this.transform = transform;
        this.amount = amount;
        this.transactionId = transactionId;
    }

    /**
     * Reads must follow the write order exactly; if one side is reordered, the restored fields get
     * the wrong values.
     */
    protected PineLabPaymentArguments(Parcel in) {
        transform = in.readParcelable(CommonTransform.class.getClassLoader());
        amount = in.readFloat();
        transactionId = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel. newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Creator<PineLabPaymentArguments> CREATOR = new Creator<PineLabPaymentArguments>() {
        @Override
        public PineLabPaymentArguments createFromParcel(Parcel in) {
            return new PineLabPaymentArguments(in);
        }

        @Override
        public PineLabPaymentArguments[] newArray(int size) {
            return new PineLabPaymentArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(transform, i);
        parcel.writeFloat(amount);
        parcel.writeString(transactionId);
    }

    public CommonTransform getTransform() {
        return transform;
    }

    public float getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
