/*
 * Runs the email interactor for the sheet and turns its result into dispatcher events that the
 * dialog acts on. After a load completes, a successful result with a file follows one of two
 * paths. For PRINT_ON_DEVICE it starts on-device printing through the PineLab service: connect,
 * print on PINELAB_SERVICE_CONNECTED, then close on success, failure or exception. For any other
 * action it hands the file path to the dialog through CLOSE_AFTER_SUCCESS_EVENT. Any other result
 * shows the returned message and sends that event without a path. For package-confirmation flows
 * it also fetches consignment details in the background to decide whether the dialog should offer
 * packing-video recording.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.payment.pinelab.servicehelper.PineLabServiceHelper;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ApiClient;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts.ConsignmentDetailsResponse;
import com.prisarel.storeapp.invoicebottmsheetmodule.email.EmailInteractor;
import com.prisarel.storeapp.invoicebottmsheetmodule.email.EmailResponse;
import com.prisarel.storeapp.invoicebottmsheetmodule.utils.PrintUtils;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceBottomSheetPresenter extends InteractorPresenter<InvoiceBottomSheetView, EmailResponse, InvoiceBottomSheetModuleArguments, EmailInteractor> {
    /**
     * The dialog registers for this same string literally, so the two must stay equal.
     */
    public static final String CLOSE_AFTER_SUCCESS_EVENT = "CLOSE_AFTER_SUCCESS_EVENT";
    private boolean forwardScanVideoEnabled = false;
    /**
     * Written from the Retrofit callback and read by the dialog when it is dismissed; it stays
     * false until a usable response arrives.
     */
    private boolean shouldShowRecordDialog = false;
    private String videoPath = null;

    @Override
    protected void dispatchEvent() {

    }

    @Override
    protected void createInteractor(InvoiceBottomSheetModuleArguments bundle) {
        interactor = new EmailInteractor(bundle);
        
        // If this is from package confirmation, fetch consignment details
        if (bundle.isFromPackageConfirmation()) {
            // The fetch is enqueued and runs alongside the interactor, so it does not hold up the
            // load.
            fetchConsignmentDetails(bundle.getConsignmentId());
        }
    }

    private void fetchConsignmentDetails(String consignmentId) {
        ConsignmentDetailsParams params = new ConsignmentDetailsParams(consignmentId, "ASSIGNED", "");
        
        ApiClient.getInstance().getConsignmentDetailsV2(params).enqueue(new Callback<ConsignmentDetailsResponse>() {
            @Override
            public void onResponse(Call<ConsignmentDetailsResponse> call, Response<ConsignmentDetailsResponse> response) {
                // An unsuccessful response, or one without a body, data or content, leaves all
                // three fields as they were.
                if (response.isSuccessful() && response.body() != null && 
                    response.body().getData() != null && response.body().getData().content != null) {
                    
                    // Get forwardScanVideoEnabled from content
                    if (response.body().getData().content.containsKey("forwardScanVideoEnabled")) {
                        Object enabledObj = response.body().getData().content.get("forwardScanVideoEnabled");
                        // Accepts a Boolean or a String. Boolean.parseBoolean gives true only for
                        // "true" in any letter case, so "TRUE" enables it and "yes" does not; any
                        // other type keeps the previous value.
                        if (enabledObj instanceof Boolean) {
                            forwardScanVideoEnabled = (Boolean) enabledObj;
                        } else if (enabledObj instanceof String) {
                            forwardScanVideoEnabled = Boolean.parseBoolean((String) enabledObj);
                        }
                    }
                    
                    // Get videoPath from content
                    if (response.body().getData().content.containsKey("videoPath")) {
                        // The cast assumes the value is a String or null.
                        videoPath = (String) response.body().getData().content.get("videoPath");
                    }
                    
                    // Set shouldShowRecordDialog based on forwardScanVideoEnabled and videoPath
                    shouldShowRecordDialog = forwardScanVideoEnabled && (videoPath == null || videoPath.isEmpty());
                }
            }

            @Override
            public void onFailure(Call<ConsignmentDetailsResponse> call, Throwable t) {
                // If fetch fails, set default values
                forwardScanVideoEnabled = false;
                shouldShowRecordDialog = false;
            }
        });
    }

    public boolean isForwardScanVideoEnabled() {
        return forwardScanVideoEnabled;
    }

    public boolean shouldShowRecordDialog() {
        return shouldShowRecordDialog;
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // Hides the spinner shown before the load and shows the error text; no close event is
        // sent, so the sheet stays open.
        getView().hideProgress();
        showToast(errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Print outcome events are received only between onResume and onPause.
        CoreLib.getmDispatcher().addEventListener("PINELAB_SERVICE_CONNECTED", this);
        CoreLib.getmDispatcher().addEventListener("PRINT_SUCCESS", this);
        CoreLib.getmDispatcher().addEventListener("PRINT_FAILURE", this);
        CoreLib.getmDispatcher().addEventListener("EXCEPTION", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("PINELAB_SERVICE_CONNECTED", this);
        CoreLib.getmDispatcher().removeEventListener("PRINT_SUCCESS", this);
        CoreLib.getmDispatcher().removeEventListener("PRINT_FAILURE", this);
        CoreLib.getmDispatcher().removeEventListener("EXCEPTION", this);
    }

    @Override
    public void onEvent(Event event) {
        CoreEvent coreEvent;
        switch (event.getType()) {
            case "PINELAB_SERVICE_CONNECTED":
                // Prints the file from the interactor's last result; this is expected after
                // onComplete has called connect for PRINT_ON_DEVICE.
                EmailResponse emailResponse = interactor.getResult();
                PrintUtils.printPdf(emailResponse.getFile(), "Omuni");
                break;
            case "EXCEPTION":
            case "PRINT_FAILURE":
                // Failure and exception both release the print helpers, show the DATA text and
                // close the sheet; appending "" shows the text null when DATA is missing instead
                // of passing null.
                disposePrintData();
                coreEvent = (CoreEvent) event;
                showToast(coreEvent.getmExtra().getString("DATA") + "");
                dispatchCloseEvent();
                getView().hideProgress();
                break;
            case "PRINT_SUCCESS":
                disposePrintData();
                // CLOSE_SHEET_EVENT dismisses the sheet without setting the dialog's success flag,
                // so on-device printing does not lead to the recording dialog.
                dispatchCloseEvent();
                getView().hideProgress();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    /**
     * Releases both the PrintUtils state and the PineLab connection after each print outcome.
     */
    private void disposePrintData() {
        PrintUtils.dispose();
        PineLabServiceHelper.getInstance().dispose();
    }

    private void dispatchCloseEvent() {
        // Null extras work here because the dialog's CLOSE_SHEET_EVENT branch does not read them.
        CoreEvent coreEvent = new CoreEvent("CLOSE_SHEET_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void onComplete() {
        // Hides the load spinner first; the PRINT_ON_DEVICE branch shows a new one that stays
        // until a print outcome event arrives.
        getView().hideProgress();
        CoreEvent coreEvent = null;
        EmailResponse emailResponse = getResult();
        // Branch order matters: PRINT_ON_DEVICE must be tested before the general file case, or
        // the dialog would open or print the file instead of the device printer.
        if (emailResponse.getStatus() && null != emailResponse.getFile() && requestParams.action == InvoiceBottomSheetModuleArguments.PRINT_ON_DEVICE) {
            getView().showProgress(" ");
            PineLabServiceHelper.getInstance().connect();
        } else if (emailResponse.getStatus() && null != emailResponse.getFile()) {
            Bundle bundle = new Bundle();
            // The absolute path lets the dialog rebuild the File and check that it exists.
            bundle.putString("FILE_PATH", emailResponse.getFile().getAbsolutePath());
            coreEvent = new CoreEvent(CLOSE_AFTER_SUCCESS_EVENT, bundle);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        } else {
            showToast(emailResponse.getData().getMessage() + "");
            // The empty bundle sends the dialog down its no-path branch, which reports status
            // false.
            coreEvent = new CoreEvent(CLOSE_AFTER_SUCCESS_EVENT, new Bundle());
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        }
    }
}
