/*
 * Carries a dispatch-after date string as a list row whose view type defaults to 4 and can be
 * changed by setType or the two-argument constructor.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.transform;

import com.daldelia.arvind.adapter.IViewType;

public class DispatchAfterDateLabelTransform implements IViewType {
    public int viewType = 4;
    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void setType(int type) {
        viewType = type;
    }

    public DispatchAfterDateLabelTransform() {
    }

    /**
     * Leaves viewType at its default of 4.
     */
    public DispatchAfterDateLabelTransform(String dispatchAfterDate) {
        this.dispatchAfterDate = dispatchAfterDate;
    }

    public String getDispatchAfterDate() {
        return dispatchAfterDate;
    }

    public void setDispatchAfterDate(String dispatchAfterDate) {
        this.dispatchAfterDate = dispatchAfterDate;
    }

    private String dispatchAfterDate;

    /**
     * Replaces the default view type of 4 with the given value.
     */
    public DispatchAfterDateLabelTransform(int viewType, String dispatchAfterDate) {
        this.viewType = viewType;
        this.dispatchAfterDate = dispatchAfterDate;
    }
}
