/*
 * Maps each payment mode to a prebuilt request: the transaction modes wrap a DoTransaction with
 * their TransactionType value, and PRINT wraps a PrintRequest. Enum constants are single
 * instances, so each mode's request is created once and every caller shares the same object.
 */
package com.prisarel.appui.payment.pinelab.enums;

import com.prisarel.appui.payment.pinelab.model.DoTransaction;
import com.prisarel.appui.payment.pinelab.request.PrintRequest;
import com.prisarel.appui.payment.pinelab.request.Request;

public enum PaymentModeEnum {
    CARD("CARD", new DoTransaction(TransactionType.SALES.getValue())),
    UPI("UPI", new DoTransaction(TransactionType.UPI.getValue())),
    WALLET("WALLET", new DoTransaction(TransactionType.WALLET.getValue())),
    GIFT_CARD("GIFT_CARD", new DoTransaction(TransactionType.GIFT_CARD.getValue())),
    PRINT("PRINT", new PrintRequest()),
    PAYMENT_STATUS_CHECK("PAYMENT_STATUS_CHECK", new DoTransaction(TransactionType.STATUS_CHECK.getValue()));

    private String value;
    private Request<DoTransaction> paymentRequest;
    private Request<PrintRequest> printRequest;

    /**
     * Transaction modes fill only paymentRequest; printRequest stays null, so setPrintRequest on
     * them throws NullPointerException.
     */
    PaymentModeEnum(String mode, DoTransaction doTransaction) {
        this.value = mode;
        paymentRequest = new Request<>();
        paymentRequest.setDetail(doTransaction);
    }

    /**
     * PRINT fills only printRequest; paymentRequest stays null, so setRequest on PRINT throws
     * NullPointerException.
     */
    PaymentModeEnum(String mode, PrintRequest printRequest) {
        this.value = mode;
        this.printRequest = new Request<>();
        this.printRequest.setDetail(printRequest);
    }

    /**
     * Hands methodId and userId to the shared request's createHeaderRequest, so the change is seen
     * by every later user of this mode.
     */
    public void setRequest(String methodId, String userId) {
        paymentRequest.createHeaderRequest(methodId, userId);
    }

    public void setPrintRequest(String methodId, String userId) {
        printRequest.createHeaderRequest(methodId, userId);
    }

    public Request<PrintRequest> getPrintRequest() {
        return printRequest;
    }

    public Request<DoTransaction> getPaymentRequest() {
        return paymentRequest;
    }

    public String getValue() {
        return value;
    }
}
