/*
 * Converts each shipping item from the response into a ShippingItemTransform for the shipping
 * list, on top of the shared item mapper. Its store-selection and header hooks give SAMESTOREPICK
 * options the agent's own store and a pickup header, while all other types fall back to the base
 * behaviour.
 */
package com.prisarel.storeapp.product.checkout.shipping.usecase;

import android.view.View;

import com.prisarel.appui.product.checkout.shipping.business.ShippingItemAbstract;
import com.prisarel.appui.product.checkout.shipping.usecase.AbstractShippingItemMapper;
import com.prisarel.appui.product.checkout.shipping.usecase.DeliveryOptionTransform;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingItemTransform;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOption;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.CoreLib;

public class ShippingItemMapper extends
		AbstractShippingItemMapper<ShippingItemAbstract, ShippingItemTransform> {

	public ShippingItemMapper(String sourceName) {
		super(sourceName);
	}

    @Override
    public ShippingItemTransform map(ShippingItemAbstract source) {
        // After base mapping, quantity and size are both marked not selectable for every item.
        ShippingItemTransform transform = super.map(source);
        transform.setQuantitySelectable(false);
        transform.setSizeSelectable(false);
        return transform;
    }

    @Override
	protected ShippingItemTransform createTransform() {
		return new ShippingItemTransform();
	}

    @Override
    protected void handleStoreSelection(DeliveryOptionTransform deliveryOptionTransform,
                                        ShippingItemTransform item, ShippingItemAbstract source) {
        String type = deliveryOptionTransform.getType();
        // Only a selected same-store option is handled here: the store row is hidden and the item
        // takes the agent's store id; unselected options and other types use the base handling.
        // The type is dereferenced, so it must not be null.
        if (deliveryOptionTransform.isSelected() && type.equals("SAMESTOREPICK")) {
            deliveryOptionTransform.storeVisibility = View.GONE;
            item.setStoreId(AgentManager.getInstance().getAccountData().getStoreDetails().getFcId());
        }
        else
            super.handleStoreSelection(deliveryOptionTransform, item, source);
    }

    @Override
    protected void setShippingOptionHeader(DeliveryOptionTransform deliveryOption, ShippingItemAbstract source, DeliveryOption shippingOption) {
        String type = deliveryOption.getType();
        // Same-store options get the pickup_from_text string as header instead of the base header.
        if(type.equals("SAMESTOREPICK")){
            deliveryOption.setHeader(CoreLib.getAppContext().getString(R.string.pickup_from_text));
        }
        else
            super.setShippingOptionHeader(deliveryOption, source, shippingOption);
    }
}
