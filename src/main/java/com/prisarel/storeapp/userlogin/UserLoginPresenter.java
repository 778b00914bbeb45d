/*
 * Drives the customer login form through the shared dispatcher. While resumed it listens for
 * DONE_EVENT, builds a UserLoginRequest from the phone view and starts the interactor with load.
 * Success stores the account in UserManager and dispatches USER_LOGIN_SUCCESS_EVENT, which
 * UserLoginActivity turns into RESULT_OK. A failure either shows a toast or shows the view's error
 * state.
 */
package com.prisarel.storeapp.userlogin;

import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.userlogin.business.UserLoginRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

/**
 * Logs a customer in: on DONE_EVENT it looks the typed number up, and a found account becomes the
 * logged-in customer before USER_LOGIN_SUCCESS_EVENT is dispatched.
 */
public class UserLoginPresenter extends InteractorPresenter<UserLoginView, MyAccount, UserLoginRequest, UserLoginInteractor> {

    /**
     * UserLoginActivity listens for this exact string.
     */
    public static final String USER_LOGIN_SUCCESS_EVENT = "USER_LOGIN_SUCCESS_EVENT";

    @Override
    protected void createInteractor(UserLoginRequest requestParams) {
        interactor = new UserLoginInteractor(requestParams);
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        // The account is stored before the event goes out, so listeners already see the new
        // customer.
        UserManager.getInstance().setAccountData(getResult());
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(USER_LOGIN_SUCCESS_EVENT, null));
    }

    /**
     * EMPTY_RESULT means no customer has this number: the form stays and a toast says so.
     */
    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // Hiding progress leaves the form usable, so another number can be tried.
        if (errorCode == InteractionException.EMPTY_RESULT) {
            getView().hideProgress();
            showToast(getView().getResources().getString(R.string.customer_not_found));
        } else {
            // Any other failure goes to the view's error state with its message and code.
            getView().showError(errorMessage, errorCode);
        }
    }

    @Override
    protected void retry() {
        getView().showProgress("");
        load(requestParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // The base presenter sees every event first.
        super.onEvent(event);
        // validateAndShowError both checks the number and marks the field. An invalid number
        // starts no request.
        if (event.getType().equals("DONE_EVENT") && getView().phoneNumberView.validateAndShowError()) {
            // The number is trimmed so surrounding spaces do not reach the server. The calling
            // code is taken from the country currently chosen in the phone view.
            UserLoginRequest request = new UserLoginRequest(getView().phoneNumberView.getPhoneNumber().trim());
            request.setCountryCallingCode(getView().phoneNumberView.getData().getCountryCode().getCallingCode());
            load(request);
            // Progress is shown right after load is called.
            getView().showProgress("");
        }
    }
}
