/*
 * Shows the scan details for one AWB number on a return or RTO screen, and loads data through the
 * presenter with ScanV2Param objects built from the component arguments. While the fragment is
 * resumed it listens on the CoreLib dispatcher for item clicks, reason picks, list refreshes, EAN
 * verification, video recording and error events, and onPause removes those listeners again. A
 * package click stores its ReversePackageEvent in the `event` field. Later steps (reason
 * selection, the EAN scan result, EAN_VERIFY_SUCCESS) read that field, so they only work after
 * such a click. Load results end in dialogs that finish the activity, go back with a result, or
 * open FetchReturnActivity, whose result reloads the list.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.dialog.bottomselectiondialog.BottomSheetSelectionEvent;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.fetchreturn.FetchReturnActivity;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ReturnFragmentArguments;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload.PreviewUploadVideoArguments;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload.PreviewUploadVideoFragment;
import com.prisarel.storeapp.fulfilment.reversepickup.view.ReversePackageEvent;
import com.prisarel.storeapp.fulfilment.reversepickup.view.ReversePackageNavigator;
import com.prisarel.storeapp.fulfilment.reversepickup.view.ReverseStatusEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Scanv2ListDetailsFragment extends MVPFragment<ScanV2ListDetailsView, ScanV2DetailsPresenter, ReturnFragmentArguments, ReversePackageNavigator> {

    TextView textCartItemCount;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int FETCH_RETURN_REQUEST = 2;
    public static final int EAN_SCAN_REQUEST = 16;
    /**
     * Event type names used with the CoreLib dispatcher, both for listening and for dispatching.
     */
    public static final String LOADING_EVENT = "LOADING_EVENT";
    public static final String ERROR_DIALOG_SHOW = "ERROR_DIALOG_SHOW";
    public static final String EAN_VERIFY_SUCCESS = "EAN_VERIFY_SUCCESS";
    /**
     * The value differs from the constant name, so code that dispatches by literal string must use
     * SHOW_RECORD_DIALOG.
     */
    public static final String NAVIGATE_TO_VIDEO_RECORDING = "SHOW_RECORD_DIALOG";
    public static final String SHOW_PROCESSED_DIALOG = "SHOW_PROCESSED_DIALOG";
    public static final String GOTO_PREVIEW = "GOTO_PREVIEW";
    public static final String GOTO_CAMERA_RECORD = "GOTO_CAMERA_RECORD";
    /**
     * Status values sent in ScanV2Param. RET_QC_FAIL and RET_QC_PASS are used for returns, DAMAGED
     * and INTACT for RTO; which one is chosen depends on whether the clicked action is primary.
     */
    public static final String RET_QC_FAIL = "RET_QC_FAIL";
    public static final String DAMAGED = "DAMAGED";
    public static final String RET_QC_PASS = "RET_QC_PASS";
    public static final String INTACT = "INTACT";
    /**
     * Request code for filter results. Only an OK result with a RESULT parcelable reaches
     * presenter.filter.
     */
    private static final int FILTER_REQUEST = 1;
    public static final String INCREFF_ERROR_DIALOG_SHOW = "INCREFF_ERROR_DIALOG_SHOW";
    /**
     * Set when a recording event is handled, so repeat record events are ignored until the next
     * onResume resets it and dispatches a list refresh.
     */
    boolean isNavigatedToCamera = false;
    /**
     * The last clicked package. It stays null until the first REVERSE_PACKAGE_EVENT, and reason
     * selection, buildScanV2Param, the EAN scan result and EAN_VERIFY_SUCCESS all read it.
     */
    ReversePackageEvent event;
    /**
     * Filled by buildScanV2Param when a reject reason is chosen.
     */
    private ScanV2Param scanV2Param;
    /**
     * Becomes true once a refresh event carries a RETURN_TYPE extra; from then on back closes the
     * activity. Nothing shown here sets it back to false.
     */
    private boolean isBackPressToHome;


    @Override
    protected ReversePackageNavigator getNavigator() {
        return new ReversePackageNavigator(getAtomicActivity(), null);
    }

    @Override
    public Class<ScanV2DetailsPresenter> getPresenterClass() {
        return ScanV2DetailsPresenter.class;
    }

    @Override
    public Class<ScanV2ListDetailsView> getViewClass() {
        return ScanV2ListDetailsView.class;
    }

    @Override
    protected ReturnFragmentArguments getArgumentImplicit(String argument) {
        // Arguments arrive as a JSON string and Gson maps it onto ReturnFragmentArguments.
        return new Gson().fromJson(argument, ReturnFragmentArguments.class);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // A null result means nothing has been loaded yet. When a result already exists, for
        // example after the view is rebuilt, only the progress is hidden and no new request is
        // made.
        if (null == presenter.getResult()) {
            // The first load carries the AWB number plus page type, subtype and input mode, all
            // taken from the arguments.
            ScanV2Param scanV2Param = new ScanV2Param(getComponentArgument().getAwbNumber());
            scanV2Param.setPageType(getComponentArgument().getType());
            scanV2Param.setSubType(getComponentArgument().getSubType());
            scanV2Param.setInputMode(getComponentArgument().getInputMode());
            // Loads once the screen is resumed: the answer's SHOW_RECORD_DIALOG or
            // SHOW_PROCESSED_DIALOG is heard only from onResume on.
            getview().getView().post(() -> presenter.load(scanV2Param));
        } else {
            getview().hideProgress();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view's toolbar becomes the action bar, with the argument title and a back chevron as
        // the home-as-up icon.
        getAtomicActivity().setSupportActionBar(getview().getToolBarView().getToolbar());
        getAtomicActivity().setTitle(getComponentArgument().getTitle());
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent event) {
        super.onPresenterLoadFinished(event);
        // Rebuilds the options menu once a load finishes, so the menu is created again with the
        // loaded data present.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, home-as-up included, is handed to the navigator and always reported as
        // handled.
        navigator.onMenuSelected(item);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_REQUEST && resultCode == Activity.RESULT_OK) {
            presenter.filter(data.getParcelableExtra("RESULT"));
        } else if (requestCode == FETCH_RETURN_REQUEST) {
            // After fetching a return, an OK result shows progress and repeats the first load with
            // the same four values. Any other result closes the activity.
            if (resultCode == Activity.RESULT_OK) {
                getview().showProgress("");
                ScanV2Param scanV2Param = new ScanV2Param(getComponentArgument().getAwbNumber());
                scanV2Param.setPageType(getComponentArgument().getType());
                scanV2Param.setSubType(getComponentArgument().getSubType());
                scanV2Param.setInputMode(getComponentArgument().getInputMode());
                presenter.load(scanV2Param);
            } else {
                getActivity().finish();
            }
        } else if (requestCode == EAN_SCAN_REQUEST) {
            // Only an OK result with a non-null ARGUMENTS string counts; that string is the
            // scanned barcode. Any other EAN result is dropped without reaching super.
            if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("ARGUMENTS") != null) {
                handleEanScannedEvent(data.getStringExtra("ARGUMENTS"));
                return;
            }
        } else {
            // Request codes not handled here go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleEanScannedEvent(String barCodeId) {
        ScanV2Param scanV2Param = new ScanV2Param();
        // The identifier name follows the stored click's reverse type: "return" in any letter case
        // gives ReturnId, and anything else (for example "RTO") gives ConsignmentId.
        scanV2Param.setIdentifierName(event.getReverseType().equalsIgnoreCase("return") ? "ReturnId" : "ConsignmentId");
        scanV2Param.setIdentifierValue(getIdentifierValue());
        scanV2Param.setScannedEanValue(barCodeId);
        // This param has no AWB and the fixed reverse type verify_ean_number. The
        // EAN_VERIFY_SUCCESS case in onEvent later resumes the stored item action.
        scanV2Param.setReverseType("verify_ean_number");
        getview().showProgress("");
        presenter.load(scanV2Param);
    }

    private String getIdentifierValue() {
        String identifierValue;
        if (event.getReverseType().equalsIgnoreCase("return")) {
            // Reads the ID from the loaded result and falls back to the AWB number when that ID is
            // null.
            identifierValue = presenter.getResult().getReturnID();
        } else {
            identifierValue = presenter.getResult().getConsignmentID();
        }
        if (null == identifierValue) return getComponentArgument().getAwbNumber();
        return identifierValue;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same ten listeners onResume adds, so no events are handled while the
        // fragment is paused.
        CoreLib.getmDispatcher().removeEventListener(NAVIGATE_TO_VIDEO_RECORDING, this);
        CoreLib.getmDispatcher().removeEventListener(SHOW_PROCESSED_DIALOG, this);
        CoreLib.getmDispatcher().removeEventListener("REVERSE_PACKAGE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("BOTTOM_SHEET_RESULT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SIZE_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("REFRESH_LIST_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(EAN_VERIFY_SUCCESS, this);
        CoreLib.getmDispatcher().removeEventListener(ERROR_DIALOG_SHOW, this);
        CoreLib.getmDispatcher().removeEventListener(INCREFF_ERROR_DIALOG_SHOW, this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, not only on the first one.
        NowAnalytics.getInstance().logScreenView("Return_RTO_Scan",null);
        CoreLib.getmDispatcher().addEventListener(NAVIGATE_TO_VIDEO_RECORDING, this);
        CoreLib.getmDispatcher().addEventListener(ERROR_DIALOG_SHOW, this);
        CoreLib.getmDispatcher().addEventListener(SHOW_PROCESSED_DIALOG, this);
        CoreLib.getmDispatcher().addEventListener("REVERSE_PACKAGE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("BOTTOM_SHEET_RESULT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SIZE_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("REFRESH_LIST_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(EAN_VERIFY_SUCCESS, this);

        // Returning from the camera flow: reload the list
        if (isNavigatedToCamera) {
            isNavigatedToCamera = false;
            // The REFRESH_LIST_EVENT listener was added above before this dispatch, so this
            // fragment receives its own refresh.
            CoreEvent coreEvent = new CoreEvent("REFRESH_LIST_EVENT", null);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        }
        CoreLib.getmDispatcher().addEventListener(INCREFF_ERROR_DIALOG_SHOW, this);

    }

    @Override
    public void onEvent(Event event) {
        // Each type is handled here first, and every event then still reaches super.onEvent.
        String type = event.getType();
        switch (type) {
            case "REVERSE_PACKAGE_EVENT":
                handleReverseItemClickEvent((ReversePackageEvent) event);
                break;
            case "LOAD_STATUS_EVENT":
                // Load status results are always shown as a dialog. An action type of 3 selects
                // the "return not found" variant in showErrorDialog.
                ReverseStatusEvent reverseStatusEvent = (ReverseStatusEvent) event;
                showErrorDialog(reverseStatusEvent);
                break;
            case "BOTTOM_SHEET_RESULT_EVENT":
                // Logs the non-sale reason pick, then routes the chosen chip by request type.
                NowAnalytics.getInstance().logEvent("ret_rto_scan_conspg_nonsale_reason");
                BottomSheetSelectionEvent sheetSelectionEvent = (BottomSheetSelectionEvent) event;
                setReturnRejectReason(sheetSelectionEvent);
                break;

            case "REFRESH_LIST_EVENT":
                // Only the first refresh with a RETURN_TYPE extra flips the back behaviour; later
                // refreshes leave it set.
                if (!isBackPressToHome && event.hasExtra()
                        && ((CoreEvent) event).getmExtra().containsKey("RETURN_TYPE")) {
                    isBackPressToHome = true;
                }

                // Work runs on the UI thread because the event may arrive from elsewhere. The old
                // result is cleared, and the new param sets only the AWB number, without page
                // type, subtype or input mode.
                requireActivity().runOnUiThread(() -> {
                    getview().showProgress("");
                    presenter.getResult().clear();
                    ScanV2Param scanV2Param = new ScanV2Param(getComponentArgument().getAwbNumber());
                    presenter.load(scanV2Param);
                });
                break;
            case EAN_VERIFY_SUCCESS:
                // Resumes the action stored from the last click, using the reason and status that
                // were saved in the arguments before the scan started.
                fillScanV2ParamAndLoad(this.event, getComponentArgument().getChipTransform(), getComponentArgument().getStatus());
                break;
            case NAVIGATE_TO_VIDEO_RECORDING:
                // Ignores repeat record events until onResume clears the flag.
                if (!isNavigatedToCamera) {
                    CoreEvent coreEvent = (CoreEvent) event;
                    if (coreEvent.hasExtra() && coreEvent.getmExtra().containsKey("ITEM_NAME")) {
                        // ITEM_NAME is the video file name and ITEM_TYPE is the AWB passed to the
                        // preview.
                        String fileName = coreEvent.getmExtra().getString("ITEM_NAME");
                        String awBNumber = coreEvent.getmExtra().getString("ITEM_TYPE");
                        isNavigatedToCamera = true;
                        // Stale cache is cleared first, so a video left from an earlier day is not
                        // offered for preview.
                        deleteIfVideoFolderIsOld();
                        // When no local file exists, the same extras go out with
                        // GOTO_CAMERA_RECORD. Otherwise a preview fragment is pushed into
                        // content_frame with the file name, its path and the AWB.
                        if (!checkIfVideoAvailInLocal(fileName)) {
                            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(GOTO_CAMERA_RECORD, coreEvent.getmExtra()));
                        } else {
                            FragmentTransaction previewUploadVideoFragmentTransaction = new FragmentTransaction();
                            previewUploadVideoFragmentTransaction.mFragmentClass = PreviewUploadVideoFragment.class;
                            previewUploadVideoFragmentTransaction.mFrameId = R.id.content_frame;
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("COMPONENT_ARGUMENTS", new PreviewUploadVideoArguments(fileName, getFilePath(fileName), 1, awBNumber));
                            previewUploadVideoFragmentTransaction.mParameters = bundle;
                            getAtomicActivity().getmFragmentManager().push(previewUploadVideoFragmentTransaction);
                        }
                    } else {
                        // A record event without ITEM_NAME shows a generic error toast and asks
                        // the host context to finish.
                        view.showToast(view.getResources().getString(R.string.error_something_went_wrong));
                        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null));
                    }
                }
                break;

            case ERROR_DIALOG_SHOW:
                CoreEvent errorEvent = (CoreEvent) event;
                // A DATA string is needed; without one the event is ignored.
                if (errorEvent.hasExtra() && errorEvent.getmExtra().containsKey("DATA")) {
                    String message = errorEvent.getmExtra().getString("DATA");
                    showGenericMessageDialog(message);
                }
                break;

            case SHOW_PROCESSED_DIALOG:
                // A null event selects the "all returns processed" dialog.
                showErrorDialog(null);
                break;


            case INCREFF_ERROR_DIALOG_SHOW:
                // Builds a local status event with the incref_error text. showErrorDialog
                // recognises that text and leaves out the positive button.
                ReverseStatusEvent errorFromINCREFF = new ReverseStatusEvent();
                errorFromINCREFF.setTitle("Error");
                errorFromINCREFF.setMessage(CoreLib.getAppContext().getString(R.string.incref_error));
                requireActivity().runOnUiThread(() -> showErrorDialog(errorFromINCREFF));
                break;

        }
        super.onEvent(event);
    }

    String getFilePath(String fileName) {
        // Builds externalCacheDir/returns/<name>.mp4; for example "X1" becomes .../returns/X1.mp4.
        // It returns an empty string when the folder is missing.
        File videoCacheDirectory = new File(getActivity().getExternalCacheDir(), "returns");
        if (videoCacheDirectory.exists()) {
            String filePath = videoCacheDirectory.getPath() + File.separator + fileName + ".mp4";
            return new File(filePath).getPath();
        }
        return "";
    }

    boolean checkIfVideoAvailInLocal(String fileName) {
        // Checks the same path that getFilePath builds, and gives false when either the folder or
        // the file is missing.
        File videoCacheDirectory = new File(getActivity().getExternalCacheDir(), "returns");
        if (videoCacheDirectory.exists()) {
            String filePath = videoCacheDirectory.getPath() + File.separator + fileName + ".mp4";
            return new File(filePath).exists();
        } else {
            return false;
        }
    }

    void deleteIfVideoFolderIsOld() {
        File videoCacheDirectory = new File(getActivity().getExternalCacheDir(), "returns");
        if (videoCacheDirectory.exists()) {
            // Uses the folder's own last-modified time, not each file's. When that time is not
            // today, every file is removed and then the folder; delete results are not checked.
            if (!android.text.format.DateUtils.isToday(videoCacheDirectory.lastModified())) {
                File[] files = videoCacheDirectory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                videoCacheDirectory.delete();
            }
        }
    }

    private void setReturnRejectReason(BottomSheetSelectionEvent event) {
        ChipTransform chipTransform = event.getTransform();
        // Request type 4 checks the RTO scan list; every other type checks the return list. The
        // chip id is compared as text.
        if (event.getRequestType() == 4) {
            boolean needScan = isScanEnabledForRto(String.valueOf(chipTransform.getId()));
            handleReasonSelection(chipTransform, needScan);
        } else {
            boolean needScan = isScanEnabledForReturn(String.valueOf(chipTransform.getId()));
            handleReasonSelection(chipTransform, needScan);
        }
    }

    private void handleReasonSelection(ChipTransform chipTransform, boolean needScan) {
        // The chip is stored in the arguments before scanning, so EAN_VERIFY_SUCCESS can read it
        // back later.
        getComponentArgument().setChipTransform(chipTransform);
        buildScanV2Param();
        if (needScan) {
            // The scan result comes back through onActivityResult under EAN_SCAN_REQUEST.
            scanActivity(EAN_SCAN_REQUEST, R.string.txt_ean_scan_title, R.string.txt_ean_scan_message, R.string.txt_ean_scan_hin);
        } else {
            fillScanV2ParamAndLoad(this.event, chipTransform, getComponentArgument().getStatus());
        }
    }

    private void buildScanV2Param() {
        scanV2Param = new ScanV2Param(getComponentArgument().getAwbNumber());
        scanV2Param.setChipTransform(getComponentArgument().getChipTransform());
        scanV2Param.setStatus(getComponentArgument().getStatus());
        // Reads the stored click, so a package click must come first.
        scanV2Param.setReverseType(event.getReverseType());
        scanV2Param.setPackageId(getComponentArgument().getPackageId());
    }

    private void handleReverseItemClickEvent(final ReversePackageEvent event) {
        // Saved for the later reason, scan and verification steps.
        this.event = event;
        String reverseType = event.getReverseType();

        // "return" goes to handleReturn. "rto" with the brand's reason flag on goes to handleRto.
        // RTO with the flag off, and any other type, goes to handleRtoDisabled.
        if (isReturn(reverseType)) {
            handleReturn(event);
        } else if (isRtoWithReasonEnabled(reverseType)) {
            handleRto(event);
        } else {
            handleRtoDisabled(event);
        }
    }

    private boolean isReturn(String reverseType) {
        return reverseType.equalsIgnoreCase("return");
    }

    private boolean isRtoWithReasonEnabled(String reverseType) {
        return reverseType.equalsIgnoreCase("rto") &&
                AgentManager.getInstance().getAccountData().getBrandConfig().isRTORejectReasonEnabled();
    }

    private void handleReturn(ReversePackageEvent event) {
        // A primary action on a return means QC fail. Type, package id and RET_QC_FAIL are saved
        // in the arguments before the reason picker opens.
        if (event.isPrimary()) {
            getComponentArgument().setReverseType(event.getReverseType());
            getComponentArgument().setPackageId(event.getId());
            getComponentArgument().setStatus(RET_QC_FAIL);
            navigator.showReturnRejectReasons();
        } else {
            // A secondary action passes QC at once using the first configured accept reason. An
            // empty list would make get(0) throw.
            getComponentArgument().setStatus(RET_QC_PASS);
            List<ChipTransform> consignmentReturnItems = AgentManager.getInstance().getAccountData().getConsignmentConfig().getReturnAcceptReasons();
            fillScanV2ParamAndLoad(event, consignmentReturnItems.get(0), RET_QC_PASS);
        }
    }

    private void handleRto(ReversePackageEvent event) {
        // Primary marks DAMAGED and opens the RTO reason picker. Secondary marks INTACT and loads
        // straight away with no reason.
        String status = event.isPrimary() ? DAMAGED : INTACT;
        getComponentArgument().setStatus(status);

        if (event.isPrimary()) {
            navigator.showRtoRejectReasons();
        } else {
            fillScanV2ParamAndLoad(event, null, INTACT);
        }
    }

    private void handleRtoDisabled(ReversePackageEvent event) {
        // No picker is shown; the status still follows the primary flag and the chip is null.
        String status = event.isPrimary() ? DAMAGED : INTACT;
        getComponentArgument().setStatus(status);
        fillScanV2ParamAndLoad(event, null, getComponentArgument().getStatus());
    }

    private void fillScanV2ParamAndLoad(ReversePackageEvent event, ChipTransform chipTransform, String status) {
        // Updates the arguments so later verification steps see the same chip, type and package
        // id. The request itself carries only the AWB, type, id, status and chip.
        getComponentArgument().setChipTransform(chipTransform);
        getComponentArgument().setReverseType(event.getReverseType());
        getComponentArgument().setPackageId(event.getId());
        ScanV2Param scanV2Param = new ScanV2Param(getComponentArgument().getAwbNumber());
        scanV2Param.setReverseType(event.getReverseType());
        scanV2Param.setPackageId(event.getId());
        scanV2Param.setStatus(status);
        scanV2Param.setChipTransform(chipTransform);
        getview().showProgress("");
        presenter.load(scanV2Param);
    }

    public void showErrorDialog(final ReverseStatusEvent reverseResultEvent) {
        String title, message;
        int buttonText;
        boolean needToFetchReturn = false;
        // Action type 3 adds the fetch-return option and analytics by input mode (1 for camera
        // scan, 2 for manual entry).
        if (reverseResultEvent != null && reverseResultEvent.getActionType() == 3) {
            needToFetchReturn = true;
        }
        // Three variants: null gives processed/done, type 3 gives not found with the item text and
        // scan again, and anything else uses the event's own title, message and scan another.
        if (reverseResultEvent == null) {
            title = CoreLib.getAppContext().getString(R.string.return_processed);
            message = CoreLib.getAppContext().getString(R.string.all_returns_processed);
            buttonText = R.string.done;
        } else if (reverseResultEvent.getActionType() == 3) {
            if (getComponentArgument().getInputMode() == 1) {
                NowAnalytics.getInstance().logEvent("Return_RTO_Scancam_failure");
            } else if (getComponentArgument().getInputMode() == 2) {
                NowAnalytics.getInstance().logEvent("Returns_RTO_Manual_AWB_entry0res");
            }
            title = CoreLib.getAppContext().getString(R.string.return_not_found);
            message = reverseResultEvent.getItem();
            buttonText = R.string.scan_again;
        } else {
            title = reverseResultEvent.getTitle();
            message = reverseResultEvent.getMessage();
            buttonText = R.string.scan_another;
        }
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getActivity());

        // For the incref error text no positive button is set, and the dialog can't be cancelled.
        if (CoreLib.getAppContext().getString(R.string.incref_error).equals(message)) {
            builder.setMessage(message)
                    .setTitle(title)
                    .setCancelable(false);
        } else {
            // Copied into a final local so the lambda can capture it.
            boolean finalNeedToFetchReturn = needToFetchReturn;

            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(buttonText, (dialogInterface, i) -> {
                        if (finalNeedToFetchReturn) {
                            // Starts the background fetch before closing when the return was not
                            // found.
                            presenter.fetchReturnInBackground(getComponentArgument().getAwbNumber());
                        }
                        getActivity().finish();
                    })
                    .setCancelable(false);
        }

        // Any non-null event gets a go-back button, which returns RESULT=true to the caller and
        // finishes.
        if (reverseResultEvent != null) {

            boolean finalNeedToFetchReturn = needToFetchReturn;

            builder.setNegativeButton(R.string.go_back, (dialog, which) -> {
                if (finalNeedToFetchReturn) {
                    presenter.fetchReturnInBackground(getComponentArgument().getAwbNumber());
                }
                Intent intent = new Intent();
                intent.putExtra("RESULT", true);
                getActivity().setResult(FILTER_REQUEST, intent);
                getActivity().finish();

            });

        }
        // Opens FetchReturnActivity with the AWB. Its result is handled under
        // FETCH_RETURN_REQUEST, where OK reloads and anything else finishes.
        if (needToFetchReturn) {
            builder.setNeutralButton(R.string.fetch_return_txt, (dialog, which) -> {
                Intent intent = new Intent(getContext(), FetchReturnActivity.class);
                intent.putExtra("COMPONENT_ARGUMENTS", getComponentArgument().getAwbNumber());
                startActivityForResult(intent, FETCH_RETURN_REQUEST);
            });
        }
        builder.show();
    }

    @Override
    public boolean onBackpressed() {
        // After a RETURN_TYPE refresh, back closes the whole activity.
        if (isBackPressToHome) {
            getActivity().finish();
            return true;
        } else return super.onBackpressed();
    }

    private boolean isScanEnabledForReturn(String reasonId) {
        // Case-insensitive match of the reason id against the brand's list. A null or empty list
        // means no scan.
        ArrayList<String> returnRejectReasons = AgentManager.getInstance().getAccountData().getBrandConfig().getReturnRejectScanReasons();
        if (returnRejectReasons != null && !returnRejectReasons.isEmpty()) {
            for (String r : returnRejectReasons) {
                if (r.equalsIgnoreCase(reasonId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isScanEnabledForRto(String reasonId) {

        // RTO reasons only need a scan when the brand's RTO reason flag is on.
        if (AgentManager.getInstance().getAccountData().getBrandConfig().isRTORejectReasonEnabled()) {
            ArrayList<String> returnRejectReasons = AgentManager.getInstance().getAccountData().getBrandConfig().getRtoRejectScanReasons();
            if (returnRejectReasons != null && !returnRejectReasons.isEmpty()) {
                for (String r : returnRejectReasons) {
                    if (r.equalsIgnoreCase(reasonId)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    private void scanActivity(int requestCode, int title, int message, int hin) {
        // Sets up the scan screen's titles. SINGLE_TOP reuses an instance already at the top.
        ScanAndShopArgument scanAndShopArgument = new ScanAndShopArgument(false, CoreLib.getAppContext().getString(title));
        scanAndShopArgument.setHelperIconVisibility(false);
        scanAndShopArgument.setScanTitle(CoreLib.getAppContext().getString(message));
        scanAndShopArgument.setManualEntryTitle(CoreLib.getAppContext().getString(hin));
        scanAndShopArgument.setHintLargeTextSize(false);
        Intent intent = new Intent(requireContext(), com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.ScanActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", scanAndShopArgument);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, requestCode);
    }

    public void showGenericMessageDialog(String message) {
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(requireContext());

        builder.setMessage(message)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setCancelable(true);

        builder.show();
    }

    // Menu is always kept visible regardless of the requested state
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(true);
    }

    @Override
    protected int getMenu() {
        return R.menu.consignment_detail_fragment_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }


}
