/*
 * Loads consignment details through the interactor and renders them. Binding the view attaches the
 * item adapter, and onComplete either finishes a handover with a toast and pop, or refreshes the
 * item list and action buttons. The requestType in requestParams selects what the next load does:
 * 1 sends a QC status update, 1111 a handover, and it is reset to 2 after a normal completion.
 * Accept/reject decisions collected in qcResolver are copied into the params before each update
 * load and cleared after a non-handover success. A nested packaging presenter is passed the same
 * lifecycle calls.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsInteractor;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ConsignmentDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.packaging.PackagingPresenter;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.QCResolver;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.business.QCStatusParam;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class ConsignmentDetailsPresenter extends InteractorPresenter<ConsignmentDetailsFragmentView, ConsignmentDetailsTransform
        , ConsignmentDetailsParams, ConsignmentDetailsInteractor> {
    /**
     * Holds per-item accept/reject decisions. Its counts drive updateIfQCDone and the all-reject
     * flag, and it is cleared after each non-handover completion.
     */
    QCResolver qcResolver = new QCResolver();
    public List<ConsignmentAttribute> attributes;
    private ConsignmentItemAdapter adapter;
    PackagingPresenter packagingPresenter = new PackagingPresenter();
    private static final int UPDATE_HANDOVER_STAUTS = 1111;
    /**
     * Handler shared with the adapter; all its pending callbacks are dropped in onPause.
     */
    private Handler handler = new Handler();
    /**
     * Defaults are empty strings, and onComplete only overwrites them with non-empty values, so an
     * empty or null result keeps the previous value.
     */
    private String bannerUrl = "";
    private String dispatchAfterDate = "";


    @Override
    public void bindView(ConsignmentDetailsFragmentView view) {
        super.bindView(view);
        packagingPresenter.bindView(view);
        // An existing adapter is reused across re-binds, so it keeps its data when the view is
        // recreated.
        adapter = adapter == null ? new ConsignmentItemAdapter(
                view.getView().getContext(), picassoTag, this.handler) : adapter;
        getView().getContentView().setAdapter(adapter);
    }


    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void createInteractor(ConsignmentDetailsParams requestParams) {
        interactor = new ConsignmentDetailsInteractor(requestParams);
    }

    /**
     * Error code 7 shows a dismissible alert with the message, and 18 forwards the message as a
     * "RESULT" event. Both hide progress; any other code goes to the view's error state. Nothing
     * happens once the view is detached.
     */
    @Override
    protected void onFail(int errorCode, String msg) {
        if (didViewAttached()) {
            if (errorCode == 7) {
                AlertDialog.Builder alertBuilder = SkuListUtils.getAlertBuilder(getView().getView().getContext());
                alertBuilder
                        .setMessage(msg)
                        .setPositiveButton(CoreLib.getAppContext().getResources().getString(R.string.ok), null)
                        .setCancelable(true);
                alertBuilder.show();
                getView().hideProgress();
            } else if (errorCode == 18) {
                Bundle bundle = new Bundle();
                bundle.putString("COMPONENT_ARGUMENTS", msg);
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("RESULT", bundle));
                getView().hideProgress();
            } else {
                getView().showError(msg, errorCode);
            }
        }
    }

    /**
     * Bolds text from start inclusive to end exclusive; for example, ("Order 42", 6, 8) bolds
     * "42". Indices outside the text throw.
     */
    public static SpannableStringBuilder getSpannableString(String text, int start, int end) {
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            if (getResult().getSourceBanner() != null && !getResult().getSourceBanner().isEmpty()) {
                bannerUrl = getResult().getSourceBanner();
            }
            if (getResult().getDispatchAfterDate() != null && !getResult().getDispatchAfterDate().isEmpty()) {
                dispatchAfterDate = getResult().getDispatchAfterDate();
            }
            // The handover branch skips hideProgress and updateView because the screen is popped
            // right away.
            if (requestParams.getRequestType() == UPDATE_HANDOVER_STAUTS) {
                String msg = String.format(CoreLib.getAppContext().getString(R.string.consignment_handed_over_to_the_customer), requestParams
                        .getId());
                showToast(msg);
                dispatchPopEvent();
            } else {
                getView().hideProgress();
                updateView();
                // The returned flag is ignored: the screen pops on an all-reject result, but the
                // following steps still run.
                checkRejectCaseAndFinish();
                qcResolver.clear();
                // Reset to 2 so later reloads, such as onResume refreshes, fetch details without
                // resending the QC update.
                requestParams.setRequestType(2);
            }
        }
    }

    /**
     * Pops the screen only right after a QC update (type 1) in which every item was rejected.
     */
    private boolean checkRejectCaseAndFinish() {
        if (requestParams.getRequestType() == 1
                && requestParams.getQcStatusParam().isAllReject()) {
            // All items are rejected.
            String msg = String.format(CoreLib.getAppContext().getString(R.string.consignment_rejected), requestParams.getId());
            showToast(msg);
            dispatchPopEvent();

            return true;
        }
        return false;
    }

    /**
     * Feeds items to the adapter and chooses the action button only when QC has passed.
     * "READY_FOR_CUSTOMERPICK" is matched case-sensitively, while the hold page ignores case and
     * adds the pack button only on the Logistics tab. A null page type throws.
     */
    public void updateView() {
        attributes = getResult().getAttributes();
        adapter.setDataprovider(getResult().getItems());
        if (getResult().isQcPassed()) {
            if (requestParams.getPageType().equals("READY_FOR_CUSTOMERPICK"))
                getView().showPackageButton(R.string.handover_to_customer);
            else if (requestParams.getPageType().equalsIgnoreCase("ONHOLD_DETAILS")) {
                getView().showViewHoldLabelButton();
                if (requestParams.getTabType() != null && requestParams.getTabType().equalsIgnoreCase("Logistics"))
                    getView().showPackageButton(R.string.go_ahead_pack_and_invoice);
            } else
                getView().showPackageButton(R.string.go_ahead_pack_and_invoice);
        }
    }

    @Override
    public void onResume() {
        packagingPresenter.onResume();
        super.onResume();
        // Re-renders the last loaded result when returning to the screen; before the first load
        // completes there is nothing to show.
        if (getResult() != null)
            updateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        packagingPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        packagingPresenter.onPause();
    }

    @Override
    public void unBindView() {
        super.unBindView();
        packagingPresenter.unBindView();
    }

    // Updating status after QC.
    public void initiateQCStatusUpdate() {
        // Type 1 marks the load as a QC update. All-reject is true only when rejected equals item
        // count: 3 items with 3 rejected gives true, while 2 rejected and 1 accepted gives false.
        requestParams.setRequestType(1);
        requestParams.setQcStatusParam(new QCStatusParam());
        requestParams.getQcStatusParam().setItems(qcResolver.getQcStatusList());
        requestParams.getQcStatusParam().setAllReject(qcResolver.getRejectedCount() == getResult().getItemCount());
        load(requestParams);
    }

    public boolean isAllReject() {
        // Reads the flag set by initiateQCStatusUpdate; after initiateHandoverStatusUpdate it
        // reflects a fresh QCStatusParam on which it was never set.
        return requestParams.getQcStatusParam().isAllReject();
    }

    /**
     * Sends the current decisions with the handover request type, and onComplete then toasts and
     * pops instead of refreshing.
     */
    public void initiateHandoverStatusUpdate() {
        requestParams.setRequestType(UPDATE_HANDOVER_STAUTS);
        requestParams.setQcStatusParam(new QCStatusParam());
        requestParams.getQcStatusParam().setItems(qcResolver.getQcStatusList());
        load(requestParams);
    }

    /**
     * Shows the button only once every item has a decision. For example, with 4 items, 4 rejected
     * gives go_ahead and 3 rejected plus 1 accepted gives go_ahead_pack_and_invoice, while 2
     * decided changes nothing.
     */
    public void updateIfQCDone() {
        int rejectedCount = qcResolver.getRejectedCount();
        int acceptedCount = qcResolver.getAcceptedCount();
        if ((rejectedCount + acceptedCount) == getResult().getItemCount()) {
            getView().showPackageButton(
                    acceptedCount == 0 ? R.string.go_ahead : R.string.go_ahead_pack_and_invoice);
        }
        if (requestParams.getPageType().equalsIgnoreCase("ONHOLD_DETAILS")) {
            getView().showViewHoldLabelButton();
        }
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getDispatchAfterDate() {
        return dispatchAfterDate;
    }

    public void setDispatchAfterDate(String dispatchAfterDate) {
        this.dispatchAfterDate = dispatchAfterDate;
    }

}
