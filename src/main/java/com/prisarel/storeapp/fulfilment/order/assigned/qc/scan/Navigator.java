/*
 * Decides what a completed scan in ScanActivity does. For a DONE_EVENT whose params id is
 * "MANIFEST_CONSIGNMENT_SCAN", it records the optional input mode and returns the event's argument
 * string; every other event goes to the base navigator. Both the product-page path and the
 * add-to-bag path go through validateScannedItem. That check accepts any scan when validation is
 * off, and otherwise only the expected EAN or one of its fallbacks. An accepted scan finishes with
 * RESULT_OK and an "ARGUMENTS" extra, the key PackageRejectReasonDialog reads. A mismatch shows a
 * dialog whose go-back button dispatches FINISH_CONTEXT_EVENT, and ScanActivity closes on that
 * event.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.qc.scan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.product.scanandshop.ScanActivityNavigator;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class Navigator extends ScanActivityNavigator {

    public Navigator(AtomicActivity atomicActivity, ScanAndShopArgument argument) {
        super(atomicActivity, argument);
    }

    @Override
    public void onEvent(Event event) {
        if ("DONE_EVENT".equals(event.getType())) {
            // The id is compared ignoring case; any other id or a null id falls back to the base
            // handling of DONE_EVENT.
            if(params.getId() != null && params.getId().equalsIgnoreCase("MANIFEST_CONSIGNMENT_SCAN")) {
                CoreEvent coreEvent = (CoreEvent) event;
                if (coreEvent.hasExtra()) {
                    if(coreEvent.getmExtra().containsKey("Input")){
                        // "Input" is optional in the extras; when present, it is stored in params,
                        // which travel back to the caller under the "RESULT" extra.
                        int inputMode = coreEvent.getmExtra().getInt("Input");
                        params.setInputMode(inputMode);
                    }
                }
                setResultAndFinish(coreEvent.getmExtra().getString("EVENT_ARGUMENTS"));
            }
            else {
                super.onEvent(event);
            }

        }
        else {
            super.onEvent(event);
        }
    }

    @Override
    protected void loadProductPage(String ean) {
        // Both hooks are overridden, so a scan opens no product page and adds nothing to a bag; it
        // is only checked and returned.
        validateScannedItem(ean);
    }

    @Override
    protected void addToBag(String ean) {
        validateScannedItem(ean);
    }

    private void validateScannedItem(String scanResult) {
        if (params.isValidateScan()) {
            String variantScanResult = null;
            List<String> resultList = params.getExpectedScanResultList();
            // An item without fallback EANs has no list (OrderItem.eanFallback is nullable).
            for(String variantResult : resultList == null ? new ArrayList<String>() : resultList){
                if(variantResult.equals(scanResult)){
                    variantScanResult = variantResult;
                    break;
                }
            }
            // For example, with expected "A" and fallbacks ["B"], a scan of "B" matches through
            // variantScanResult, while a scan of "C" leaves it null and shows the error.
            if (scanResult .equals(params.getExpectedScanResult())|| scanResult.equals(variantScanResult)) {
                setResultAndFinish(scanResult);
            } else {
                showError();
            }
        } else {
            setResultAndFinish(scanResult);
        }
    }

    /**
     * Params go back under "RESULT" and the scanned value under "ARGUMENTS"; setResult must come
     * before finish so that the caller gets it.
     */
    protected void setResultAndFinish(String skuId) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", params);
        intent.putExtra("ARGUMENTS", skuId);
        navigator.setResult(Activity.RESULT_OK, intent);
        navigator.finish();
    }

    private void showError() {
        // With no navigator, neither the dialog nor a result is produced, and the scan is simply
        // dropped.
        if (navigator != null) {
            Resources resources = CoreLib.getAppContext().getResources();
            // The expected EAN is put into the localised message through its format placeholder.
            String message = String.format(resources.getString(R.string.please_scan_ean_accept_the_item), params.getExpectedScanResult());
            final AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(navigator);
            builder.setTitle(resources.getString(R.string.wrong_product_scanned));
            builder.setMessage(message);
            AlertDialog errorDialog = builder.create();
            // Scan again only logs and lets the dialog close, which leaves the scanner open for
            // another try.
            errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.scan_again), (dialog, which) -> AppLogger.debug("", ""));
            // Go back goes through the dispatcher rather than finishing directly; ScanActivity
            // reacts only while it is resumed and listening.
            errorDialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.go_back), (dialog, which) -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null)));
            errorDialog.show();
        }
    }

}
