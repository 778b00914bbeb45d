/*
 * Navigator for the search screen. Its only effect is setting the action bar title from the
 * argument when it is constructed; its listener hooks and onEvent are empty, so it handles no
 * events.
 */
package com.prisarel.storeapp.search;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class SearchNavigator extends Navigator<AtomicActivity, SearchComponentArgument> {
    public SearchNavigator(AtomicActivity activity, SearchComponentArgument argument) {
        super(activity, argument);
        navigator.getSupportActionBar().setTitle(argument.getTitle());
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
