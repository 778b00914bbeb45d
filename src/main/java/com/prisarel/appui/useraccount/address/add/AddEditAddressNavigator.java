/*
 * Navigator for the add/edit address screen with no session and no event handling. Its listener
 * hooks and onEvent are empty, so the fragment does its own navigation.
 */
package com.prisarel.appui.useraccount.address.add;

import androidx.annotation.NonNull;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

class AddEditAddressNavigator extends Navigator<AtomicActivity, Void> {

    public AddEditAddressNavigator(AtomicActivity component, Void session) {
        super(component, session);
    }

    @Override
    public void addEventListeners() {

    }

    @Override
    public void onEvent(@NonNull Event event) {
    }

    @Override
    public void removeEventListeners() {

    }
}
