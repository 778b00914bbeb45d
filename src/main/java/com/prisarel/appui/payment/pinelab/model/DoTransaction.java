/*
 * Transaction request body with type, billing reference, amount and swipe flag, serialized by Gson
 * under the names in its annotations; PaymentModeEnum builds one per mode with only the type set.
 */
package com.prisarel.appui.payment.pinelab.model;

import com.google.gson.annotations.SerializedName;

public class DoTransaction {

    @SerializedName("TransactionType")
    private String  transactionType;
    @SerializedName("BillingRefNo")
    private String  transactionId;
    @SerializedName("PaymentAmount")
    private long  paymentAmount;
    @SerializedName("IsSwipe")
    private boolean isSwipe;

    public DoTransaction(String transactionType) {
        this.transactionType = transactionType;
        // Swipe starts as true; the amount stays 0 and the billing reference null until set.
        isSwipe = true;
    }

    public  String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public long getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(long paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public boolean isSwipe() {
        return isSwipe;
    }

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }
}
