/*
 * Drives the add-phone-number screen. A DONE_EVENT from the dispatcher triggers validation of the
 * phone input, and a valid number is sent as an AddPhoneNumberRequest through the inherited load.
 * Results come back through onComplete, which hides the progress indicator and dispatches
 * CLOSE_EVENT when the server reports success. Failures come back through onFail, which passes the
 * error text and type to the view.
 */
package com.prisarel.storeapp.storeinfo.addphonenumber;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.i18n.views.PhoneNumberView;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.storeinfo.business.AddPhoneNumberInteractor;
import com.prisarel.storeapp.storeinfo.business.AddPhoneNumberRequest;
import com.prisarel.storeapp.storeinfo.business.AddPhoneNumberResponse;
import com.prisarel.storeapp.storeinfo.view.AddPhoneNumberView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class AddPhoneNumberPresenter extends InteractorPresenter<AddPhoneNumberView,AddPhoneNumberResponse,AddPhoneNumberRequest,AddPhoneNumberInteractor> {

    /**
     * Set each time createInteractor builds a new interactor.
     */
    AddPhoneNumberRequest addPhoneNumberRequest;
    @Override
    protected void createInteractor(AddPhoneNumberRequest request) {
        interactor = new AddPhoneNumberInteractor(request);
        this.addPhoneNumberRequest = request;
    }


    @Override
    protected void onFail(int type, String error) {
        getView().showError(error,type);
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        if(getResult().getStatus()){
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT",null));
        }
    }

    /**
     * Listening is tied to the resumed state: onResume adds the listener and onPause removes it,
     * so a DONE_EVENT sent while the screen is paused is not handled here.
     */
    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT",this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if(event.getType().equals("DONE_EVENT")){
            validatePhoneNumberAndShowError(getView().getPhoneView());
            // Logged on every DONE_EVENT, whether or not the number passed validation.
            NowAnalytics.nowAnalyticsClickEvents("store_info__addn");
        }
    }
    private void validatePhoneNumberAndShowError(PhoneNumberView pnV){
        // validateAndShowError shows its own message on failure, so nothing more happens when it
        // returns false.
        if(pnV.validateAndShowError()){
            pnV.hideError();
            getView().showProgress("");
            // Joins the calling code and the local number with '#'; for example, 91 and 9876543210
            // give "91#9876543210". AddPhoneNumberInteractor splits on the same character after a
            // successful add.
            String phoneNumber = pnV.getData().getCountryCode().getCallingCode()+"#"+pnV.getPhoneNumber();
            load(new AddPhoneNumberRequest(phoneNumber));
        }
    }
}
