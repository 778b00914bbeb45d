/*
 * Drives the paginated scan-v2 list: it builds a ScanV2Interactor per request and feeds its items
 * to a ConsignmentAdapter. On completion or failure it reacts to the outcome by dispatching
 * CoreEvents through the app dispatcher. When the request's reverse type is "verify_ean_number",
 * only verification events are sent and the list handling is skipped. One Handler is shared with
 * the adapters and cleared on pause, and a separate fire-and-forget call reports scanned returns
 * in the background.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

import android.os.Bundle;
import android.os.Handler;

import com.prisarel.appui.backgroundsync.BackgroundRetrofitClient;
import com.prisarel.appui.pagination.PaginationPresenter;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentAdapter;
import com.prisarel.storeapp.fulfilment.reversepickup.view.ReverseStatusEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanV2DetailsPresenter extends PaginationPresenter<AttributeRowTransform, ConsignmentAdapter, ScanV2ListDetailsView, ConsignmentListTransform, ScanV2Param, ScanV2Interactor> {

    /**
     * Second adapter, built with its last flag false, unlike the one from getAdapter; created once
     * and kept across rebinds.
     */
    private ConsignmentAdapter hAdapter;
    /**
     * Shared with both adapters; onPause clears everything queued on it.
     */
    private Handler handler = new Handler();
    /**
     * One instance is reused for every failure dispatch; its item and action type are overwritten
     * each time before dispatching.
     */
    protected ReverseStatusEvent reverseStatusEvent = new ReverseStatusEvent();



    @Override
    protected void updateDataProvider() {
        super.updateDataProvider();
    }

    @Override
    protected ConsignmentAdapter getAdapter() {
        return new ConsignmentAdapter(getView().getContentView().getContext(), picassoTag,handler, true);
    }

    @Override
    protected List<AttributeRowTransform> getDataProvider() {
        return getResult().getItems();
    }

    /**
     * Posting to the view's queue runs the refresh on the UI thread after pending work; nothing
     * happens without an adapter or a bound view.
     */
    private void notifyAdapter() {
        if(adapter != null && getView() != null) {
            getView().getView().post(updateRunnable);
        }
    }

    @Override
    protected void createInteractor(ScanV2Param requestParams) {
        interactor = new ScanV2Interactor(requestParams);
    }

    /**
     * Rebinds only the visible rows. For example, first partial row 3 and last visible row 7 give
     * notifyItemRangeChanged(3, 5).
     */
    private Runnable updateRunnable = () -> {
        if(getResult() != null && getResult().hasItems()) {
            int first = getView().getFirstPartialVisibleItem();
            adapter.notifyItemRangeChanged(first, getView().getLastVisibleItem() - first + 1);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, so no queued
        // adapter work runs while paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        showCounter = false;
        // The counter flag is cleared before refreshing the visible rows.
        notifyAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void bindView(ScanV2ListDetailsView view) {
        super.bindView(view);
        // Reuses the existing adapter on rebind so a second bind does not replace it.
        hAdapter = hAdapter == null ? new ConsignmentAdapter(view.getView().getContext(), picassoTag, handler, false) : hAdapter;
    }

    @Override
    protected void onComplete() {

        // EAN verification skips the parent's completion handling, progress hiding and the
        // processed check; it only dispatches EAN_VERIFY_SUCCESS with an empty bundle.
        if (requestParams !=null && requestParams.getReverseType()!=null && requestParams.getReverseType().equalsIgnoreCase("verify_ean_number")) {
            Bundle data = new Bundle();
            CoreEvent eanVerifyEvent = new CoreEvent("EAN_VERIFY_SUCCESS", data);
            CoreLib.getmDispatcher().dispatchEvent(eanVerifyEvent);

        } else {
            super.onComplete();
            getView().hideProgress();

            // A processed result swaps in the plain layout and asks listeners to show the
            // processed dialog.
            if (getResult().isItemsProcessed) {

                getView().showPlainLayout();
                CoreEvent processedEvent = new CoreEvent("SHOW_PROCESSED_DIALOG", null);
                CoreLib.getmDispatcher().dispatchEvent(processedEvent);

            }
        }
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {

        // With no attached view, nothing happens: no progress update, event or toast.
        if (didViewAttached()) {
            getView().hideProgress();
            if (requestParams !=null && requestParams.getReverseType()!=null && requestParams.getReverseType().equalsIgnoreCase("verify_ean_number")) {

                Bundle bundle = new Bundle();
                bundle.putString("DATA",errorMsg);
                CoreEvent eanVerifyEvent = new CoreEvent("ERROR_DIALOG_SHOW", bundle);
                CoreLib.getmDispatcher().dispatchEvent(eanVerifyEvent);

            } else {
                // Error code 3, or no result loaded yet, is reported as a reverse status event
                // with action type 3; any other error becomes a toast.
                if (errorCode == 3 || getResult() == null) {
                    reverseStatusEvent.setItem(errorMsg);
                    reverseStatusEvent.setActionType(3);
                    CoreLib.getmDispatcher().dispatchEvent(reverseStatusEvent);
                }else{
                    showToast(errorMsg);
                }
            }
        }

    }


    /**
     * The request carries the fc id from preferences (an empty string if absent), the scanned id
     * and the source "DEFAULT". Both callbacks ignore the outcome, and exceptions while building
     * or enqueuing are only printed.
     */
    public void fetchReturnInBackground(String scannedId) {
        try {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("fcId",  CoreLib.getAppPreferences()
                    .getString("PREF_FC_ID", ""));
            jsonObject.addProperty("scannedId",scannedId);
            jsonObject.addProperty("source","DEFAULT");

            BackgroundRetrofitClient.getInstance().addFetchReturnDefaultSource(jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
