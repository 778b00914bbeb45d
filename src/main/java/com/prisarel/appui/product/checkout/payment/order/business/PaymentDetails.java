/*
 * Builds the payments part of an order request. It is a list of Payment entries, each with an
 * amount, a payment type code, optional card or bank details, a store reference and a requested
 * gateway. Every field is final and is set only in the constructors.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

import java.util.List;

public class PaymentDetails {

    private final List<Payment> payments;

    /**
     * Stores the list reference as given, so later changes to that list show up in this object.
     */
    public PaymentDetails(List<Payment> payments) {
        this.payments = payments;
    }

    public static final class PaymentDetail {
        private final boolean saveCard;
        private final String description;
        private final String bankCode;
        private final String savedCardToken;
        private final String savedCardPG;

        /**
         * The argument order differs from the field order: savedCardPG comes before
         * savedCardToken, then description and bankCode. Because all of these are strings,
         * swapping two of them still compiles.
         */
        public PaymentDetail(boolean saveCard, String savedCardPG, String savedCardToken, String description, String bankCode) {
            this.saveCard = saveCard;
            this.savedCardPG = savedCardPG;
            this.savedCardToken = savedCardToken;
            this.description = description;
            this.bankCode = bankCode;
        }
    }

    public static final class Payment {
        private final float amount;
        private final String paymentTypeCode;
        private final PaymentDetail paymentDetail;
        private final String payAtStoreReferenceNumber;
        private final String requestedPG;

        /**
         * Each entry pairs one amount with one payment type code; splitting a payment across
         * methods means adding several entries to the list.
         */
        public Payment(float amount, String paymentTypeCode, PaymentDetail paymentDetail, String payAtStoreReferenceNumber, String requestedPG) {
            this.amount = amount;
            this.paymentTypeCode = paymentTypeCode;
            this.paymentDetail = paymentDetail;
            this.payAtStoreReferenceNumber = payAtStoreReferenceNumber;
            this.requestedPG = requestedPG;
        }
    }
}
