/*
 * While registered, listens on the core dispatcher for SHOW_TNC_EVENT and answers each one by
 * opening a terms-and-conditions popup below the view the event carries. Listening starts with
 * addEventListeners and stops with removeEventListeners, so the two calls are meant to be paired.
 */
package com.prisarel.appui.product.promotion;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class PromotionNavigator extends Navigator<AtomicActivity, Void> {
    public PromotionNavigator(AtomicActivity navigator, Void data) {
        super(navigator, data);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("SHOW_TNC_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("SHOW_TNC_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // The cast assumes that only TnCEvent instances are dispatched under this type.
        TnCEvent tncEvent = (TnCEvent) event;
        PopupWindow window = new PopupWindow(navigator);
        window.setContentView(navigator.getLayoutInflater().inflate(R.layout.tnc_layout, null));
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.showAsDropDown(tncEvent.getView());
        // Once the popup is shown, the anchor view is cleared so the event object no longer holds
        // a reference to it.
        tncEvent.setView(null);
    }
}
