/*
 * Pairs a transaction id with a nested request parameter that wraps a single
 * razor_pay_transaction_id string, with both values set by the constructors.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

public class PaymentValidation {
    RequestParameter requestParams;
    String transactionId;

    public PaymentValidation(String transactionId,RequestParameter requestParams) {
        this.requestParams = requestParams;
        this.transactionId = transactionId;
    }

    public static class RequestParameter {
        String razor_pay_transaction_id;

        public RequestParameter(String razor_pay_transaction_id) {
            this.razor_pay_transaction_id = razor_pay_transaction_id;
        }
    }
}
