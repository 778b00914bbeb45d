/*
 * Handles the checkout tap on the bag screen. A logged-in user goes straight to the shipping
 * screen. Anyone else is sent to login with request code LOGIN_REQUEST, and the login result is
 * delivered to the hosting activity's onActivityResult.
 */
package com.prisarel.storeapp.product.checkout.bag;

import android.content.Intent;

import com.prisarel.appui.product.checkout.BaseCheckoutNavigator;
import com.prisarel.appui.product.checkout.shipping.ShippingActivityArguments;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.product.checkout.shipping.ShippingActivity;
import com.prisarel.storeapp.userlogin.UserLoginActivity;
import com.daldelia.arvind.activity.AtomicActivity;

public class BagNavigator extends BaseCheckoutNavigator {
    /**
     * Request code sent with the login screen, so the activity can tell this result apart from
     * others.
     */
    public static final int LOGIN_REQUEST = 1;

    public BagNavigator(AtomicActivity navigator, Object params) {
        super(navigator, params);
    }

    @Override
    protected void onCheckoutClick() {
        UserManager userManager = UserManager.getInstance();
        // Login state is read from the shared UserManager at each tap, not cached.
        if (userManager.isLoggedIn()) {
            launchShipping();
        } else {
            launchLoginForResult();
        }

    }

    public void launchShipping() {
        Intent intent = new Intent(navigator, ShippingActivity.class);
        // 2: checkout started from the bag
        ShippingActivityArguments checkoutActivityArgs = new ShippingActivityArguments(2, null);
        intent.putExtra("COMPONENT_ARGUMENTS", checkoutActivityArgs);
        navigator.startActivity(intent);
    }

    public void launchLoginForResult() {
        Intent intent = new Intent(navigator, UserLoginActivity.class);
        navigator.startActivityForResult(intent,LOGIN_REQUEST);
    }

}
