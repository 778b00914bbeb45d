package com.prisarel.appui.product.checkout.base;

import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;

/**
 * A bag row action (ProductEvent action codes) with the quantity, sku and note it changes.
 * getType always returns BAG_EVENT.
 */
public class BagEvent extends ProductEvent<BaseBagItemTransform> {
    public static final String EVENT_TYPE = "BAG_EVENT";

    private int quantity;
    private String skuId;
    private String note;

    @Override
    public String getType() {
        return EVENT_TYPE;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
