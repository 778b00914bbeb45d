package com.prisarel.appui.product.order.abstracts;

/**
 * Data model of an order's price totals; OverviewMapper reads it to build an Overview.
 */
public class TotalPricingDetails {
    public float subTotal;
    public int shippingCharge;
    public float totalTax;
    public float netAmount;
    public TotalDiscountDetails totalDiscountDetails;
    public float totalAmountWithShipping;
}
