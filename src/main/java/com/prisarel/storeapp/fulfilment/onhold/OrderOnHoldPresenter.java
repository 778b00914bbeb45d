/*
 * Runs an EmailInteractor built from the module arguments, then acts on the response and the
 * requested action: it prints the returned file through the PineLab service, broadcasts
 * CLOSE_AFTER_SUCCESS_EVENT with the file path, shows a confirmation dialog, or shows the response
 * message and closes. Printing takes two steps: onComplete asks PineLabServiceHelper to connect,
 * and the PINELAB_SERVICE_CONNECTED event later received in onEvent starts the actual print. The
 * print listeners are registered only between onResume and onPause.
 */
package com.prisarel.storeapp.fulfilment.onhold;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.payment.pinelab.servicehelper.PineLabServiceHelper;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.prisarel.storeapp.invoicebottmsheetmodule.email.EmailInteractor;
import com.prisarel.storeapp.invoicebottmsheetmodule.email.EmailResponse;
import com.prisarel.storeapp.invoicebottmsheetmodule.utils.PrintUtils;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class OrderOnHoldPresenter extends InteractorPresenter<OrderOnHoldView, EmailResponse, InvoiceBottomSheetModuleArguments, EmailInteractor> {
    /**
     * Sent through the core dispatcher; it carries FILE_PATH when a file came back, otherwise an
     * empty Bundle.
     */
    public static final String CLOSE_AFTER_SUCCESS_EVENT = "CLOSE_AFTER_SUCCESS_EVENT";

    @Override
    protected void createInteractor(InvoiceBottomSheetModuleArguments requestParams) {
        interactor = new EmailInteractor(requestParams);
    }

    @Override
    protected void onFail(int errorCode, String text) {
        // Hides the spinner before the toast so a failed request does not leave progress on
        // screen.
        getView().hideProgress();
        showToast(text);
    }

    @Override
    protected void dispatchEvent() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each listener added here is removed in onPause, so these events reach onEvent only while
        // the presenter is resumed.
        CoreLib.getmDispatcher().addEventListener("PINELAB_SERVICE_CONNECTED",this);
        CoreLib.getmDispatcher().addEventListener("PRINT_SUCCESS",this);
        CoreLib.getmDispatcher().addEventListener("PRINT_FAILURE",this);
        CoreLib.getmDispatcher().addEventListener("EXCEPTION",this);
    }


    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("PINELAB_SERVICE_CONNECTED",this);
        CoreLib.getmDispatcher().removeEventListener("PRINT_SUCCESS",this);
        CoreLib.getmDispatcher().removeEventListener("PRINT_FAILURE",this);
        CoreLib.getmDispatcher().removeEventListener("EXCEPTION",this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "PINELAB_SERVICE_CONNECTED":
                // Reads the file from the interactor result, so it depends on onComplete having
                // taken the print branch with a non-null file before the service connects.
                PrintUtils.printPdf(interactor.getResult().getFile(), "Omuni");
                break;
            case "PRINT_SUCCESS":
                // Print resources are disposed on success, failure and exception alike, before the
                // progress shown in onComplete is hidden.
                disposePrintData();
                getView().hideProgress();
                break;
            case "EXCEPTION":
            case "PRINT_FAILURE":
                disposePrintData();
                // The empty-string concatenation turns a missing DATA extra into the text "null"
                // rather than passing null to showToast.
                showToast(""+((CoreEvent) event).getmExtra().getString("DATA"));
                getView().hideProgress();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    private void disposePrintData() {
        PrintUtils.dispose();
        PineLabServiceHelper.getInstance().dispose();
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        // Example: status true, file null and action INVOICE_MAIL skips both file branches and
        // shows the dialog, while status false with any action toasts the message and closes.
        EmailResponse emailResponse = getResult();

        // PRINT_ON_DEVICE prints the file, INVOICE_MAIL is an email request
        if (emailResponse.getStatus() && emailResponse.getFile() != null && requestParams.getAction() == InvoiceBottomSheetModuleArguments.PRINT_ON_DEVICE) {
            // Progress stays up while connecting and printing; PRINT_SUCCESS, PRINT_FAILURE or
            // EXCEPTION in onEvent hides it.
            getView().showProgress(" ");
            PineLabServiceHelper.getInstance().connect();
        } else if (emailResponse.getStatus() && emailResponse.getFile() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("FILE_PATH",emailResponse.getFile().getAbsolutePath());
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(CLOSE_AFTER_SUCCESS_EVENT,bundle));
        } else {
            if (requestParams.getAction() == InvoiceBottomSheetModuleArguments.INVOICE_MAIL && emailResponse.getStatus()) {
                showDialog();
            } else {
                // Reached on any failed status, or on success without a file for actions other
                // than INVOICE_MAIL; the close event then carries no FILE_PATH.
                showToast(""+emailResponse.getData().getMessage());
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(CLOSE_AFTER_SUCCESS_EVENT,new Bundle()));
            }
        }
    }

    private void showDialog() {
        // The dialog only informs: its positive button has no listener and it dispatches no close
        // event.
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getView().getView().getContext());
        builder.setMessage(getView().getResources().getString(com.prisarel.storeapp.R.string.email_success_message))
                .setPositiveButton(CoreLib.getAppContext().getResources().getString(com.prisarel.storeapp.R.string.ok), null)
                .setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();
    }
}
