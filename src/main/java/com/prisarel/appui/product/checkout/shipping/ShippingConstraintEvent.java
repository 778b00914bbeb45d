/*
 * Carries a shipping-row action and address through the event dispatcher under the fixed type
 * SHIPPING_CONSTRAINT_EVENT. It has no source and reports no extras.
 */
package com.prisarel.appui.product.checkout.shipping;

import androidx.annotation.IntDef;

import com.daldelia.arvind.events.Event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShippingConstraintEvent implements Event {
    public static final String SHIPPING_CONSTRAINT_EVENT = "SHIPPING_CONSTRAINT_EVENT";
    /**
     * Source retention means the allowed values 1 to 3 are checked only by lint, not at run time.
     */
    @IntDef({CHANGE_PIN, CHANGE_ADDRESS, ADD_ADDRESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {}
    public static final int CHANGE_PIN = 1;
    public static final int CHANGE_ADDRESS = 2;
    public static final int ADD_ADDRESS = 3;
    private @ActionType int action;
    private String address;

    public int getAction() {
        return action;
    }

    /**
     * The parameter is a plain int, so any value is accepted without the ActionType check.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
        return SHIPPING_CONSTRAINT_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

}
