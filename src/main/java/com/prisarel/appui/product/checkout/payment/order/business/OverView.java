/*
 * Takes a snapshot of the checkout price summary from Overview when it is constructed. netAmount
 * is the only non-final field, and nothing here sets it, so it stays 0.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

import com.prisarel.appui.product.checkout.base.business.Overview;

public class OverView {

    private final float subtotal;
    private final double discounts;
    private final double tax;
    private final double shippingCost;
    private final float nnnowCash;

    private final float total;
    private float netAmount;
    private final String couponCode;

    /**
     * Copies each figure once; later changes to the Overview do not show up here.
     */
    public OverView(Overview overview) {
        subtotal = overview.subtotal;
        discounts = overview.discounts;
        tax = overview.tax;
        shippingCost = overview.shippingCost;
        nnnowCash = overview.nnnowCash;
        total = overview.total;
        // couponCode stays null when no coupon is applied, even if overview carries one.
        couponCode = (overview.isCouponApplied) ? overview.couponCode : null;
    }
}
