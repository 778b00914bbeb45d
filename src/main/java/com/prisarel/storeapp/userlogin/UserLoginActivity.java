/*
 * Hosts the customer login screen. The view and presenter come from the classes returned here,
 * onBindView fills the phone field, and while the screen is resumed it listens on the shared
 * dispatcher. A successful lookup, a country choice and a close each reach the activity as
 * dispatcher events rather than direct calls. Each event ends in a result or a field update.
 */
package com.prisarel.storeapp.userlogin;

import android.view.inputmethod.EditorInfo;

import com.prisarel.appui.activity.MViewStatePresenterActivity;
import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

/**
 * Customer login, started for a result: RESULT_OK once a customer is logged in, RESULT_CANCELED
 * when closed. The phone field starts with the store's default country unless the arguments give
 * one, and with the arguments' number if any.
 */
public class UserLoginActivity extends MViewStatePresenterActivity<LoadingViewState, UserLoginView, UserLoginPresenter, UserLoginArguments, Navigator> {

    @Override
    public Class<UserLoginView> getViewClass() {
        return UserLoginView.class;
    }

    @Override
    public Class<UserLoginPresenter> getPresenterClass() {
        return UserLoginPresenter.class;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    protected void onBindView() {
        super.onBindView();
        UserLoginArguments arguments = getComponentArgument();
        // Arguments win. With no arguments or a null country, the country comes from the logged-in
        // agent's default geography, so AgentManager must already hold account data.
        PhoneInputTransform transform = arguments != null && arguments.getCountryCode() != null
                ? arguments.getCountryCode()
                : AgentManager.getInstance().getAccountData().getDefaultGeoGraphy().getDefaultCountryCode();
        // The keyboard offers Done, because the number is the form's only input.
        transform.setImeAction(EditorInfo.IME_ACTION_DONE);
        // A null number leaves the value the transform already carries.
        if (arguments != null && arguments.getPhoneNumber() != null) {
            transform.setValue(arguments.getPhoneNumber());
        }
        getview().phoneNumberView.update(transform);
        // Progress is hidden at once, since nothing loads until the user submits.
        getview().hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus returns to the number input on every resume, not only the first.
        getview().phoneNumberView.getInputPhone().requestFocus();
        // Listeners are added here and removed in onPause, so events dispatched while the screen
        // is paused do not reach it.
        CoreLib.getmDispatcher().addEventListener(UserLoginPresenter.USER_LOGIN_SUCCESS_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(UserLoginPresenter.USER_LOGIN_SUCCESS_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // This event comes from UserLoginPresenter.onComplete after the account is stored in
        // UserManager, so the caller sees RESULT_OK with the customer already set.
        if (event.getType().equals(UserLoginPresenter.USER_LOGIN_SUCCESS_EVENT)) {
            setResult(RESULT_OK);
            finish();
        } else if (event.getType().equals("COUNTRY_SELECTION_EVENT")) {
            // The typed number stays; only the country changes.
            PhoneInputTransform inputTransform = getview().phoneNumberView.getData();
            // The cast relies on every COUNTRY_SELECTION_EVENT being a CountryCodeEvent.
            inputTransform.setCountryCode(((CountryCodeEvent) event).getCountryCode());
            getview().phoneNumberView.update(inputTransform);
        } else if (event.getType().equals("CLOSE_EVENT")) {
            // CLOSE_EVENT comes from the view's close button.
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // Any other event type goes to the base activity.
            super.onEvent(event);
        }
    }
}
