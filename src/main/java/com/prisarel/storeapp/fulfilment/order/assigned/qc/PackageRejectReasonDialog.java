/*
 * Shows a bottom-sheet chip dialog for picking a package reject reason, and lets the user fill two
 * fields by scanning. While the dialog is resumed it listens for two dispatcher events, and each
 * one starts ScanActivity for a result under its own request code. The result comes back through
 * onActivityResult: a package scan stores its id on the component argument and redraws the view,
 * while a request-code-9 scan writes its text into the comments field. When done is pressed, a
 * stored package id sends the input straight to validation and dispatch; without one, the base
 * class handles done.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.qc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipAdapter;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipSelectionDialogView;
import com.prisarel.appui.dialog.bottomselectiondialog.SelectableChipDialog;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.ScanActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

public class PackageRejectReasonDialog extends SelectableChipDialog<ChipSelectionDialogView, ChipAdapter> {

    /**
     * Request codes for startActivityForResult; of these, only PACKAGE_SCAN_REQUEST is matched in
     * onActivityResult.
     */
    public static final int PACKAGE_REASON_REQUEST = 1;
    public static final int REJECT_REASON_REQUEST = 2;
    public static final int RETURN_REJECT_REASON_REQUEST = 3;
    public static final int RTO_REJECT_REASON_REQUEST = 4;
    public static final int PACKAGE_SCAN_REQUEST = 16;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The style is set in onCreate so that it applies when the base class builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Class<ChipSelectionDialogView> getViewClass() {
        return ChipSelectionDialogView.class;
    }

    @Override
    protected ChipAdapter getAdapter() {
        // The adapter is built from the component argument, so that argument must already be set
        // when the adapter is requested.
        return new ChipAdapter(getContext(), getComponentArgument().getSubTitle(), getComponentArgument().getTitleLayoutResourceFile());
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The view is redrawn from the current argument, which is also how a scanned package id is
        // shown later.
        getview().update(getComponentArgument());
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals match the registrations in onResume, so scan events are handled only
        // while this dialog is in front, and a paused dialog cannot start a scanner.
        CoreLib.getmDispatcher().removeEventListener("LAUNCH_SCAN_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("CAMERA_CLICK_EVENT",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("LAUNCH_SCAN_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("CAMERA_CLICK_EVENT",this);
    }

    @Override
    public void onEvent(Event event) {
        // Other event types go to the base class, which keeps chip selection and done handling
        // working.
        if (event.getType().equals("LAUNCH_SCAN_EVENT")) {
            scanActivity(PACKAGE_SCAN_REQUEST, R.string.txt_package_scan_title, R.string.txt_package_scan_message, R.string.txt_package_scan_hin);
        } else if(event.getType().equals("CAMERA_CLICK_EVENT")){
            scanActivity(9, R.string.txt_pos_scan_title, R.string.txt_pos_scan_message, R.string.txt_pos_manual_hint);
        }
        else {
            super.onEvent(event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The package scan result is taken whatever the resultCode is, but only when data carries
        // a non-empty "ARGUMENTS" id; otherwise the stored package id stays as it was.
        if(requestCode == PACKAGE_SCAN_REQUEST && data != null){
            String id = data.getStringExtra("ARGUMENTS");
            if(id!= null && !id.isEmpty()){
                getComponentArgument().setPackageId(id);
                getview().update(getComponentArgument());
            }
        }else if(resultCode == Activity.RESULT_OK && requestCode == 9){
            String otp = data.getStringExtra("ARGUMENTS");
            getview().getInputView().getCommentsEditTextLayout().setText(otp);
            getview().getInputView().hideError();
        }
    }

    @Override
    protected void handleDoneEvent(){
        // For example, packageId "P1" skips the base done handling and goes straight to
        // validateInputAndDispatch, while a null or "" id falls back to super.
        if(getComponentArgument().getPackageId() != null && !getComponentArgument().getPackageId().isEmpty())
        {
            validateInputAndDispatch();
        }
        else
        {
            super.handleDoneEvent();
        }
    }
    /**
     * The int parameters are string resource ids that are resolved here; the caller's requestCode
     * is what routes the result back to onActivityResult.
     */
    private void scanActivity(int requestCode, int title, int scanTitle, int hint) {
        ScanAndShopArgument params = new ScanAndShopArgument(false, getString(title));
        params.setHelperIconVisibility(false);
        params.setScanTitle(getString(scanTitle));
        params.setManualEntryTitle(getString(hint));
        params.setHintLargeTextSize(false);
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", params);
        // REORDER_TO_FRONT brings a ScanActivity that is already running to the front instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, requestCode);
    }
}
