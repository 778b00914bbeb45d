/*
 * Immutable record of payment mode, cash-flow type and amount, all set once in the constructor.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

public class PricingOverallPaymentDetails
{
    private String mode;
    private String paymentModeBasedCashFlowType;
    private double paymentModeBasedDiscountOrChargeAmount;

    public PricingOverallPaymentDetails(String mode, String paymentModeBasedCashFlowType, double paymentModeBasedDiscountOrChargeAmount)
    {
        this.mode = mode;
        this.paymentModeBasedCashFlowType = paymentModeBasedCashFlowType;
        this.paymentModeBasedDiscountOrChargeAmount = paymentModeBasedDiscountOrChargeAmount;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Returns the cash-flow type field under a shorter name; getAmount likewise returns the
     * discount-or-charge amount.
     */
    public String getMonetaryType() {
        return paymentModeBasedCashFlowType;
    }

    public double getAmount() {
        return paymentModeBasedDiscountOrChargeAmount;
    }
}
