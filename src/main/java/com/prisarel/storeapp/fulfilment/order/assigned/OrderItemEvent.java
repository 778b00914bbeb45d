/*
 * Event sent when an order line is rejected or scan-accepted; it carries the product, one of two
 * action codes and the row position. Its type string tells listeners it apart from other events.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderItemEvent extends ProductEvent<OrderItemTransform> {
    public static final String  ORDER_ITEM_EVENT = "ORDER_ITEM_EVENT";
    public static final int ACTION_REJECT = 1;
    public static final int ACTION_SCAN = 2;
    /**
     * Defaults to 0 until set; only the scan-accept click in OrderItemView sets it.
     */
    private int adapterPosition ;

    @Override
    public int getAction() {
        return super.getAction();
    }

    /**
     * Writes the inherited field directly; the ActionType annotation only lets lint check callers,
     * because its retention is SOURCE and it is gone at run time.
     */
    @Override
    public void setAction(@ActionType int action) {
        this.action = action;
    }

    public void setAdapterPosition(int position) {
        this.adapterPosition = position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    @NonNull
    @Override
    public String getType() {
        return ORDER_ITEM_EVENT;
    }

    /**
     * Limits values passed where it is applied to ACTION_REJECT and ACTION_SCAN.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ ACTION_REJECT,ACTION_SCAN})
    public @interface ActionType{

    }
}
