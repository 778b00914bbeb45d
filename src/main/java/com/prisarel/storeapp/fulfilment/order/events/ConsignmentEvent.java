/*
 * Event that carries one AttributeRowTransform under the fixed type CONSIGNMENT_EVENT. It keeps no
 * source: getSource always returns null, setSource ignores its argument, and hasExtra always
 * reports true.
 */
package com.prisarel.storeapp.fulfilment.order.events;

import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.daldelia.arvind.events.Event;

public class ConsignmentEvent implements Event {
    public static final String CONSIGNMENT_EVENT = "CONSIGNMENT_EVENT";
    /**
     * Set by the sender just before dispatch. A reused event object gets a new value on every
     * send.
     */
    private AttributeRowTransform item;


    public AttributeRowTransform getItem() {
        return item;
    }

    public void setItem(AttributeRowTransform item) {
        this.item = item;
    }

    @Override
    public String getType() {
        return CONSIGNMENT_EVENT;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object source) {

    }

    @Override
    public boolean hasExtra() {
        return true;
    }
}
