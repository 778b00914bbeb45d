/*
 * Drives OtpInteractor and turns its outcome into dispatcher events for the dialog. Completion
 * sends the shared status event with status true. Failures are routed by error type: 3 gives a
 * status event with status false and the message, 7 gives GENERATE_FAIL, 4 gives INVALID_OTP_MSG,
 * and any other type a short toast.
 */
package com.prisarel.appui.otp;

import android.os.Bundle;
import android.widget.Toast;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.otp.business.OtpInteractor;
import com.prisarel.appui.otp.business.OtpInteractorParams;
import com.prisarel.appui.otp.business.OtpResult;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class OtpDialogPresenter extends InteractorPresenter<OtpDialogView, OtpResult, OtpInteractorParams, OtpInteractor> {

    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    /**
     * A single event instance is reused for every dispatch. A message set on failure is cleared
     * before a successful dispatch.
     */
    OtpStatusEvent serviceStatusEvent = new OtpStatusEvent();

    @Override
    protected void createInteractor(OtpInteractorParams params) {
        this.interactor = new OtpInteractor(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the overlay at the start of each load, in addition to the dialog's own
        // showProgress call.
        getView().showProgress("");
    }

    @Override
    protected void onFail(int errType, String msg) {
        // Every failure path hides progress first.
        hideProgress();
        if (errType == 3) {
            serviceStatusEvent.setMessage(msg);
            dispatchServiceStatus(false);
        } else if (errType == 7) {
            dispatchErrorEvent("GENERATE_FAIL", msg);
        } else if (errType == 4)
            dispatchErrorEvent("INVALID_OTP_MSG", msg);
        else if (didViewAttached())
            Toast.makeText(getView().getView().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void dispatchErrorEvent(String type, String msg) {
        final Bundle bundle = new Bundle();
        bundle.putString(ERROR_MESSAGE, msg);
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(type, bundle));
    }

    private void dispatchServiceStatus(boolean status) {
        // The interactor's current result is attached at dispatch time, so the shared event always
        // carries the latest result.
        serviceStatusEvent.setOtpResult(interactor.getResult());
        serviceStatusEvent.setStatus(status);
        serviceStatusEvent.setSubModule(true);
        CoreLib.getmDispatcher().dispatchEvent(serviceStatusEvent);
    }

    @Override
    protected void onComplete() {
        // With no view attached, nothing is hidden and no event is sent; the dialog then takes the
        // result from the presenter when it resumes.
        if (didViewAttached()) {
            hideProgress();
            // Clears any message left on the shared event by an earlier failure.
            serviceStatusEvent.setMessage(null);
            dispatchServiceStatus(true);
        }
    }

    @Override
    protected void retry() {
        if (!isBusy()) {
            // Changes the last request's params in place to type 5, so phone and calling code
            // carry over to the resend.
            this.requestParams.setRequestType(5);
            load(this.requestParams);
        }
    }

    private void hideProgress() {
        if (didViewAttached())
            getView().hideProgress();
    }
}
