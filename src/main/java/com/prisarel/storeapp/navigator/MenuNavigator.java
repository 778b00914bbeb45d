/*
 * Handles option-menu selections for an AtomicActivity: home finishes the current activity, and
 * contact support opens the contact screen. The event-listener hooks are empty, so only direct
 * calls to onMenuSelected do anything.
 */
package com.prisarel.storeapp.navigator;

import android.content.Intent;
import android.view.MenuItem;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class MenuNavigator<C extends AtomicActivity, P> extends Navigator<C, P> {


    public MenuNavigator(C context, P data) {
        super(context, data);
    }

    /**
     * Any other item id falls through the switch and is ignored. For contact support,
     * ContactUsArguments is built from an empty string and passed under COMPONENT_ARGUMENTS.
     */
    public void onMenuSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                navigator.finish();
                break;
            case R.id.menu_contact_support:
                Intent intent = new Intent(navigator, ContactUsActivity.class);
                intent.putExtra("COMPONENT_ARGUMENTS", new ContactUsArguments(""));
                navigator.startActivity(intent);
                break;
        }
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
