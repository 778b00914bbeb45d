/*
 * Carries an ordered-on string and a waiting-for string as one list row whose view type defaults
 * to 5. setType and the three-argument constructor replace that default; the other constructors
 * keep it.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.transform;

import com.daldelia.arvind.adapter.IViewType;

public class OrderedOnWaitingForLabelTransform implements IViewType {
    public int viewType = 5;
    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void setType(int type) {
        viewType = type;
    }

    public OrderedOnWaitingForLabelTransform() {
    }

    public OrderedOnWaitingForLabelTransform(String orderedOn, String waitingFor) {
        this.orderedOn = orderedOn;
        this.waitingFor = waitingFor;
    }

    public String getOrderedOn() {
        return orderedOn;
    }

    public void setOrderedOn(String orderedOn) {
        this.orderedOn = orderedOn;
    }

    public String getWaitingFor() {
        return waitingFor;
    }

    public void setWaitingFor(String waitingFor) {
        this.waitingFor = waitingFor;
    }

    private String orderedOn;
    private String waitingFor;

    /**
     * Sets the view type and both strings together, for rows that need a type other than 5.
     */
    public OrderedOnWaitingForLabelTransform(int viewType, String orderedOn, String waitingFor) {
        this.viewType = viewType;
        this.orderedOn = orderedOn;
        this.waitingFor = waitingFor;
    }
}
