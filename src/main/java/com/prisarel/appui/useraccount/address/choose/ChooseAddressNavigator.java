/*
 * Navigator for the choose-address screen; it registers no listeners and ignores every event it
 * receives, and ChooseAddressFragment builds it with a null extra.
 */
package com.prisarel.appui.useraccount.address.choose;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

class ChooseAddressNavigator extends Navigator<AtomicActivity, Void> {

    public ChooseAddressNavigator(AtomicActivity atomicActivity, Void extra) {
        super(atomicActivity, extra);
    }

    @Override
    public void addEventListeners() {

    }

    @Override
    public void removeEventListeners() {

    }

    @Override
    public void onEvent(Event event) {

    }
}
