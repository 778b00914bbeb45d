/*
 * Maps shipping response data into a ShippingDataTransform, using a ShippingItemMapper built with
 * the given checkout name for the items. The hooks here supply the container, the item mapper and
 * an adjustment of each payment item.
 */
package com.prisarel.storeapp.product.checkout.shipping.usecase;

import com.prisarel.appui.product.checkout.shipping.business.ProductPaymentItem;
import com.prisarel.appui.product.checkout.shipping.usecase.AbstractShippingDataMapper;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingDataTransform;
import com.prisarel.storeapp.agentlogin.AgentManager;

public class ShippingDataMapper extends AbstractShippingDataMapper<ShippingItemMapper> {

    public ShippingDataMapper(String checkoutName, String couponCode) {
        super(checkoutName, couponCode);
    }

    @Override
    protected ShippingItemMapper getItemMapper(String checkoutName) {
        return new ShippingItemMapper(checkoutName);
    }

    @Override
    protected ShippingDataTransform createBagData() {
        return new ShippingDataTransform();
    }

    @Override
    protected void overridePaymentItem(ProductPaymentItem item) {
        // A same-store pickup is rewritten as a regular store pickup at the logged-in agent's
        // store; a null method is left untouched.
        if(item.getShippingMethod() != null && item.getShippingMethod().equals("SAMESTOREPICK")){
            //update shipping method with storeid
            item.setShippingMethod("STOREPICK");
            item.setStoreId(AgentManager.getInstance().getAccountData().getStoreDetails().fcId);
        }
    }
}
