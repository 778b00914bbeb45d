/*
 * Base checkout navigator that reacts to two dispatcher events. A delivery-charges event opens a
 * full-style dialog on the navigator activity. A checkout-click event is handed to the subclass
 * through onCheckoutClick. Events are only received between addEventListeners and
 * removeEventListeners, which register and remove exactly the same two types.
 */
package com.prisarel.appui.product.checkout;

import androidx.fragment.app.DialogFragment;
import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.delivery.charges.DeliveryChargesDialog;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

/**
 * Base navigator for checkout activity
 */
public abstract class BaseCheckoutNavigator<P> extends Navigator<AtomicActivity, P> {


    public BaseCheckoutNavigator(AtomicActivity navigator, P data) {
        super(navigator, data);
    }

    @Override
    public void onEvent(Event event) {

        // Only these two type strings are acted on; any other event is ignored and not passed to
        // the parent.
        if (event.getType().equals("SHOW_DELIVERY_CHARGES")) {
            DeliveryChargesDialog dialog = new DeliveryChargesDialog();
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
            // The class name is used as the fragment tag.
            dialog.show(navigator.getSupportFragmentManager(), DeliveryChargesDialog.class.getName());
        } else if (event.getType().equals("CHECK_OUT_CLICK_EVENT")) {
            onCheckoutClick();
        }
    }

    /**
     * Subclasses decide what a checkout click does, for example which step to navigate to.
     */
    protected abstract void onCheckoutClick();

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("SHOW_DELIVERY_CHARGES", this);
        CoreLib.getmDispatcher().addEventListener("CHECK_OUT_CLICK_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("SHOW_DELIVERY_CHARGES", this);
        CoreLib.getmDispatcher().removeEventListener("CHECK_OUT_CLICK_EVENT", this);
    }
}
