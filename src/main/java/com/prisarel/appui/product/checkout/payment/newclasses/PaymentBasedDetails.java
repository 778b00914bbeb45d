/*
 * Adds to the pricing payment details a flag saying whether charges tied to the payment method
 * apply. The constructor passes the other three values unchanged to the superclass.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PricingOverallPaymentDetails;

public class PaymentBasedDetails extends PricingOverallPaymentDetails {
    private boolean hasPaymentBasedCharges;

    public PaymentBasedDetails(String paymentTypeCodeName, String requestedPG, double totalPaymentAmount, boolean hasPaymentBasedCharges) {
        super(paymentTypeCodeName, requestedPG, totalPaymentAmount);
        this.hasPaymentBasedCharges = hasPaymentBasedCharges;
    }

    public boolean hasPaymentBasedCharges() {
        return hasPaymentBasedCharges;
    }
}
