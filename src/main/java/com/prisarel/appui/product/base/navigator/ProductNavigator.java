/*
 * Routes product and offer events from the shared CoreLib dispatcher to navigation for an
 * AtomicActivity. addEventListeners and removeEventListeners register and unregister this
 * navigator for PRODUCT_EVENT and OFFER_EVENT, and onEvent splits them: product events go to
 * handleProductEvent, and offer events have their PromotionTransform turned into an Intent by
 * getPlpIntent. Both hooks do nothing here, so subclasses supply the behaviour; until getPlpIntent
 * returns an Intent, an offer event shows a short toast instead of starting an activity.
 */
package com.prisarel.appui.product.base.navigator;

import android.content.Intent;
import android.widget.Toast;

import com.prisarel.analyticslib.R;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.promotion.PromotionEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class ProductNavigator extends Navigator<AtomicActivity, ProductNavigator.ProductNavigatorParams> {

    public ProductNavigator(AtomicActivity activity, ProductNavigatorParams params) {
        super(activity, params);

    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("PRODUCT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("OFFER_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("PRODUCT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("OFFER_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("PRODUCT_EVENT")) {
            ProductEvent pdpEvent = (ProductEvent) event;
            handleProductEvent(pdpEvent);
            // Drops the view the event carried once it is handled, since the sender reuses the
            // same event object for later clicks.
            pdpEvent.setImageView(null);
        } else if (event.getType().equalsIgnoreCase("OFFER_EVENT")) {
            PromotionTransform transform = ((PromotionEvent) event).getPromotionTransform();
            handlePromotionEvent(transform);
        }
    }

    private void handlePromotionEvent(PromotionTransform transform) {
        Intent intent = getPlpIntent(transform);
        if (intent != null) {
            navigator.startActivity(intent);
        } else
            Toast.makeText(navigator, CoreLib.getAppContext().getResources().getString(R.string.working_on_it), Toast.LENGTH_SHORT).show();
    }

    protected Intent getPlpIntent(PromotionTransform transform) {
        return null;
    }

    protected void handleProductEvent(ProductEvent event) {

    }

    public static class ProductNavigatorParams {
        /**
         * Screen type string fixed at construction; this class reads it back only through getType.
         */
        final String type;

        public ProductNavigatorParams(String type) {
            this.type = type;

        }

        public String getType() {
            return type;
        }
    }

}
