/*
 * Runs the OTP step in a bottom sheet: it asks for a code for the phone number in its arguments,
 * then validates the code the user types. The presenter does the work and reports back through
 * events on the CoreLib dispatcher. The dialog listens for these only between onResume and
 * onPause. The latest OtpResult is kept across recreation under the "RESULT" key, and it supplies
 * the session ID that validation needs. A verified result broadcasts OTP_VALIDATED_EVENT and
 * closes the sheet. A close without verification may instead broadcast LOYALTY_UNCHECKED_EVENT.
 */
package com.prisarel.appui.otp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.R;
import com.prisarel.appui.otp.business.OtpInteractorParams;
import com.prisarel.appui.otp.business.OtpResult;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.dialog.bottomsheet.MVPBottomSheetDialog;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class OtpDialog extends MVPBottomSheetDialog<OtpDialogView, OtpDialogPresenter, OtpDialogArguments> {

    /**
     * Dispatched with no extras once a status event carries a verified result.
     */
    public static final String OTP_VALIDATED_EVENT = "OTP_VALIDATED_EVENT";
    public static final String DIALOG_CLOSE_WITHOUT_SUCCESS = "DIALOG_CLOSE_WITHOUT_SUCCESS";
    /**
     * Read from the "ARGUMENTS" parcelable in onBindView, and null until then; onDismiss and every
     * request read it.
     */
    OtpDialogArguments arguments;
    /**
     * Latest result: restored from saved state, replaced by each status event, or taken from the
     * presenter on resume when still null.
     */
    private OtpResult otpResult;
    /**
     * Set only after a successful verification, so that onDismiss does not dispatch
     * LOYALTY_UNCHECKED_EVENT.
     */
    boolean skip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before the super call so that onBindView, which checks it, sees the saved
            // result after recreation.
            otpResult = savedInstanceState.getParcelable("RESULT");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Class<OtpDialogView> getViewClass() {
        return OtpDialogView.class;
    }

    @Override
    protected void onBindView() {
        this.arguments = getArguments().getParcelable("ARGUMENTS");
        //update view
        getview().update(arguments);
        super.onBindView();
        OtpInteractorParams params = new OtpInteractorParams();
        // A fresh dialog, or a result without state, gets request type 1; otherwise the type is
        // not set here. Example: on first open otpResult is null, so type 1 is used.
        if (otpResult == null || !otpResult.hasState()) {
            params.setRequestType(1);
        }
        params.setPhone(this.arguments.getPhoneNumber());
        params.setCountryCallingCode(this.arguments.getCountryCallingCode());
        //show progress
        getview().showProgress("");
        //load
        presenter.load(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        (getView()).postDelayed(this::showKeyBoard, 100);

        // These registrations last only until onPause, so status events sent while paused are
        // lost; the presenter fallback below covers that.
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SECONDARY_ACTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SERVICE_ERROR_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("GENERATE_FAIL", this);
        CoreLib.getmDispatcher().addEventListener("INVALID_OTP_MSG", this);
        // A status event sent while paused was missed; its result is taken from the presenter.
        if (otpResult == null) {
            otpResult = presenter.getResult();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same five event types that onResume added.
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SERVICE_ERROR_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SECONDARY_ACTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("GENERATE_FAIL", this);

        CoreLib.getmDispatcher().removeEventListener("INVALID_OTP_MSG", this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // otpResult may still be null here, and a null parcelable is stored as is.
            outState.putParcelable("RESULT", otpResult);
        }
    }

    @Override
    public Class getPresenterClass() {
        return OtpDialogPresenter.class;
    }

    @Override
    public void onEvent(Event event) {
        // DONE_EVENT and GENERATE_FAIL are read as CoreEvent, while SERVICE_ERROR_EVENT is cast to
        // OtpStatusEvent, the type the presenter dispatches.
        switch (event.getType()) {
            case "DONE_EVENT":
                String otp = ((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS");
                initiateValidateOtp(otp);
                break;
            case "SERVICE_ERROR_EVENT":
                handleServiceStatusEvent((OtpStatusEvent) event);
                break;
            case "SECONDARY_ACTION_EVENT":
                // Taps on the secondary action are ignored while a request is in flight.
                if (!presenter.isBusy()) {
                    presenter.retry();
                }
                break;
            case "GENERATE_FAIL":
                // The sheet is dismissed first, and the alert is built on the activity so it
                // outlives the sheet; its text is the presenter's ERROR_MESSAGE extra.
                dismiss();
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.oops)
                        .setMessage(((CoreEvent) event).getmExtra().getString(OtpDialogPresenter.ERROR_MESSAGE))
                        .setPositiveButton(R.string.ok, null)
                        .show();
                break;
            case "INVALID_OTP_MSG":
                //show error
                getview().getSearchView().showError(arguments.getEmptyError());
                break;
        }
    }

    private void initiateValidateOtp(String otp) {
        // An OTP submitted while another request is running is dropped, not queued.
        if (!presenter.isBusy()) {
            OtpInteractorParams params = new OtpInteractorParams();
            params.setPhone(this.arguments.getPhoneNumber());
            params.setCountryCallingCode(this.arguments.getCountryCallingCode());
            // Needs otpResult from an earlier status event, the presenter on resume or saved state.
            // It supplies the session ID for validation.
            params.setSessionID(otpResult.getSessionID());
            // Request type 2 carries the typed code as pass phrase together with the stored
            // session.
            params.setRequestType(2);
            params.setPassPhrase(otp);
            //load
            presenter.load(params);
        }
    }

    private void handleServiceStatusEvent(OtpStatusEvent event) {
        // The stored result is replaced on success and on failure alike, so a later validation
        // uses the newest session ID.
        otpResult = event.getOtpResult();
        if (otpResult.isVerified()) {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(OTP_VALIDATED_EVENT, null));
            this.skip = true;
            // dismissAllowingStateLoss lets the sheet close even if its state has already been
            // saved.
            dismissAllowingStateLoss();
        } else if (event.isStatus()) {
            // A result that is not verified but has a true status and type 5 only shows the
            // otp_sent toast; a false status changes nothing but the stored result.
            if (otpResult.getType() == 5) {
                Toast.makeText(getContext(), R.string.otp_sent, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // For request type 4, a close without verification dispatches LOYALTY_UNCHECKED_EVENT. A
        // verified close sets skip first, so nothing is sent.
        if (this.arguments.getRequestType() == 4 && !this.skip) {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_UNCHECKED_EVENT", null));
        }
        super.onDismiss(dialog);
    }
}
