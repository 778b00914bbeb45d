/*
 * Holds the transaction ID and payment type code for one status request. Note that the constructor
 * takes the transaction ID first.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions;

public class PaymentStatusRequestParams {

    private String paymentTypeCode;
    private String transactionID;

    public PaymentStatusRequestParams(String transactionID, String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
        this.transactionID = transactionID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }
}
