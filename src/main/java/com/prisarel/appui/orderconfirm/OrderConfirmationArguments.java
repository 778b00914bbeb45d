/*
 * Carries the order details the confirmation screen needs and passes them between components as a
 * Parcelable. The public constructor sets the contact, order, store-pickup, tracking, payment-type
 * and amount values. Transaction id, POS invoice number, payment link and same-store products are
 * filled in later through setters. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any new field must go into both at the same position.
 */
package com.prisarel.appui.orderconfirm;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class OrderConfirmationArguments extends BaseComponentArguments {

    private final String phone;
    private final String email;
    private final String orderID;
    private boolean showTrackOrder, hasStoreOrder;
    private final float orderValue;
    private String transactionId, posInvoiceNumber;
    private String paymentLink;
    private String paymentTypeCode;
    /**
     * Package-private and mutable; it stays null until setSameStoreProducts runs.
     */
    List<SameStoreProduct> sameStoreProducts;

    /**
     * The order must match writeToParcel: three strings, then the two flags as bytes
     * (hasStoreOrder before showTrackOrder), four more strings, the float, and finally the list.
     */
    protected OrderConfirmationArguments(Parcel in) {
        phone = in.readString();
        email = in.readString();
        orderID = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        hasStoreOrder = in.readByte() != 0;
        showTrackOrder = in.readByte() != 0;
        transactionId = in.readString();
        posInvoiceNumber = in.readString();
        paymentLink = in.readString();
        paymentTypeCode = in.readString();
        orderValue = in.readFloat();
        // When the list was null at write time, writeTypedList writes a null marker and this reads
        // back null, so the null survives the round trip.
        sameStoreProducts = in.createTypedArrayList(SameStoreProduct.CREATOR);
    }

    public static final Parcelable.Creator<OrderConfirmationArguments> CREATOR = new Parcelable.Creator<OrderConfirmationArguments>() {
        @Override
        public OrderConfirmationArguments createFromParcel(Parcel in) {
            return new OrderConfirmationArguments(in);
        }

        @Override
        public OrderConfirmationArguments[] newArray(int size) {
            return new OrderConfirmationArguments[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(orderID);
        dest.writeByte((byte) (hasStoreOrder ? 1 : 0));
        dest.writeByte((byte) (showTrackOrder ? 1 : 0));
        dest.writeString(transactionId);
        dest.writeString(posInvoiceNumber);
        dest.writeString(paymentLink);
        dest.writeString(paymentTypeCode);
        dest.writeFloat(orderValue);
        dest.writeTypedList(sameStoreProducts);
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public boolean isHasStoreOrder() {
        return hasStoreOrder;
    }

    /**
     * Null and empty both count as no phone; the view uses this to pick between message variants.
     */
    public boolean hasPhone() {
        return phone != null && !phone.isEmpty();
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    /**
     * transactionId, posInvoiceNumber, paymentLink and sameStoreProducts start null here and are
     * set only through their setters.
     */
    public OrderConfirmationArguments(final String phone,
                                      final String email,
                                      final String orderID,
                                      final boolean hasStoreOrder,
                                      final boolean showTrackOrder,
                                      String paymentTypeCode,
                                      final float orderValue) {
        this.phone = phone;
        this.email = email;
        this.orderID = orderID;
        this.hasStoreOrder = hasStoreOrder;
        this.showTrackOrder = showTrackOrder;
        this.paymentTypeCode = paymentTypeCode;
        this.orderValue = orderValue;
    }


    /**
     * Sets hasStoreOrder, the flag that isHasStoreOrder returns.
     */
    public void setShowStorePickupMessage(boolean hasStoreOrder) {
        this.hasStoreOrder = hasStoreOrder;
    }

    public String getTransactionId() {
        return transactionId;
    }


    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public List<SameStoreProduct> getSameStoreProducts() {
        return sameStoreProducts;
    }

    public void setSameStoreProducts(List<SameStoreProduct> sameStoreProducts) {
        this.sameStoreProducts = sameStoreProducts;
    }

    public String getPosInvoiceNumber() {
        return posInvoiceNumber;
    }

    public void setPosInvoiceNumber(String posInvoiceNumber) {
        this.posInvoiceNumber = posInvoiceNumber;
    }

    public float getOrderValue() {
        return orderValue;
    }
}
