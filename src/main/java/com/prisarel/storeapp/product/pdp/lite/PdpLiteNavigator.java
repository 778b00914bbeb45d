/*
 * Extends the listing navigator so the lite product page also listens for a close event, which
 * finishes the hosting screen. It can also push a fragment into the main content frame. Listener
 * registration and removal come in pairs, so removeEventListeners must follow addEventListeners to
 * stop close events reaching a navigator that is no longer active.
 */
package com.prisarel.storeapp.product.pdp.lite;

import android.os.Bundle;

import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.plp.PlpNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class PdpLiteNavigator extends PlpNavigator {

    public PdpLiteNavigator(AtomicActivity activity, ProductNavigator.ProductNavigatorParams params) {
        super(activity, params);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }


    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    /**
     * Pushes the given fragment class into content_frame with an empty argument bundle;
     * addToDefaultStack is stored as the transaction's root flag.
     */
    public void showModule(Class mFragmentClass, boolean addToDefaultStack) {
        FragmentTransaction mfragmentInfo = new FragmentTransaction();
        mfragmentInfo.mParameters = new Bundle();
        mfragmentInfo.isRoot = addToDefaultStack;
        mfragmentInfo.mFragmentClass = mFragmentClass;
        mfragmentInfo.mFrameId = R.id.content_frame;
        navigator.getmFragmentManager().push(mfragmentInfo);
    }

    @Override
    public void onEvent(Event event) {
        // Only the exact, case-sensitive type CLOSE_EVENT finishes the screen; every other event
        // goes to the listing navigator.
        if (event.getType().equals("CLOSE_EVENT")) {
            navigator.finish();
        } else {
            super.onEvent(event);
        }
    }
}
