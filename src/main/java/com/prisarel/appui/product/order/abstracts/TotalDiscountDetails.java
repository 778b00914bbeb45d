package com.prisarel.appui.product.order.abstracts;

/**
 * Data model splitting an order's discount into cart, product and total amounts.
 */
public class TotalDiscountDetails {
    public double cartDiscount;
    public double productDiscount;
    public double totalDiscount;
}
