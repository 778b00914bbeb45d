package com.prisarel.storeapp.lookbook.listing;

import com.prisarel.storeapp.lookbook.LookBookParam;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

/**
 * Registers no listeners and ignores all events: the listing fragment handles its own events.
 */
public class LbkListingNavigator
        extends Navigator<AtomicActivity, LookBookParam> {

    public LbkListingNavigator(AtomicActivity activity,
            LookBookParam compArgs) {
        super(activity, compArgs);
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
