/*
 * Handles navigation for the manifest screen by wrapping a CountryCodeNavigator: listener setup,
 * events and teardown are all forwarded to it, and a CLOSE_EVENT also pops the current fragment
 * off the stack.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest;

import com.prisarel.appui.i18n.navigator.CountryCodeNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class HandoverManifestNavigator extends Navigator<AtomicActivity, HandoverManifestArguments> {

    CountryCodeNavigator countryCodeNavigator;

    public HandoverManifestNavigator(AtomicActivity activity, HandoverManifestArguments arguments) {
        super(activity, arguments);
        countryCodeNavigator = new CountryCodeNavigator(activity, arguments);
    }

    @Override
    public void addEventListeners() {
        countryCodeNavigator.addEventListeners();
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        countryCodeNavigator.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }



    /**
     * Interpret the given {@link Event} as an instruction to modify other
     * components in the system.
     *
     * @param event The event to interpret external changes from.
     */
    @Override
    public void onEvent(Event event) {
        // Every event reaches the country code navigator first, whatever its type, before the
        // close check runs.
        countryCodeNavigator.onEvent(event);
        if (event.getType().equals("CLOSE_EVENT")) {
            navigator.getmFragmentManager().pop();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base teardown runs first; then the wrapped navigator is destroyed and its reference
        // cleared.
        countryCodeNavigator.destroy();
        countryCodeNavigator = null;

    }
}
