/*
 * Drives navigation for the consignment details screen. It builds bottom-sheet chip dialogs for
 * rejecting or accepting and packaging items, launches the barcode scan activity for item or
 * package scans, and reacts to dispatcher events by swapping fragments on the host activity's
 * fragment stack. Both chip dialogs go through one private helper, which sets the title layout and
 * parcels the arguments under "COMPONENT_ARGUMENTS". Scans are started from a caller fragment, so
 * results come back to it tagged with the request codes below. Events are handled only between
 * addEventListeners and removeEventListeners, which add and remove the same four event types, and
 * the shared params object is both changed here and handed to pushed fragments.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.appui.dialog.bottomselectiondialog.SelectableChipDialogArguments;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.onhold.OnHoldFragment;
import com.prisarel.storeapp.fulfilment.onhold.OrderOnHoldFragment;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.assigned.packaging.PackageConfirmationFragment;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.PackageRejectReasonDialog;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.ScanActivity;
import com.prisarel.storeapp.invoicebottmsheetmodule.PdfOpenHelper;
import com.prisarel.storeapp.navigator.MenuNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

import java.util.List;

public class ConsignmentDetailsNavigator extends MenuNavigator<AtomicActivity, ConsignmentDetailsParams> {

    /**
     * Request codes handed to startActivityForResult, so the calling fragment can tell an item
     * scan result from a package scan result in onActivityResult.
     */
    public static final int SCAN_REQUEST = 1;
    public static final int PACKAGE_SCAN_REQUEST = 2;
    public static final int ITEM_ATTRIBUTE_REQUEST = 3;

    public ConsignmentDetailsNavigator(AtomicActivity navigator, ConsignmentDetailsParams params) {
        super(navigator, params);
    }

    /**
     * Opens the reject dialog with the reject reasons from the agent's consignment config. It
     * shows a free-text input that is not validated and has the camera turned off.
     */
    public void showRejectReasons() {
        try {
            List<ChipTransform> selectableTransformList = AgentManager.getInstance().getAccountData().getConsignmentConfig().getRejectReason();
            String dialogTitle = navigator.getResources().getString(R.string.txt_reject_item);
            String dialogSubTitle = navigator.getResources().getString(R.string.txt_reject_sub_title);
            String errorText = navigator.getResources().getString(R.string.text_reject_error);
            String inputTitle = navigator.getResources().getString(R.string.text_reject_input);

            SelectableChipDialogArguments args = new SelectableChipDialogArguments(selectableTransformList,
                    dialogTitle, 2, dialogSubTitle);
            args.setErrorText(errorText);
            args.setShowInput(true);
            args.setInputTitle(inputTitle);
            args.setValidateInput(false);
            args.setCamera(false);

            showChipSelectionDialog(args);
        } catch (Exception e) {
            showToast(navigator.getString(R.string.msg_some_error));
        }
    }

    /**
     * Opens the accept/packaging dialog only when the consignment config reports a package option;
     * otherwise the call does nothing at all. The chip list comes from the packaging options
     * looked up by key. A store pick hides that list and records the flag in the shared params for
     * later steps. When needInputScan is set, a validated input with camera scanning is also
     * shown.
     */
    public void showPackageOption(boolean isStorePick, boolean needInputScan, String inputTitleExtra, String key, String packageId) {
        if (AgentManager.getInstance().getAccountData().getConsignmentConfig().hasPackageOption()) {
            String dialogTitle = navigator.getResources().getString(R.string.txt_accept_item);
            String dialogSubTitle = navigator.getResources().getString(R.string.txt_accept_sub_title);
            String errorText = navigator.getResources().getString(R.string.text_accept_error);
            String inputTitle = navigator.getResources().getString(R.string.text_accept_input);
            String inputError = navigator.getResources().getString(R.string.text_accept_input_error);
            List<ChipTransform> selectableTransformList = AgentManager.getInstance().getAccountData().getConsignmentConfig().getPackagingOption().get(key);
            SelectableChipDialogArguments args = new SelectableChipDialogArguments(selectableTransformList,
                    dialogTitle, 1, dialogSubTitle);
            args.setPackageId(packageId);
            args.setListVisibility(isStorePick ? View.GONE : View.VISIBLE);
            args.setErrorText(errorText);
            // Set status of storePick.
            params.setStorePick(isStorePick);
            // Only the scan-input case turns on validation and the camera; without it the dialog
            // shows the chip list alone.
            if (needInputScan) {
                args.setShowInput(true);
                args.setInputError(inputError);
                args.setInputTitle(inputTitle);
                args.setInputTitleExtra(inputTitleExtra);
                args.setValidateInput(true);
                args.setCamera(true);
            }
            showChipSelectionDialog(args);
        }
    }

    /**
     * Shared by both chip dialogs: it fixes the title layout, attaches the arguments and shows the
     * dialog tagged with its class name.
     */
    private void showChipSelectionDialog(SelectableChipDialogArguments args) {
        args.setTitleLayoutResourceFile(R.layout.bottomsheet_title_layout);
        PackageRejectReasonDialog dialogFragment = new PackageRejectReasonDialog();
        // A newly created fragment has no arguments, so a Bundle must be set before getArguments()
        // can be written to.
        dialogFragment.setArguments(new Bundle());
        dialogFragment.getArguments().putParcelable("COMPONENT_ARGUMENTS", args);
        dialogFragment.show(navigator.getSupportFragmentManager(), PackageRejectReasonDialog.class.getName());
    }

    /**
     * Launches an item scan that is validated against the expected barcodes. Manual entry is
     * blocked only when the screen title equals the "process consignment" string and the brand
     * config does not allow a manual QC pass. The title is compared with equals on
     * params.getTitle(), so a null title throws here.
     */
    public void showScanActivity(String expectedBarcodes, List<String> expectedScanResultList, Fragment fragment) {
        ScanAndShopArgument scanAndShopArgument = new ScanAndShopArgument(false, CoreLib.getAppContext().getString(R.string.scan_to_accept_small));
        scanAndShopArgument.setValidateScan(true);
        scanAndShopArgument.setExpectedScanResult(expectedBarcodes);
        scanAndShopArgument.setExpectedScanResultList(expectedScanResultList);

        if ((params.getTitle().equals(CoreLib.getAppContext().getString(R.string.process_consignment)) && !AgentManager.getInstance()
                .getAccountData().getBrandConfig().isQCPassManualEnabled())) {
            scanAndShopArgument.setStopManualEntry(true);
        }

        Intent intent = new Intent(navigator, ScanActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", scanAndShopArgument);
        // Brings an already running ScanActivity to the front instead of stacking a second
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Started from the fragment rather than the activity, so the result reaches that
        // fragment's onActivityResult with SCAN_REQUEST.
        fragment.startActivityForResult(intent, SCAN_REQUEST);
    }

    /**
     * Launches a package scan with its own title, scan message and manual-entry hint. No
     * validation or expected results are set, so any scanned value comes back under
     * PACKAGE_SCAN_REQUEST.
     */
    public void showPackageScanActivity(Fragment fragment) {
        ScanAndShopArgument scanAndShopArgument = new ScanAndShopArgument(false, navigator.getString(R.string.txt_package_scan_title));
        scanAndShopArgument.setHelperIconVisibility(false);
        scanAndShopArgument.setScanTitle(navigator.getString(R.string.txt_package_scan_message));
        scanAndShopArgument.setManualEntryTitle(navigator.getString(R.string.txt_package_scan_hin_pack_invoice));


        Intent intent = new Intent(navigator, ScanActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", scanAndShopArgument);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        fragment.startActivityForResult(intent, PACKAGE_SCAN_REQUEST);
    }

    @Override
    public void addEventListeners() {
        // The parent listeners are registered first; removeEventListeners mirrors this, so each
        // registered type is removed again.
        super.addEventListeners();
        CoreLib.getmDispatcher().addEventListener("SHOW_PACKAGE_CONFIRMATION_DIALOG", this);
        CoreLib.getmDispatcher().addEventListener("PDF_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("ON_HOLD", this);
        CoreLib.getmDispatcher().addEventListener("ORDER_ON_HOLD", this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("SHOW_PACKAGE_CONFIRMATION_DIALOG", this);
        CoreLib.getmDispatcher().removeEventListener("PDF_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("ON_HOLD", this);
        CoreLib.getmDispatcher().removeEventListener("ORDER_ON_HOLD", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("SHOW_PACKAGE_CONFIRMATION_DIALOG")) {
            // Pops the current top fragment first, so the package confirmation screen replaces it
            // instead of stacking above it.
            navigator.getmFragmentManager().pop();
            Bundle args = new Bundle();
            args.putParcelable("COMPONENT_ARGUMENTS", params);
            FragmentTransaction fragmentTransaction = new FragmentTransaction();
            fragmentTransaction.mFragmentClass = PackageConfirmationFragment.class;
            fragmentTransaction.mFrameId = R.id.content_frame;
            fragmentTransaction.mParameters = args;
            navigator.getmFragmentManager().push(fragmentTransaction);
        } else if (event.getType().equals("PDF_EVENT")) {
            // The cast assumes PDF_EVENT is always dispatched as a CoreEvent; any other Event type
            // would throw ClassCastException.
            PdfOpenHelper.handlePdfEvent((CoreEvent) event, navigator);
        } else if (event.getType().equals("ON_HOLD")) {
            launchOnHoldDialog();
        } else if (event.getType().equals("ORDER_ON_HOLD")) {
            CoreEvent coreEvent = (CoreEvent) event;
            launchOrderOnHoldDialog(coreEvent.getmExtra());
        } else
            super.onEvent(event);
    }

    /**
     * Pushes the hold screen on top of the current fragment without popping it, passing only the
     * consignment id as its argument.
     */
    private void launchOnHoldDialog() {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.isRoot = false;
        fragmentTransaction.mFrameId = R.id.content_frame;
        fragmentTransaction.mParameters = new Bundle();
        fragmentTransaction.mParameters.putString("COMPONENT_ARGUMENTS", params.getId());
        fragmentTransaction.mFragmentClass = OnHoldFragment.class;
        navigator.getmFragmentManager().push(fragmentTransaction);
    }


    /**
     * Reuses the event's extra bundle and adds the consignment id to it, so a null extra throws at
     * putString. Pops the current fragment first, unlike launchOnHoldDialog.
     */
    private void launchOrderOnHoldDialog(Bundle bundle) {
        navigator.getmFragmentManager().pop();
        bundle.putString("COMPONENT_ARGUMENTS", params.getId());
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = OrderOnHoldFragment.class;
        fragmentTransaction.mFrameId = R.id.content_frame;
        fragmentTransaction.mParameters = bundle;
        navigator.getmFragmentManager().push(fragmentTransaction);
    }

}
