/*
 * Shipping step payload: the bag items and products from the base class, plus saved address map,
 * allowed payment types, pincode and loyalty.
 */
package com.prisarel.appui.product.checkout.shipping.business;

import com.prisarel.appui.product.checkout.base.business.BaseBagData;

import java.util.HashMap;

public class ShippingData extends BaseBagData<ShippingItemAbstract> {
    public HashMap<String, HashMap<String, String>> shippingAddress;
    public String[] paymentTypes;
    public String pincode;
    public Loyalty loyaltyDetails;
}
