/*
 * Shows a dialog that asks for a POS invoice number for an order, listing the same-store products
 * from its arguments in a horizontal strip beside the signed-in user's details. Taps on the
 * button, the keyboard and the camera in PosInvoiceView arrive as dispatcher events, which this
 * dialog handles only while it is resumed. A camera tap opens ScanActivity, and the scan result
 * fills the input. The outcome goes out as a POS_INVOICE_DONE_EVENT whose bundle holds the entered
 * number, or an empty string when the user skips.
 */
package com.prisarel.storeapp.orderconfirm.posinvoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.appui.orderconfirm.SameStoreProduct;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.ScanActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.dialog.MVDialogFragment;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.logging.AppLogger;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

import java.util.List;

public class PosInvoiceDialog
        extends MVDialogFragment<PosInvoiceView, OrderConfirmationArguments, CommonNavigator> {

    /**
     * Event sent through the CoreLib dispatcher when the dialog finishes. Its bundle's "ARGUMENTS"
     * string is the invoice number, or "" on skip.
     */
    public static final String POS_INVOICE_DONE_EVENT = "POS_INVOICE_DONE_EVENT";


    @Override
    public Class<PosInvoiceView> getViewClass() {
        return PosInvoiceView.class;
    }

    @Override
    protected CommonNavigator getNavigator() {
        return null;
    }

    @Override
    protected void onBindView() {
        String userInfo = UserManager.getInstance().getAccountData().getFormattedUserInfo();
        getview().customerDetails.setText(userInfo);
        updateList(getComponentArgument().getSameStoreProducts());
    }

    /**
     * Builds a fresh adapter, item decoration and horizontal layout manager for the list on each
     * call. The products go to the adapter last, after the RecyclerView already has its adapter
     * and layout manager.
     */
    private void updateList(List<SameStoreProduct> sameStoreProducts) {
        SameStoreProductAdapter sameStoreProductAdapter = new SameStoreProductAdapter(getContext(),
                getPicassoTag());
        // The dimension is in pixels and the int cast drops any fraction, so 24.75 becomes 24. It
        // is used only as the left inset.
        int px = (int) getResources().getDimension(R.dimen.vertical_margin_xxx2_large);
        Rect padding = new Rect(px, 0, 0, 0);
        // Only the first item gets the left margin
        getview().listView.addItemDecoration(new RecyclerItemDecoration(padding) {
            @Override
            protected int getLeft(View view, RecyclerView parent) {
                int position = getPositionForView(view, parent);
                if (position == 0) {
                    return super.getLeft(view, parent);
                }
                // Every item after the first gets no left inset.
                return 0;
            }
        });
        getview().listView.setAdapter(sameStoreProductAdapter);
        getview().listView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        sameStoreProductAdapter.setDataprovider(sameStoreProducts);

    }


    @Override
    protected void onUnbindView() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed here and added back in onResume, so events raised while the
        // scanner or another screen is in front are not handled by this dialog.
        CoreLib.getmDispatcher().removeEventListener(PosInvoiceView.POS_DONE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("CAMERA_CLICK_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(PosInvoiceView.POS_DONE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("CAMERA_CLICK_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // An empty field takes two done taps. The first sets the error and relabels the button
        // Skip. The next tap, with the error still enabled, closes the dialog and reports an empty
        // number.
        if (event.getType().equalsIgnoreCase(PosInvoiceView.POS_DONE_EVENT)) {
            if (getview().posInput.isErrorEnabled()) {
                dismiss();
                dispatchPosDoneEvent("");
            } else if (getview().posInput.getEditText().getText().length() < 1) {
                getview().posInput.setError(getString(R.string.please_add_pos_invoice_number));
                getview().doneButton.setText(R.string.skip);
            } else {
                // With text present and no error, the typed number is sent before the dialog is
                // dismissed.
                AppLogger.debug("PosDialog", getview().posInput.getEditText().getText().toString());
                dispatchPosDoneEvent(getview().posInput.getEditText().getText().toString());
                dismiss();
            }
        } else if (event.getType().equals("CAMERA_CLICK_EVENT")) {
            startScanActivity();
        }
    }

    private void dispatchPosDoneEvent(String posInvoicenumber) {
        Bundle b = new Bundle();
        b.putString("ARGUMENTS", posInvoicenumber);
        CoreEvent coreEvent = new CoreEvent(PosInvoiceDialog.POS_INVOICE_DONE_EVENT, b);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Sets up the shared scan screen for POS numbers, with no helper icon and its own title,
     * message and manual-entry hint. It starts the screen with request code 9, which
     * onActivityResult checks.
     */
    private void startScanActivity() {
        ScanAndShopArgument argument = new ScanAndShopArgument(false, getString(R.string.txt_pos_scan_title));
        argument.setHelperIconVisibility(false);
        argument.setScanTitle(getString(R.string.txt_pos_scan_message));
        argument.setManualEntryTitle(getString(R.string.txt_pos_manual_hint));
        argument.setHintLargeTextSize(false);
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", argument);
        // REORDER_TO_FRONT brings an existing ScanActivity instance forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 9 is applied. The text from the "ARGUMENTS" extra
        // replaces the field, which also relabels the button Done through the text watcher. The
        // error is turned off so the next done tap submits the number instead of skipping.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            String result = data.getStringExtra("ARGUMENTS");
            getview().posInput.getEditText().setText(result);
            getview().posInput.setErrorEnabled(false);
        }
    }
}
