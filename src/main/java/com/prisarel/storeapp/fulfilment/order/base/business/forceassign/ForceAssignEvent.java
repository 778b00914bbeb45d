/*
 * Event sent through the app dispatcher for force assignment: the same type carries eventType
 * FORCE_ASSIGN_CLICKED to ask for an assignment and FORCE_ASSIGN_COMPLETE when the presenter
 * completes, along with the consignment data.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.forceassign;

import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.daldelia.arvind.events.Event;

public class ForceAssignEvent implements Event {

    public static final String FORCE_ASSIGN_EVENT = "FORCE_ASSIGN_EVENT";
    private ConsignmentAttribute data;
    /**
     * Holds FORCE_ASSIGN_CLICKED or FORCE_ASSIGN_COMPLETE, and is 0 until set.
     */
    private int eventType;
    public static final int FORCE_ASSIGN_CLICKED = 1;
    public static final int FORCE_ASSIGN_COMPLETE= 2;


    public ConsignmentAttribute getData() {
        return data;
    }

    public void setData(ConsignmentAttribute data) {
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public String getType() {
        return FORCE_ASSIGN_EVENT;
    }

    /**
     * No source is kept, and setSource ignores its argument.
     */
    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object o) {

    }

    @Override
    public boolean hasExtra() {
        return false;
    }
}
