/*
 * Mutable state for one loyalty choice in a payment list: whether it is checked, the loyalty,
 * total and remaining amounts, display text and the Loyalty data. Callers set every value, and
 * nothing here computes one value from another, so remainingAmount stays whatever was last set.
 */
package com.prisarel.appui.payment.loyalty;

import android.text.Spanned;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.shipping.business.Loyalty;

public class LoyaltyPaymentOption extends PaymentListTransformAbstract<String> {

    private boolean isLoyaltyChecked;

    private String loyaltyAmount;

    /**
     * The total is a double while the loyalty and remaining amounts are strings, so callers
     * convert between them.
     */
    private double totalAmount;

    private String remainingAmount;

    private Spanned loyaltyDisplay;

    /**
     * Public and also reachable through setLoyaltyData and getLoyalty; both paths touch this same
     * field.
     */
    public Loyalty loyalty;


    public boolean isLoyaltyChecked() {
        return isLoyaltyChecked;
    }

    public void setLoyaltyChecked(boolean loyaltyChecked) {
        isLoyaltyChecked = loyaltyChecked;
    }

    public void setLoyaltyAmount(String loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public String getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setLoyaltyData(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public String getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public Spanned getLoyaltyDisplay() {
        return loyaltyDisplay;
    }

    public void setLoyaltyDisplay(Spanned loyaltyDisplay) {
        this.loyaltyDisplay = loyaltyDisplay;
    }
}
