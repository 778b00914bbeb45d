/*
 * Runs the customer lookup. On DONE_EVENT it builds or updates a UserLoginRequest from the view's
 * phone number and selected calling code, loads it through FindUserInteractor and shows progress.
 * Completion sends FIND_ID_SUCCESS with phone and custId. An empty result or a blank id sends
 * FIND_ID_FAIL instead, and other failures show an error. The DONE_EVENT listener is registered
 * only between onResume and onPause.
 */
package com.prisarel.storeapp.storecrm.login;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.storeapp.userlogin.business.UserLoginRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class FindUserPresenter extends InteractorPresenter<FindUserView, MyAccount, UserLoginRequest, FindUserInteractor> {

    @Override
    protected void createInteractor(UserLoginRequest requestParams) {
        interactor = new FindUserInteractor(requestParams);
    }

    public static final String FIND_ID_SUCCESS = "FIND_ID_SUCCESS";
    /**
     * Event type dispatched with no data when no customer id is found.
     */
    String FIND_ID_FAIL = "FIND_ID_FAIL";


    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // EMPTY_RESULT shows no error. It hides progress and ends in FIND_ID_FAIL through the
        // empty custId.
        if (errorCode == InteractionException.EMPTY_RESULT) {
            getView().hideProgress();
            dispatchLoginEvent(false, "");
        } else {
            getView().showError(errorMessage, errorCode);
        }
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        // If the account id is null or empty, dispatchLoginEvent still sends FIND_ID_FAIL even
        // though the flag is true.
        dispatchLoginEvent(true, getResult().getId());
    }

    @Override
    protected void retry() {
        getView().showProgress("");
        // Reuses the stored request params, so a retry sends the same number and calling code as
        // the last load.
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
        super.onEvent(event);
        if (event.getType().equals("DONE_EVENT")) {
            String phone = getView().phoneNumber;
            if (phone != null && !phone.isEmpty()) {
                // The request is created once and then updated on later DONE_EVENTs, which is why
                // the calling code and phone are set again below.
                if (requestParams == null)
                    requestParams = new UserLoginRequest(phone);
                requestParams.setCountryCallingCode
                        (getView().phoneNumberView.getData().getCountryCode().getCallingCode());
                requestParams.setMobileNumber(phone);
                load(requestParams);
                getView().showProgress("");
            }
        }
    }

    private void dispatchLoginEvent(boolean success, String custId) {
        // The outcome depends on custId alone: null or empty sends FIND_ID_FAIL with no data, for
        // example (true, "") still fails. Any other value sends FIND_ID_SUCCESS with the bundle
        // that the fragment reads.
        if (custId == null||custId.isEmpty())
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(FIND_ID_FAIL, null));
        else {
            Bundle data=new Bundle();
            // The phone value comes from the view's current transform, not from the request
            // params.
            data.putString("phone",getView().phoneNumberView.getData().getPhoneNumber());
            data.putString("custId",custId);
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(FIND_ID_SUCCESS, data));
        }
    }

}
