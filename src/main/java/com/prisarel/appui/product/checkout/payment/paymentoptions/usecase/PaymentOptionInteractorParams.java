/*
 * Holds the payment options request: a body map that the caller fills key by key, plus the method
 * params and the amount. The map is created once with the object and handed out by getBody, so
 * callers add entries to it directly rather than replace it. It starts empty.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentMethodParams;

import java.util.HashMap;

/**
 * Request values for the payment options call. getBody() is sent as the request body as it is.
 */
public class PaymentOptionInteractorParams {
    private final HashMap<String, Object> body = new HashMap<>();
    private PaymentMethodParams paymentMethodParams;
    private float amount;
    private String userID;

    public HashMap<String, Object> getBody() {
        return body;
    }

    public PaymentMethodParams getPaymentMethodParams() {
        return paymentMethodParams;
    }

    public void setPaymentMethodParams(PaymentMethodParams paymentMethodParams) {
        this.paymentMethodParams = paymentMethodParams;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
