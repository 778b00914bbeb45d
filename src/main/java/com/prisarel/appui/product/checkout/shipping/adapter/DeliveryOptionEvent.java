/*
 * Carries a chosen delivery option through the event dispatcher. The owning item view fills in the
 * parent position, and an option view holder fills in its own position and option before
 * dispatching. One instance is shared and changed in place rather than created for each dispatch,
 * so its fields hold whatever the latest setter calls wrote.
 */
package com.prisarel.appui.product.checkout.shipping.adapter;

import com.prisarel.appui.product.checkout.shipping.usecase.DeliveryOptionTransform;
import com.daldelia.arvind.events.Event;

public class DeliveryOptionEvent implements Event {

    /**
     * Listeners tell this event apart by the type string that getType returns.
     */
    public static final String DELIVERY_OPTION_SELECTED_EVENT = "DELIVERY_OPTION_SELECTED_EVENT";
    private int parentPosition ;
    private int position ;
    private DeliveryOptionTransform shippingOption;

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DeliveryOptionTransform getShippingOption() {
        return shippingOption;
    }

    public void setShippingOption(DeliveryOptionTransform shippingOption) {
        this.shippingOption = shippingOption;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object source) {

    }

    @Override
    public String getType() {
        return DELIVERY_OPTION_SELECTED_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return true;
    }
}
