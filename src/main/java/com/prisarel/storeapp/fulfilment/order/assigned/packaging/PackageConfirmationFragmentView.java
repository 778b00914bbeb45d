/*
 * Holds the widgets of the package confirmation screen and wires its print-invoice button to
 * dispatch a PRINT_BOTTOM_SHEET_EVENT through CoreLib's dispatcher. init looks up the four text
 * views in package_confirmation_view_layout and sets the click listener. update, called by
 * PackageConfirmationFragment on bind, shows the consignment id and prepares the invoice arguments
 * carried by the event.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.packaging;

import android.os.Bundle;
import android.widget.TextView;

import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class PackageConfirmationFragmentView extends ClosableTitleView {
    TextView printInvoiceBtn;
    TextView consignmentIdText;
    TextView messageText;
    TextView acceptedText;
    InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments;
    /**
     * Created once per view with an empty Bundle; update fills its extras, and every button click
     * dispatches this same instance.
     */
    final CoreEvent coreEvent = new CoreEvent("PRINT_BOTTOM_SHEET_EVENT", new Bundle());
    public void update(String consignmentId){
        // append keeps any text the label already has, so the id follows it.
        consignmentIdText.append(consignmentId);
        // Arguments are built only on the first call, which needs an inflated view for its context
        // and the store email from AgentManager's account data; they are stored in the event
        // extras under EVENT_ARGUMENTS.
        if(invoiceBottomSheetModuleArguments == null){
            invoiceBottomSheetModuleArguments = new InvoiceBottomSheetModuleArguments(view.getContext().getString(R.string.shipping_invoice),consignmentId, AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId(),
                    null,31,52,null,true);
            coreEvent.getmExtra().putParcelable("EVENT_ARGUMENTS", invoiceBottomSheetModuleArguments);
        } else{
            // Later calls only set the new consignment id on the arguments already built.
            invoiceBottomSheetModuleArguments.setConsignmentId(consignmentId);
        }
    }

    @Override
    protected void init() {
        super.init();
        consignmentIdText = view.findViewById(R.id.consignment_id_text);
        printInvoiceBtn = view.findViewById(R.id.print_invoice_btn);
        messageText = view.findViewById(R.id.shipping_description_text);
        acceptedText = view.findViewById(R.id.accepted_text);
        // A click before update has run dispatches the event with no EVENT_ARGUMENTS in its
        // extras.
        printInvoiceBtn.setOnClickListener(view -> CoreLib.getmDispatcher().dispatchEvent(coreEvent));


    }
    @Override
    protected String getEventName() {
        return "POP_EVENT";
    }

    @Override
    protected int getLayout() {
        return R.layout.package_confirmation_view_layout;
    }
}
