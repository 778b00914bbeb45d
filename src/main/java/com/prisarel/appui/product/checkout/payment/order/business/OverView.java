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
     * Copies the pricing figures from the checkout Overview.
     */
    public OverView(Overview o) {
        subtotal = o.subtotal;
        discounts = o.discounts;
        tax = o.tax;
        shippingCost = o.shippingCost;
        nnnowCash = o.nnnowCash;
        total = o.total;
        // couponCode stays null when no coupon is applied, even if o carries one.
        couponCode = (o.isCouponApplied) ? o.couponCode : null;
    }
}
