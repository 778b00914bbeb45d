/*
 * Carries a promo code and an action code on a core event whose type is always BAG_PROMO_EVENT, so
 * a listener for that type reads both from one object. The constructor passes a null extra to the
 * parent, so only these two fields carry data.
 */
package com.prisarel.appui.product.checkout.base;

import androidx.annotation.IntDef;

import com.daldelia.arvind.events.CoreEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PromotionEvent extends CoreEvent {
    public static final String BAG_PROMO_EVENT = "BAG_PROMO_EVENT";
    public static final int ADD = 0x001;
    public static final int REMOVE = 0x002;
    public static final int FETCH = 0x003;

    /**
     * Starts as an empty string rather than null, so getPromoCode returns non-null until null is
     * set explicitly.
     */
    private String promoCode= "";

    @IntDef({ADD,REMOVE,FETCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    /**
     * Defaults to 0, which matches none of ADD, REMOVE or FETCH until setAction is called.
     */
    private int action;

    public PromotionEvent() {
        super(BAG_PROMO_EVENT, null);
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public int getAction() {
        return action;
    }

    public void setAction(@EventType int action)
    {
        this.action= action;
    }
}
