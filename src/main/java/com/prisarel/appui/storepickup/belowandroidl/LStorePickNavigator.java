/*
 * Navigator that turns a picked store into a pickup result and broadcasts it through the app-wide
 * event dispatcher.
 */
package com.prisarel.appui.storepickup.belowandroidl;

import com.prisarel.appui.storepickup.StoreEvent;
import com.prisarel.appui.storepickup.StorePickUpArguments;
import com.prisarel.appui.storepickup.StorePickupNavigator;
import com.prisarel.appui.storepickup.StorePickupResult;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;

public class LStorePickNavigator extends StorePickupNavigator {
    public LStorePickNavigator(AtomicActivity activity, StorePickUpArguments storePickUpArguments) {
        super(activity, storePickUpArguments);
    }

    @Override
    protected void handleStorePick(StoreEvent event) {
    }

    public void handleStorePickUp(StoreEvent event) {
        // The type is changed from 2 to 6 before the event is sent again, so StorePickupDialog's
        // case 2 branch does not handle the same event a second time.
        event.setEventType(6);
        event.setStorePickupResult(new StorePickupResult(params.getStorePickupRequest(), event.getStore().getRaw()));
        CoreLib.getmDispatcher().dispatchEvent(event);
    }
}
