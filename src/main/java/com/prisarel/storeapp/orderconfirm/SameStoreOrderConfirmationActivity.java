/*
 * Order-confirmation activity for the same-store flow. If the brand config needs a POS invoice and
 * the order has same-store products, it first shows PosInvoiceDialog, and the
 * POS_INVOICE_DONE_EVENT reply stores the invoice number and pushes OrderConfirmFragment.
 * Otherwise the fragment is pushed at once. While the activity is resumed it also answers
 * ORDER_ID_CLICK by opening the fulfilment details screen and PRINT_BOTTOM_SHEET_EVENT by showing
 * the invoice bottom sheet.
 */
package com.prisarel.storeapp.orderconfirm;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.appui.activity.fragmentstack.FragmentStackActivityArguments;
import com.prisarel.appui.orderconfirm.OrderConfirmationActivity;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.FulfilmentActivity;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetDialog;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.prisarel.storeapp.orderconfirm.posinvoice.PosInvoiceDialog;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.google.gson.Gson;

public class SameStoreOrderConfirmationActivity extends OrderConfirmationActivity {

    /**
     * Passed as a class-name string inside FragmentArguments to FulfilmentActivity.
     */
    final String classFragment = "com.prisarel.storeapp.fulfilment.order.details.OrderDetailsFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the same-store flow is off, neither the dialog nor the details fragment is added
        // here.
        if (AgentManager.getInstance().getAccountData().getBrandConfig().isSameStoreFlow()) {
            if (AgentManager.getInstance().getAccountData().getBrandConfig().isPosRequired() && !getComponentArgument().getSameStoreProducts().isEmpty()) {
                // The dialog is looked up by the same tag showPosDialog uses, so a dialog already
                // in the fragment manager is not shown a second time.
                if (getSupportFragmentManager().findFragmentByTag(PosInvoiceDialog.class.getName()) == null) {
                    showPosDialog();
                }
            } else {
                loadDetails();
            }
        }
    }

    @Override
    protected void onBindView() {
        // Both flags are set before super.onBindView. With a store order in the same-store flow,
        // the store-pick text is hidden and the pickup-message flag is true. Outside that flow it
        // is the other way round.
        getview().toggleStorePickText(getComponentArgument().isHasStoreOrder() && !AgentManager.getInstance().getAccountData().getBrandConfig().isSameStoreFlow());
        getComponentArgument().setShowStorePickupMessage(getComponentArgument().isHasStoreOrder() && AgentManager.getInstance().getAccountData().getBrandConfig().isSameStoreFlow());
        super.onBindView();
    }

    /**
     * Pushes OrderConfirmFragment as a non-root entry into content_frame, passing the arguments
     * field under COMPONENT_ARGUMENTS so the fragment sees any POS invoice number set in onEvent.
     */
    private void loadDetails() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", arguments);
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = OrderConfirmFragment.class;
        transaction.isRoot = false;
        transaction.mFrameId = R.id.content_frame;
        transaction.mParameters = bundle;
        getmFragmentManager().push(transaction);
    }

    private void showPosDialog() {
        PosInvoiceDialog dialog = new PosInvoiceDialog();
        dialog.setCancelable(false);
        // The dialog is non-cancelable and tagged with its class name, matching the check in
        // onCreate.
        dialog.setStyle(2, R.style.AppTheme_Dialog_Transulent);
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", getComponentArgument());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), PosInvoiceDialog.class.getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals match the additions in onResume, so the two events are handled only while
        // the activity is in the foreground.
        CoreLib.getmDispatcher().removeEventListener("POS_INVOICE_DONE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("PRINT_BOTTOM_SHEET_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("POS_INVOICE_DONE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("PRINT_BOTTOM_SHEET_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {

        // The POS event type is matched without regard to case and the others exactly. The invoice
        // number is stored on the arguments before loadDetails, so the fetch sends it as posId.
        if (event.getType().equalsIgnoreCase("POS_INVOICE_DONE_EVENT")) {
            String posIncoice = ((CoreEvent)event).getmExtra().getString("ARGUMENTS");
            arguments.setPosInvoiceNumber(posIncoice);
            loadDetails();
        } else if (event.getType().equals("ORDER_ID_CLICK")) {
            String orderId = ((CoreEvent) event).getmExtra().getString("DATA");
            // The order id is trimmed for the title, and ConsignmentDetailsParams is serialized to
            // JSON with Gson for the fragment arguments.
            String orderTitle = String.format(getString(R.string.order_id), orderId.trim());
            Intent intent = new Intent(this, FulfilmentActivity.class);
            ConsignmentDetailsParams params = new ConsignmentDetailsParams(orderId,
                    "PLACED_ORDERS_BY_STORE", orderTitle);
            FragmentStackActivityArguments.FragmentArguments argument = new FragmentStackActivityArguments.FragmentArguments(classFragment, new Gson().toJson(params), "PLACED_ORDERS_BY_STORE");
            intent.putExtra("COMPONENT_ARGUMENTS", new FragmentStackActivityArguments("", "", argument));
            startActivity(intent);
        } else if(event.getType().equals("PRINT_BOTTOM_SHEET_EVENT")){
            InvoiceBottomSheetModuleArguments args = (InvoiceBottomSheetModuleArguments) ((CoreEvent)event).getmExtra().get("EVENT_ARGUMENTS");
            launchPrintDialog(args);
        }else {
            // Every event not handled above goes to the superclass.
            super.onEvent(event);
        }

    }


    /**
     * Shows InvoiceBottomSheetDialog, tagged with its class name, with the given arguments under
     * COMPONENT_ARGUMENTS.
     */
    public void launchPrintDialog(InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments) {
        InvoiceBottomSheetDialog dialog = new InvoiceBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", invoiceBottomSheetModuleArguments);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), InvoiceBottomSheetDialog.class.getName());
    }
}
