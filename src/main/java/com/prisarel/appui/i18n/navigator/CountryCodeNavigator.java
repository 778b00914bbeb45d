/*
 * Listens on the global dispatcher for the country code launch event and answers it by showing the
 * country selection dialog in the host activity. addEventListeners and removeEventListeners
 * register and unregister the same type, so they must be paired. Without removeEventListeners, the
 * navigator keeps opening dialogs after its activity is gone.
 */
package com.prisarel.appui.i18n.navigator;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.R;
import com.prisarel.appui.i18n.country.CountryCodeDialogArgument;
import com.prisarel.appui.i18n.country.CountryCodeSelectionDialog;
import com.prisarel.appui.i18n.events.SelectCountryEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class CountryCodeNavigator extends Navigator<AtomicActivity, BaseComponentArguments> {
    public CountryCodeNavigator(AtomicActivity component, BaseComponentArguments arguments) {
        super(component, arguments);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener(SelectCountryEvent.LAUNCH_COUNTRY_CODE_EVENT, this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener(SelectCountryEvent.LAUNCH_COUNTRY_CODE_EVENT, this);
    }

    @Override
    public void onEvent(Event event) {
        // The type is checked before the cast below, because casting any other event to
        // SelectCountryEvent would throw.
        if (event.getType().equals(SelectCountryEvent.LAUNCH_COUNTRY_CODE_EVENT)) {
            CountryCodeSelectionDialog countryCodeSelectionDialog = new CountryCodeSelectionDialog();
            countryCodeSelectionDialog.setArguments(new Bundle());
            // Passes the event's theme flag to the dialog under the COMPONENT_ARGUMENTS key.
            // setArguments must run first, because getArguments returns null when no bundle has
            // been set.
            countryCodeSelectionDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", new CountryCodeDialogArgument(((SelectCountryEvent) event).isDarkTheme()));
            countryCodeSelectionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
            // The dialog class name is used as the fragment tag.
            countryCodeSelectionDialog.show(navigator.getSupportFragmentManager(), CountryCodeSelectionDialog.class.getName());
        }
    }
}
