/*
 * Event carrying checkout screen state: a view mode, whether place-order is shown and enabled, and
 * a title. The reported type is fixed to CHECKOUT_VIEW_STATUS_EVENT no matter which type the
 * constructor receives.
 */
package com.prisarel.appui.product.checkout;

import android.os.Bundle;

import com.daldelia.arvind.events.CoreEvent;

public class CheckoutViewStatusEvent extends CoreEvent {

    public static final String CHECKOUT_VIEW_STATUS_EVENT = "CHECKOUT_VIEW_STATUS_EVENT";

    private int viewMode;

    private boolean enablePlaceOrder;

    private boolean showPlaceOrder;

    private String title;

    public final int getViewMode() {
        return viewMode;
    }

    public boolean isEnablePlaceOrder() {
        return enablePlaceOrder;
    }

    public boolean isShowPlaceOrder() {
        return showPlaceOrder;
    }

    public void setEnablePlaceOrder(boolean enable) {
        this.enablePlaceOrder = enable;
    }

    public void setShowPlaceOrder(boolean show) {
        this.showPlaceOrder = show;
    }

    public final void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public final String getType() {
        return CHECKOUT_VIEW_STATUS_EVENT;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The type argument is stored by CoreEvent, but getType here ignores it.
     */
    public CheckoutViewStatusEvent(String type, Bundle extra) {
        super(type, extra);
    }
}
