/*
 * Navigator tied to an activity that registers no listeners and ignores every event.
 * NoNetworkDialog creates it with null arguments.
 */
package com.prisarel.appui.event;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class CommonNavigator extends Navigator<AtomicActivity, Void> {
    public CommonNavigator(AtomicActivity activityInstance, Void args) {
        super(activityInstance, args);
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
