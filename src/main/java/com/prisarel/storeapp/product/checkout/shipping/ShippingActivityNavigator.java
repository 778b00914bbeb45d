/*
 * Checkout navigator for the shipping activity; the constructor hands the hosting activity and
 * optional arguments straight to the base checkout navigator.
 */
package com.prisarel.storeapp.product.checkout.shipping;

import com.prisarel.appui.product.checkout.BaseCheckoutNavigator;
import com.daldelia.arvind.activity.AtomicActivity;

public class ShippingActivityNavigator extends BaseCheckoutNavigator {

    public ShippingActivityNavigator(AtomicActivity activity, Object args) {
        super(activity, args);
    }

    @Override
    protected void onCheckoutClick() {

    }
}
