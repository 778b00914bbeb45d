/*
 * Navigator for the lookbook screens that registers no listeners and ignores every event; it only
 * passes the activity and component arguments to the base Navigator.
 */
package com.prisarel.storeapp.lookbook.collection;

import com.prisarel.storeapp.lookbook.LookBookParam;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class LbkCollectionNavigator
        extends Navigator<AtomicActivity, LookBookParam> {

    public LbkCollectionNavigator(AtomicActivity activity,
            LookBookParam compArgs) {
        super(activity,compArgs);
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
