/*
 * A navigator over an AtomicActivity with no navigation data whose listener hooks and event
 * handler are all empty, so it registers nothing and ignores every event.
 */
package com.prisarel.storeapp.filter;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class FilterNavigator extends Navigator<AtomicActivity, Void> {

    public FilterNavigator(AtomicActivity activity, Void navigationData) {
        super(activity, navigationData);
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
