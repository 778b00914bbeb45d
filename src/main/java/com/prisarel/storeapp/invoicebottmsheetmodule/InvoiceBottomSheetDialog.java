/*
 * Shows a bottom sheet built from InvoiceBottomSheetModuleArguments and reacts to app-wide
 * dispatcher events. A request to print or open reloads the presenter with new arguments, and a
 * done event switches the flow to emailing. The presenter's completion events either open or print
 * the produced PDF, or just close the sheet. Listeners are added in onResume and removed in
 * onPause, so events are handled only while the sheet is resumed. On dismissal it broadcasts
 * ON_BOTTOM_SHEET_DISMISSED and, after a successful package-confirmation flow, may open a
 * packing-video dialog using a flag the presenter fetches in the background.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.dialog.MViewstatePDialog;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.io.File;
import java.util.HashMap;

/**
 * The generic parameters bind the view state, view, presenter, arguments and navigator types; the
 * presenter field and getview() are inherited from the base dialog.
 */
public class
InvoiceBottomSheetDialog extends MViewstatePDialog<LoadingViewState, InvoiceBottomSheetView, InvoiceBottomSheetPresenter, InvoiceBottomSheetModuleArguments, CommonNavigator> {

    public static final String PRINT_BOTTOM_SHEET_EVENT = "PRINT_BOTTOM_SHEET_EVENT";
    public static final String PRINT_STATUS_EVENT = "PRINT_STATUS_EVENT";
    public static final String PRINT_COURIER_MANIFEST_EVENT = "PRINT_COURIER_MANIFEST_EVENT";
    public static final String PRINT_OR_OPEN_HERE = "PRINT_OR_OPEN_HERE";
    public static final String ON_BOTTOM_SHEET_DISMISSED = "ON_BOTTOM_SHEET_DISMISSED";
    private InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments;
    /**
     * Set just before the dismiss that follows CLOSE_AFTER_SUCCESS_EVENT; a dismissal through
     * CLOSE_SHEET_EVENT or by the user leaves it false, which keeps the recording dialog closed.
     */
    private boolean isOperationSuccessful = false;
    /**
     * Copied once in onViewCreated, so later changes to the arguments' email, by DONE_EVENT or by
     * the replacement in PRINT_OR_OPEN_HERE, do not change what the recording dialog receives.
     */
    private String fcId;

    /**
     * Wraps the arguments and a status flag in PrintModuleStatusArguments under the key DATA and
     * broadcasts them as PRINT_STATUS_EVENT; because it is static, it needs no dialog instance.
     */
    public static void printStatusEvent(InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments, boolean status) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new PrintModuleStatusArguments(invoiceBottomSheetModuleArguments, status));
        CoreEvent coreEvent = new CoreEvent(PRINT_STATUS_EVENT, bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    public Class<InvoiceBottomSheetView> getViewClass() {
        return InvoiceBottomSheetView.class;
    }

    @Override
    public Class<InvoiceBottomSheetPresenter> getPresenterClass() {
        return InvoiceBottomSheetPresenter.class;
    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field must be filled here, because every event branch and onDismiss read it.
        invoiceBottomSheetModuleArguments = getComponentArgument();
        fcId = invoiceBottomSheetModuleArguments.getEmail();
        getview().updateViews(invoiceBottomSheetModuleArguments);
        if (getComponentArgument().getAction() == InvoiceBottomSheetModuleArguments.ONHOLD) {
            NowAnalytics.getInstance().logScreenView("hld_label_btmnav__view", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the four listeners added in onResume, so a paused sheet receives none of these
        // events.
        CoreLib.getmDispatcher().removeEventListener(PRINT_OR_OPEN_HERE, this);
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_AFTER_SUCCESS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_SHEET_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(PRINT_OR_OPEN_HERE, this);
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_AFTER_SUCCESS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_SHEET_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        Log.e("TAG", event.getType());
        // The cast assumes that every event reaching this listener is a CoreEvent.
        CoreEvent coreEvent = (CoreEvent) event;
        if (coreEvent.getType().equals("CLOSE_SHEET_EVENT")) {
            Log.e("TAG", "CLOSE_SHEET_EVENT");
            dismiss();
        } else if (coreEvent.getType().equals("CLOSE_AFTER_SUCCESS_EVENT")) {
            // The empty bundle the presenter sends when no file was produced falls to the else
            // branch; a path whose file does not exist matches neither branch, so the sheet stays
            // open and the flag stays false.
            if (coreEvent.getmExtra() != null && coreEvent.getmExtra().containsKey("FILE_PATH")) {
                File file = new File(coreEvent.getmExtra().getString("FILE_PATH"));
                if (file.exists()) {
                    // The file is printed when the action is PRINT and opened otherwise; for
                    // example, action OPEN (51) opens it under the arguments' title.
                    PdfOpenHelper.openOrPrint(new PdfModuleArguments(file, invoiceBottomSheetModuleArguments.getTitle()), invoiceBottomSheetModuleArguments.getAction() == InvoiceBottomSheetModuleArguments.PRINT ? true : false, getActivity());
                    isOperationSuccessful = true;
                    dismiss();
                }
            } else {
                // With no file, it reports status false to PRINT_STATUS_EVENT listeners but still
                // marks the operation done, so onDismiss may offer the recording dialog.
                printStatusEvent(invoiceBottomSheetModuleArguments, false);
                isOperationSuccessful = true;
                dismiss();
            }
        } else if (coreEvent.getType().equals(PRINT_OR_OPEN_HERE)) {
            if (invoiceBottomSheetModuleArguments.getAction() == InvoiceBottomSheetModuleArguments.ONHOLD) {
                NowAnalytics.nowAnalyticsClickEvents("hld_label_btmnavopen__click");
            }
            // The incoming arguments replace the current ones, so later events and onDismiss read
            // the new action, title and flags.
            invoiceBottomSheetModuleArguments = coreEvent.getmExtra().getParcelable("COMPONENT_ARGUMENTS");
            getview().showProgress("");
            presenter.load(invoiceBottomSheetModuleArguments);
        } else if (coreEvent.getType().equals("DONE_EVENT")) {
            // Remember the original action before it is switched to mailing
            boolean isOnHold = invoiceBottomSheetModuleArguments.getAction() == InvoiceBottomSheetModuleArguments.ONHOLD;
            invoiceBottomSheetModuleArguments.setAction(InvoiceBottomSheetModuleArguments.INVOICE_MAIL);
            String email = coreEvent.getmExtra().getString("EVENT_ARGUMENTS");
            invoiceBottomSheetModuleArguments.setEmail(email);
            getview().showProgress("");
            // The boolean stored under print__semail becomes the single key of the map set on the
            // arguments, giving {true=email} or {false=email}; it also selects which analytics
            // event is logged below.
            boolean status = coreEvent.getmExtra().getBoolean("print__semail");
            HashMap<Boolean, String> mMap = new HashMap<>();
            mMap.put(status, email);
            invoiceBottomSheetModuleArguments.setStoreOrCustomer(mMap);
            if (isOnHold) {
                NowAnalytics.nowAnalyticsClickEvents("hld_label_btmnav_email__click");
            } else {
                NowAnalytics.nowAnalyticsClickEvents(status ? "print__semail" : "print__cemail");
            }
            presenter.load(invoiceBottomSheetModuleArguments);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.e("TAG", "onDismiss");
        super.onDismiss(dialog);
        // Sent on every dismissal, whatever the outcome.
        CoreEvent coreEvent = new CoreEvent(ON_BOTTOM_SHEET_DISMISSED, new Bundle());
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        
        // Show video recording dialog if operation was successful and it's a package confirmation
        if (isOperationSuccessful && invoiceBottomSheetModuleArguments != null && 
            invoiceBottomSheetModuleArguments.isFromPackageConfirmation() && 
            presenter.shouldShowRecordDialog()) {
            
            // presenter.shouldShowRecordDialog() is true only if the background consignment fetch
            // has already finished with video enabled and no saved video path; a fetch that has
            // not answered yet leaves it false.
            RecordPackingVideoDialog videoDialog = new RecordPackingVideoDialog();
            Bundle bundle = new Bundle();
            bundle.putString("consignmentId", invoiceBottomSheetModuleArguments.getConsignmentId());
            bundle.putString("fcid", fcId); // FC ID as held in the email field before DONE_EVENT sets an email
            videoDialog.setArguments(bundle);
            // Shown on the parent fragment manager because this sheet is itself being dismissed.
            videoDialog.show(getParentFragmentManager(), RecordPackingVideoDialog.class.getName());
        }
    }
}
