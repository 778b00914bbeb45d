/*
 * Backs one loyalty row for a list adapter, holding the loyalty data, whether the row is checked,
 * and the loyalty, total and remaining amounts. Callers set each amount; nothing here derives
 * remainingAmount from the other two.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import com.daldelia.arvind.adapter.IViewType;

public class LoyaltyItem implements IViewType {

    /**
     * This field is public as well as reachable through setLoyaltyData and getLoyalty, so it can
     * be changed without the setter.
     */
    public LoyaltyNew loyalty;
    private int type;
    private boolean isLoyaltyChecked;
    private double loyaltyAmount;
    private double totalAmount;
    private double remainingAmount;

    /**
     * The value stored here is returned unchanged by getViewType.
     */
    @Override
    public void setType(int i) {
        this.type = i;
    }

    public boolean isLoyaltyChecked() {
        return isLoyaltyChecked;
    }

    public void setLoyaltyChecked(boolean loyaltyChecked) {
        isLoyaltyChecked = loyaltyChecked;
    }

    public void setLoyaltyAmount(double loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public double getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setLoyaltyData(LoyaltyNew loyalty) {
        this.loyalty = loyalty;
    }

    public LoyaltyNew getLoyalty() {
        return loyalty;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    @Override
    public int getViewType() {
        return type;
    }
}
