/*
 * Hosts the invoice-number bottom sheet and reacts to dispatcher events instead of direct calls
 * between its parts. While resumed it listens for four event types. DONE_EVENT, sent by the view's
 * save button, starts the presenter's request. SUCCESS_EVENT, sent by the presenter, shows a
 * toast, asks for the pending list to reload and closes the sheet. CLOSE_SHEET_EVENT just closes
 * it. The dialog, the view and the presenter all work on one shared arguments object.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.prisarel.appui.dialog.MViewstatePDialog;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class EnterInvoiceBottomSheetDialog extends MViewstatePDialog<LoadingViewState,
        EnterInvoiceBottomSheetView, EnterInvoiceBottomSheetPresenter, EnterInvoiceBottomSheetModuleArguments, CommonNavigator>
{
    public static final String ENTER_INVOICE_BOTTOM_SHEET_EVENT = "ENTER_INVOICE_BOTTOM_SHEET_EVENT";
    private EnterInvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments;

    @Override
    public Class<EnterInvoiceBottomSheetView> getViewClass() {
        return EnterInvoiceBottomSheetView.class;
    }

    @Override
    public Class<EnterInvoiceBottomSheetPresenter> getPresenterClass() {
        return EnterInvoiceBottomSheetPresenter.class;
    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read after super.onViewCreated and passed by reference to the view.
        // The invoice number the view writes into them on save is therefore the value this dialog
        // later hands to presenter.load.
        invoiceBottomSheetModuleArguments = getComponentArgument();
        getview().updateViews(invoiceBottomSheetModuleArguments);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Listeners are dropped on pause and re-added in onResume. Events dispatched while the
        // sheet is paused are not handled here, and the dialog is never registered twice.
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_SHEET_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SUCCESS_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();

        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_SHEET_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SUCCESS_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        CoreEvent coreEvent = (CoreEvent) event;
        if (coreEvent.getType().equals("CLOSE_SHEET_EVENT")) {
            dismiss();
        } else if (coreEvent.getType().equals("CLOSE_EVENT")) {
            // nothing to do on close
        }
        else if (coreEvent.getType().equals("SUCCESS_EVENT")) {
            Toast.makeText(CoreLib.getAppContext(), CoreLib.getAppContext().getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
            // No data rides on this event, so an empty bundle is enough to signal that the pending
            // list should reload.
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("REFRESH_PENDING_INVENTORY_LIST", new Bundle()));
            dismiss();
        }
        else if (coreEvent.getType().equalsIgnoreCase("DONE_EVENT")) {
            // Progress stays visible until the presenter's onComplete or onFail hides it.
            getview().showProgress("");
            presenter.load(invoiceBottomSheetModuleArguments);
        }
    }
}
