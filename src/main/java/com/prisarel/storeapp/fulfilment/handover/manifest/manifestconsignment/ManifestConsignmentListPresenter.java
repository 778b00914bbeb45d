/*
 * Drives the manifest consignment list: it loads rows through the interactor, keeps the handover
 * button in step with row selection, and reacts to selection and refresh events from the shared
 * dispatcher. A barcode scan deselects the matching row. The removal call sends the same
 * requestParams, whose API type and unselected-ID list are set here. When the removal succeeds,
 * onComplete either opens print options for the first still-selected consignment or broadcasts
 * that manifest generation succeeded.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.handover.manifest.ManifestConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.transform.ManifestConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentAdapter;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.ArrayList;
import java.util.List;

public class ManifestConsignmentListPresenter extends PresenterWithAdapter<AttributeRowTransform, ConsignmentAdapter,
        ManifestContainerListFragmentView, ManifestConsignmentListTransform, ManifestConsignmentListArguments,
        ManifestConsignmentListInteractor> {

    @Override
    protected ConsignmentAdapter getAdapter() {
        return new ConsignmentAdapter(getView().getContentView().getContext(), picassoTag, null, true);
    }

    @Override
    protected List<AttributeRowTransform> getDataProvider() {
        // Null until the interactor has produced a result, so callers that can run before the
        // first load have to check for it.
        return getResult() != null ? getResult().getAttributeRowTransforms() : null;
    }

    @Override
    protected void createInteractor(ManifestConsignmentListArguments parentArgument) {
        interactor = new ManifestConsignmentListInteractor(parentArgument);
    }

    @Override
    protected void onComplete() {
        // Only a completed removal call is handled here; a list load takes the base path, which
        // refreshes the data and then calls updateDataProvider.
        if (requestParams.getAPIType() == ManifestConsignmentListArguments.API_REMOVE_CONSIGNMENT_LIST) {
            // The response can arrive after the view has detached, and both the toast and the
            // resource lookup need a live view.
            if (!didViewAttached()) {
                return;
            }
            showToast(getView().getResources().getString(R.string.remove_consignment_api_success));
            // If any row is still selected, print options open for the first such row, with the
            // screen set to close when they are dismissed; otherwise only the generate-success
            // event goes out.
            String mSelectedConsignmentId = getFirstSelectedItemConsignmentID();
            if (mSelectedConsignmentId != null) {
                dispatchPrintManifestOptionEvent(true, mSelectedConsignmentId);
            } else {
                CoreEvent mEventObj = new CoreEvent("EVENT_GENERATE_MANIFEST_SUCCESS", null);
                CoreLib.getmDispatcher().dispatchEvent(mEventObj);
            }
        } else {
            super.onComplete();
        }
    }

    /**
     * Takes the first selected row in list order, and returns null when no row is selected or no
     * data has loaded.
     */
    protected String getFirstSelectedItemConsignmentID() {
        if (getDataProvider() != null) {
            for (AttributeRowTransform model : getDataProvider()) {
                if (model.isSelected()) {
                    return model.getId();
                }
            }
        }
        return null;
    }

    /**
     * Needs an attached view for the string resource and a logged-in agent whose account has store
     * details, because the store email is read from it.
     */
    public void dispatchPrintManifestOptionEvent(boolean isScreenClosed, String mConsignmentId) {
        Bundle mEventData = new Bundle();
        String mStoreEmail = AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId();
        String mInvoiceType = getView().getResources().getString(R.string.save_manifest);
        mEventData.putParcelable("EVENT_ARGUMENTS", new InvoiceBottomSheetModuleArguments(mInvoiceType, mConsignmentId, mStoreEmail, null, 32, 52, null));
        mEventData.putBoolean("IS_SCREEN_CLOSED_AFTER_DISMISS", isScreenClosed);
        CoreEvent mEventObj = new CoreEvent("PRINT_COURIER_MANIFEST_EVENT", mEventData);
        CoreLib.getmDispatcher().dispatchEvent(mEventObj);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so only the screen in the foreground reacts to
        // dispatcher events; keep both lists the same.
        CoreLib.getmDispatcher().removeEventListener("EVENT_CONSIGNMENT_SELECTION", this);
        CoreLib.getmDispatcher().removeEventListener("REFRESH_LIST_EVENT", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bottom bar stays hidden until data arrives and updateUnSelectionTextAndButton shows
        // it.
        getView().toogleBottomContainerVisiblity(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("EVENT_CONSIGNMENT_SELECTION", this);
        CoreLib.getmDispatcher().addEventListener("REFRESH_LIST_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // Analytics is logged only when the event carries a bundle; a missing SELECTION_VALUE
        // reads as false and logs a deselect. The button state is recomputed in every case.
        if (event.getType().equals("EVENT_CONSIGNMENT_SELECTION")) {
            if (event instanceof CoreEvent) {
                Bundle mBundle = ((CoreEvent) event).getmExtra();
                if (mBundle != null) {
                    boolean mISSelected = mBundle.getBoolean("SELECTION_VALUE");
                    if (mISSelected) {
                        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_CONS_SELECT__CLICK, null);
                    } else {
                        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_CONS_DESELECT__CLICK, null);
                    }
                }
            }
            updateUnSelectionTextAndButton();
        } else if (event.getType().equals("REFRESH_LIST_EVENT")) {
            refresh();
        } else {
            super.onEvent(event);
        }
    }

    @Override
    protected void updateDataProvider() {
        // Every data update re-derives the unselected list and the button state from the fresh
        // rows.
        super.updateDataProvider();
        updateUnSelectionTextAndButton();
    }

    /**
     * With 5 rows all selected the count is 0 and handover is disabled; after one row is scanned
     * the count is 1 and it is enabled.
     */
    private void updateUnSelectionTextAndButton() {
        int mUnselectedCount = getUnSelectionCount();
        getView().toogleBottomContainerVisiblity(true);
        getView().handoverButton.setEnabled(mUnselectedCount == 0 ? false : true);
    }

    protected int getUnSelectionCount() {
        // The list is replaced rather than appended to, so it reflects only the current rows and
        // never keeps IDs from an earlier count; callUpdateManifestAPI sends this list.
        requestParams.setUnselectedConsignmentList(new ArrayList<>());
        int count = 0;
        if (getDataProvider() != null) {
            for (AttributeRowTransform model : getDataProvider()) {
                if (!model.isSelected()) {
                    requestParams.getUnselectedConsignmentList().add(model.getId());
                    count++;
                }
            }
        }
        return count;
    }

    public void refresh() {
        // Resetting the API type to the list load sends the response down the base path in
        // onComplete instead of the removal branch.
        clearContent();
        requestParams.setAPIType(ManifestConsignmentListArguments.API_MANIFEST_CONSIGNMENT_LIST);
        load(requestParams);
    }

    /**
     * True as soon as any selected row has a column whose name is exactly "REPRINT INVOICE"; the
     * match is case-sensitive.
     */
    public boolean showAlertDialog() {
        for (AttributeRowTransform model : getDataProvider()) {
            if (model.isSelected()) {
                for (ConsignmentAttribute attributes : model.getAttributes()) {
                    if (attributes.getColumnName().equals("REPRINT INVOICE")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares the scanned text, ignoring case, with the contents of each row's first two
     * attributes and returns the first matching index, or -1. For example, a scan of "ab12"
     * matches a row whose second attribute is "AB12". Each row must have at least two attributes.
     */
    public int getScannedItemPosition(String mScannedValue) {
        for (int i = 0; i < getDataProvider().size(); i++) {
            List<ConsignmentAttribute> attributes = getDataProvider().get(i).getAttributes();
            if ((attributes.get(0).getContent() != null && attributes.get(0).getContent().equalsIgnoreCase(mScannedValue)) ||
                    (attributes.get(1).getContent() != null && attributes.get(1).getContent().equalsIgnoreCase(mScannedValue))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A match deselects that row, redraws only that item and recounts the unselected rows;
     * isScannedAtScan only decides which analytics constant is logged.
     */
    public void scanSuccess(String mScannedValue, boolean isScannedAtScan) {
        int mScannedPosition = getScannedItemPosition(mScannedValue);
        if (mScannedPosition >= 0) {
            getDataProvider().get(mScannedPosition).setSelected(false);
            adapter.notifyItemChanged(mScannedPosition);
            updateUnSelectionTextAndButton();
            if(isScannedAtScan) {
                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_ATSCN_SCS__VIEW, null);
            }
            else{
                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_MANSCN_SCS__VIEW, null);
            }
        } else {
            if(isScannedAtScan) {
                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN__ATSCN_FLR__VIEW, null);
            }
            else{
                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_MANSCN_FLR__VIEW, null);
            }
            showToast(getView().getResources().getString(R.string.manifest_scan_consignment_error_msg));
        }
    }

    /**
     * Switching the API type makes onComplete take the removal branch; the request still holds the
     * unselected IDs from the last count.
     */
    public void callUpdateManifestAPI() {
        requestParams.setAPIType(ManifestConsignmentListArguments.API_REMOVE_CONSIGNMENT_LIST);
        load(requestParams);
    }
}
