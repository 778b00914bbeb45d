/*
 * Binds an OrderDetailDeliveryHeader row to its layout and turns a tap on the invoice button into
 * a print bottom-sheet event. init looks up the views and wires the click listener. update stores
 * the row and copies its texts and visibility flags onto the views. The click handler then reads
 * the stored row's consignment id, so update must have run before a click. The event and its
 * arguments are built on the first click and kept in fields for later clicks.
 */
package com.prisarel.storeapp.fulfilment.orderdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class OrderDetailDeliveryHeaderView extends BaseModelView<OrderDetailDeliveryHeader> {

    TextView deliveryInfo;
    TextView deliveryType;
    TextView additionalInfo;
    TextView serialNumber;
    AppCompatTextView invoiceButtonView;
    CoreEvent event;
    InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments;


    public OrderDetailDeliveryHeaderView(View view) {
        super(view);
    }

    @Override
    protected void init() {
        super.init();
        serialNumber = view.findViewById(R.id.text_serial_num);
        deliveryType = view.findViewById(R.id.text_delivery_type);
        deliveryInfo = view.findViewById(R.id.text_delivery_date);
        additionalInfo = view.findViewById(R.id.text_additional_info);
        invoiceButtonView = view.findViewById(R.id.cta_invoice);
        invoiceButtonView.setOnClickListener((View v) -> dispatchInvoiceEvent());
    }

    @Override
    public void update(OrderDetailDeliveryHeader data) {
        // Kept so dispatchInvoiceEvent can read the consignment id of whichever row this view
        // currently shows.
        this.data = data;
        serialNumber.setText(data.serialNumberText);
        deliveryType.setText(data.header);
        additionalInfo.setText(data.subHeader);
        deliveryInfo.setText(data.deliveryInfo);
        invoiceButtonView.setText(R.string.invoice);
        // The three visibility values are View constants chosen by OrderDetailsMapper, so the date
        // is hidden whenever the invoice button is shown.
        invoiceButtonView.setVisibility(data.invoiceVisibility);
        deliveryInfo.setVisibility(data.dateVisibility);
        additionalInfo.setVisibility(data.subHeaderVisibility);
    }

    private void dispatchInvoiceEvent() {
        String customerEmail = UserManager.getInstance().getAccountData().getEmail();
        String customerMobile = UserManager.getInstance().getAccountData().getPhone();
        String email = AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId();
        // The first click builds the argument object and puts it in a Bundle under
        // EVENT_ARGUMENTS. Later clicks reuse the same event and only refresh the store and
        // customer emails and the consignment id, which matters when the view is rebound to
        // another row.
        if (event == null) {
            Bundle bundle = new Bundle();
            String txt_invoice = getResources().getString(R.string.txt_invoice);
            invoiceBottomSheetModuleArguments = new InvoiceBottomSheetModuleArguments(txt_invoice, data.consignmentId, email, customerEmail, 31, 52,customerMobile);
            bundle.putParcelable("EVENT_ARGUMENTS", invoiceBottomSheetModuleArguments);
            event = new CoreEvent("PRINT_BOTTOM_SHEET_EVENT", bundle);
        } else {
            invoiceBottomSheetModuleArguments.setEmail(email);
            invoiceBottomSheetModuleArguments.setCustomerEmail(customerEmail);
            InvoiceBottomSheetModuleArguments parcelable = event.getmExtra().getParcelable("EVENT_ARGUMENTS");
            parcelable.setConsignmentId(data.consignmentId);
        }
        CoreLib.getmDispatcher().dispatchEvent(event);

    }

    @Override
    protected int getLayout() {
        return R.layout.order_detail_delivery_header_layout;
    }


}
