/*
 * Navigator for fulfilment screens that turns dispatcher events into UI actions: invoice and
 * enter-invoice bottom sheets, a tracking web view, the contact-us screen, a delivery-charges
 * dialog and a PDF fragment pushed on the activity's stack. addEventListeners registers six event
 * type strings, and onEvent switches on the same strings. Any type it does not match falls through
 * to RedirectionNavigator. Dialogs and the pushed fragment receive their arguments under the
 * bundle key "COMPONENT_ARGUMENTS", while incoming events carry them under "EVENT_ARGUMENTS".
 */
package com.prisarel.storeapp.fulfilment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.event.ContactSupportEvent;
import com.prisarel.appui.product.pdp.delivery.charges.DeliveryChargesDialog;
import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.EnterInvoiceBottomSheetDialog;
import com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.EnterInvoiceBottomSheetModuleArguments;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetDialog;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.prisarel.storeapp.invoicebottmsheetmodule.PdfFragment;
import com.prisarel.storeapp.redirection.RedirectionNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class FulfilmentNavigator extends RedirectionNavigator {

    public FulfilmentNavigator(AtomicActivity navigator, RedirectionArguments params) {
        super(navigator, params);
    }

    /**
     * The dialog reads its arguments from "COMPONENT_ARGUMENTS", so the key must match what
     * InvoiceBottomSheetDialog looks up; the tag names the shown fragment in the support fragment
     * manager.
     */
    public void launchPrintDialog(InvoiceBottomSheetModuleArguments params) {
        InvoiceBottomSheetDialog printBottomSheet = new InvoiceBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable("COMPONENT_ARGUMENTS",params);
        printBottomSheet.setArguments(args);
        printBottomSheet.show(navigator.getSupportFragmentManager(), "invoice bottom sheet");

    }

    /**
     * Same pattern as launchPrintDialog, with a separate tag so both sheets can be told apart in
     * the fragment manager.
     */
    public void launchEnterInvoiceDialog(EnterInvoiceBottomSheetModuleArguments params) {
        EnterInvoiceBottomSheetDialog enterInvoiceBottomSheetDialog = new EnterInvoiceBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable("COMPONENT_ARGUMENTS",params);
        enterInvoiceBottomSheetDialog.setArguments(args);
        enterInvoiceBottomSheetDialog.show(navigator.getSupportFragmentManager(), "enter invoice bottom sheet");
    }

    @Override
    public void onEvent(Event event) {
        // Each case string must also be registered in addEventListeners, or the dispatcher never
        // delivers it here; the default branch keeps redirection events working.
        switch (event.getType()) {
            case "PRINT_BOTTOM_SHEET_EVENT":
                // Event types that use extras are assumed to be CoreEvent instances; a different
                // Event subclass under this type fails the cast.
                Bundle extra = ((CoreEvent) event).getmExtra();
                InvoiceBottomSheetModuleArguments params = (InvoiceBottomSheetModuleArguments) extra.get("EVENT_ARGUMENTS");
                launchPrintDialog(params);
                break;
            case "TRACK_EVENT":
                // The consignment id is substituted into the track_consignment format string. For
                // example, a format of "track/%s" and id 42 give "track/42". Both CONSIGNMENT_ID
                // and EVENT_ARGUMENTS must be present, because toString is called on each.
                String url = String.format(CoreLib.getAppContext().getString(R.string.track_consignment), ((CoreEvent) event).getmExtra().get("CONSIGNMENT_ID").toString());
                launchWebView(((CoreEvent) event).getmExtra().get("EVENT_ARGUMENTS").toString(), url, true);
                break;
            case "CONTACT_SUPPORT_EVENT":
                // Analytics is logged before the contact screen opens, and its event id depends on
                // the navigator's params type.
                nowAnalyticsClick();
                // This type must be dispatched as a ContactSupportEvent, because subject and
                // message are read from that class.
                launchContactSupport((ContactSupportEvent) event);
                break;
            case "SHOW_DELIVERY_CHARGES":
                showDeliveryChargesDialog();
                break;
            case "PDF_EVENT":
                handlePdfEvent((CoreEvent) event);
                break;
            case "ENTER_INVOICE_BOTTOM_SHEET_EVENT":
                Bundle enterInvoiceExtra = ((CoreEvent) event).getmExtra();
                EnterInvoiceBottomSheetModuleArguments enterInvoiceArguments = (EnterInvoiceBottomSheetModuleArguments) enterInvoiceExtra.get("EVENT_ARGUMENTS");
                launchEnterInvoiceDialog(enterInvoiceArguments);

                break;
            default:
                super.onEvent(event);
        }
    }

    private void showDeliveryChargesDialog() {
        DeliveryChargesDialog deliveryChargesDialog = new DeliveryChargesDialog();
        // STYLE_NORMAL with BaseTheme gives the dialog the app theme instead of the default dialog
        // look; the class name serves as its fragment tag.
        deliveryChargesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        deliveryChargesDialog.show(navigator.getSupportFragmentManager(), DeliveryChargesDialog.class.getName());
    }

    private void launchContactSupport(ContactSupportEvent event) {
        // Subject and message from the event become ContactUsArguments, passed to
        // ContactUsActivity under "COMPONENT_ARGUMENTS".
        Intent intent = new Intent(navigator, ContactUsActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", new ContactUsArguments(event.getSubject(), event.getMessage()));
        navigator.startActivity(intent);
    }

    @Override
    public void addEventListeners() {
        // The superclass registers its own types first; the six calls below must stay in step with
        // removeEventListeners and with the switch in onEvent.
        super.addEventListeners();
        CoreLib.getmDispatcher().addEventListener("PRINT_BOTTOM_SHEET_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("TRACK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CONTACT_SUPPORT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SHOW_DELIVERY_CHARGES", this);
        CoreLib.getmDispatcher().addEventListener("PDF_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("ENTER_INVOICE_BOTTOM_SHEET_EVENT",this);
    }

    @Override
    public void removeEventListeners() {
        // Removes exactly the six types added in addEventListeners; a type left out here would
        // keep this navigator registered with the dispatcher.
        super.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("PRINT_BOTTOM_SHEET_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("TRACK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CONTACT_SUPPORT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SHOW_DELIVERY_CHARGES", this);
        CoreLib.getmDispatcher().removeEventListener("PDF_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("ENTER_INVOICE_BOTTOM_SHEET_EVENT",this);
    }

    /**
     * Unlike the dialogs, the PDF view is pushed as a full fragment into content_frame on the
     * activity's own fragment stack, and the event's "COMPONENT_ARGUMENTS" parcelable is copied
     * through unchanged.
     */
    private void handlePdfEvent(CoreEvent event) {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = PdfFragment.class;
        transaction.mFrameId = R.id.content_frame;
        transaction.mParameters = new Bundle();
        transaction.mParameters.putParcelable("COMPONENT_ARGUMENTS", event.getmExtra().getParcelable("COMPONENT_ARGUMENTS"));
        navigator.getmFragmentManager().push(transaction);
    }

    private void nowAnalyticsClick() {
        String eventId ;
        // Only the exact type "MISSED" gives missed__rtr_click, and any other type gives
        // rej__rtr_click. equals is called on the type, so it must not be null.
        if (params.getType().equals("MISSED")) {
            eventId = "missed__rtr_click";

        } else {
            eventId = "rej__rtr_click";
        }
        NowAnalytics.getInstance().logEvent(12, null,eventId, null);
    }
}
