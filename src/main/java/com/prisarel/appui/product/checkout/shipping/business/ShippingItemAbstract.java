/*
 * One shipping bag item: its delivery options keyed by type, the chosen shipping method, the
 * chosen store, the store count and a store-pickup incentive amount.
 */
package com.prisarel.appui.product.checkout.shipping.business;

import com.prisarel.appui.product.checkout.base.business.BaseBagItem;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOption;
import com.prisarel.appui.storepickup.model.Store;

import java.util.HashMap;

public class ShippingItemAbstract extends BaseBagItem {
    public HashMap<String, DeliveryOption> deliveryDetails;
    public String shippingMethod;
    public Store storeDetails;
    public int storeCount;
    public int eligibleStorepickIncentive;
}
