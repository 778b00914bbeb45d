/*
 * Hosts the add-phone-number view and its presenter in a dialog, filling the phone input with the
 * account's default country code when the view is bound. While resumed, it listens on the shared
 * dispatcher for CLOSE_EVENT, which dismisses it, and for COUNTRY_SELECTION_EVENT, which swaps the
 * country code in the phone input. Every dismissal that reaches onDismiss broadcasts
 * REFRESH_PHONE_NUMBER_EVENT so that other screens can reload their numbers.
 */
package com.prisarel.storeapp.storeinfo.dialog;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import com.prisarel.appui.dialog.MViewstatePDialog;
import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.i18n.navigator.CountryCodeNavigator;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.storeinfo.addphonenumber.AddPhoneNumberPresenter;
import com.prisarel.storeapp.storeinfo.view.AddPhoneNumberView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class AddPhoneNumberDialog extends MViewstatePDialog<LoadingViewState, AddPhoneNumberView, AddPhoneNumberPresenter, BaseComponentArguments, CountryCodeNavigator> {

    @Override
    public Class getPresenterClass() {
        return AddPhoneNumberPresenter.class;
    }

    @Override
    public Class getViewClass() {
        return AddPhoneNumberView.class;
    }

    /**
     * Listeners are registered in onResume and removed here, so a dialog that is paused does not
     * react to close or country events, and each pause/resume cycle leaves exactly one
     * registration per event type.
     */
    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("COUNTRY_SELECTION_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("COUNTRY_SELECTION_EVENT", this);
    }

    /**
     * A COUNTRY_SELECTION_EVENT must be a CountryCodeEvent instance, because the cast below would
     * throw otherwise.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("CLOSE_EVENT")) {
            dismiss();
        } else if (event.getType().equals("COUNTRY_SELECTION_EVENT")) {
            CountryCode transform = ((CountryCodeEvent) event).getCountryCode();
            // The phone view's current data object is read, changed and pushed back, so the digits
            // already typed stay in place and only the country code changes.
            PhoneInputTransform withPhoneVm = getview().getPhoneView().getData();
            withPhoneVm.setCountryCode(transform);
            getview().getPhoneView().update(withPhoneVm);
        }
    }

    @Override
    protected CountryCodeNavigator getNavigator() {
        return new CountryCodeNavigator(getAtomicActivity(), null);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        // This expects the agent's account data and its default geography to be loaded before the
        // dialog binds, since the chain is not null-checked.
        PhoneInputTransform countryCode = AgentManager.getInstance().getAccountData().getDefaultGeoGraphy().getDefaultCountryCode();
        // The Done IME action makes the keyboard offer a finishing key on this single input field.
        countryCode.setImeAction(EditorInfo.IME_ACTION_DONE);
        getview().getPhoneView().update(countryCode);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This fires after any dismissal, whether it came from CLOSE_EVENT, a save or the user
        // cancelling.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("REFRESH_PHONE_NUMBER_EVENT", null));
    }
}
