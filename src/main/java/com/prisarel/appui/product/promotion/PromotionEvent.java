/*
 * An event of type OFFER_EVENT that carries one PromotionTransform set through its setter; it has
 * no source, setSource ignores its argument and hasExtra reports false, so the transform is its
 * only payload.
 */
package com.prisarel.appui.product.promotion;

import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.daldelia.arvind.events.Event;

public class PromotionEvent implements Event {

    public static final String OFFER_EVENT = "OFFER_EVENT";

    private PromotionTransform promotionTransform;

    public PromotionTransform getPromotionTransform() {
        return promotionTransform;
    }

    public void setPromotionTransform(PromotionTransform promotionTransform) {
        this.promotionTransform = promotionTransform;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public String getType() {
        return OFFER_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public void setSource(Object source) {

    }
}
