/*
 * Drives the consignment list: the base pagination presenter loads pages through
 * ConsignmentListInteractor, and this class supplies the adapter and the item list. It mirrors its
 * own bind, resume, pause and destroy calls into a ForceAssignPresenter. While resumed it listens
 * for REFRESH_LIST_EVENT from ConsignmentListView's pull-to-refresh and for HOLD_TAB_CLICK, and
 * both trigger a full reload. On the ASSIGNED page, every data update also fetches dashboard
 * counts into user preferences.
 */
package com.prisarel.storeapp.fulfilment.order.listing;

import android.os.Handler;
import android.text.TextUtils;

import com.prisarel.appui.bottomnavigation.business.DashboardCountResponse;
import com.prisarel.appui.pagination.PaginationPresenter;
import com.prisarel.storeapp.fulfilment.config.ApiService;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentInteractorParams;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentListInteractor;
import com.prisarel.storeapp.fulfilment.order.base.business.forceassign.ForceAssignPresenter;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsignmentPresenter extends PaginationPresenter<AttributeRowTransform, ConsignmentAdapter, ConsignmentListView, ConsignmentListTransform, ConsignmentInteractorParams, ConsignmentListInteractor> {

    /**
     * Shared with the adapter. onPause clears every callback and message posted to it, not only
     * this class's own.
     */
    private Handler handler = new Handler();

    ForceAssignPresenter forceAssignPresenter = new ForceAssignPresenter();

    /**
     * Redraws the visible rows on resume. It is skipped when the adapter or view is not there yet,
     * and posted to the root view so it runs on the UI thread.
     */
    private void notifyAdapter() {
        if (adapter != null && getView() != null) {
            getView().getView().post(updateRunnable);
        }
    }

    @Override
    protected void updateDataProvider() {
        super.updateDataProvider();
        if(requestParams.getPageType().equals("ASSIGNED")){
            refreshFulfilmentCount();
        }
    }

    private void refreshFulfilmentCount(){
        // Each key in the response's data map is stored as an int under the same key in user
        // preferences. A failed or unsuccessful call leaves the stored counts as they were.
        ApiService.getInstance().getDashboardCount().enqueue(new Callback<DashboardCountResponse>() {
            @Override
            public void onResponse(Call<DashboardCountResponse> call, Response<DashboardCountResponse> response) {
                if(response.isSuccessful()){
                    for(String key : response.body().getData().keySet()){
                        CoreLib.getUserPreferences().put(key,response.body().getData().get(key).intValue());
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardCountResponse> call, Throwable t) {

            }
        });
    }

    private Runnable updateRunnable = () -> {
        if (getResult() != null && getResult().hasItems()) {
            int first = getView().getFirstPartialVisibleItem();
            // Only the visible window is rebound. For example, with first partially visible item 3
            // and last visible item 7, the count is 7 - 3 + 1 = 5 rows.
            adapter.notifyItemRangeChanged(first, getView().getLastVisibleItem() - first + 1);
        }
    };

    @Override
    protected ConsignmentAdapter getAdapter() {
        return new ConsignmentAdapter(getView().getContentView().getContext(), picassoTag, handler, true);
    }

    @Override
    protected List<AttributeRowTransform> getDataProvider() {
        return getResult().getItems();
    }

    @Override
    protected void createInteractor(ConsignmentInteractorParams params) {
        interactor = new ConsignmentListInteractor(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        forceAssignPresenter.onPause();
        handler.removeCallbacksAndMessages(null);
        CoreLib.getmDispatcher().removeEventListener(ConsignmentListView.REFRESH_LIST_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("HOLD_TAB_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        forceAssignPresenter.onResume();
        notifyAdapter();
        // Listeners are added here and removed in onPause, so events only reach the list while it
        // is on screen.
        CoreLib.getmDispatcher().addEventListener(ConsignmentListView.REFRESH_LIST_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("HOLD_TAB_CLICK", this);
    }

    /**
     * Clears the current content and reloads with the same request params. A pull refresh passes
     * false, since the swipe spinner already shows progress, and just hides the empty view.
     */
    public void refresh(boolean showProgress) {
        if (showProgress) {
            getView().showProgress("");
        } else {
            getView().getEmptyView().hide();
        }
        clearContent();
        load(requestParams);
    }

    /**
     * Returns 0 when nothing is loaded yet or the result has no filters.
     */
    public int getFilterCount() {
        if (getResult() != null) {
            if (getResult().getFilters() != null) {
                return getResult().getFilters().getSelectedFilterCount();
            }
        }
        return 0;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals(ConsignmentListView.REFRESH_LIST_EVENT)) {
            refresh(false);
        } else if (event.getType().equals("HOLD_TAB_CLICK")) {
            // The tab's status comes from the event extra RESULT and defaults to HOLD. Only a
            // non-empty value replaces the page status before a reload with a progress indicator.
            String status = ((CoreEvent) event).getmExtra().getString("RESULT", "HOLD");
            if(!TextUtils.isEmpty(status)){
                getRequestParams().setPageTypeStatus(status);
            }
            refresh(true);
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public void bindView(ConsignmentListView view) {
        super.bindView(view);
        forceAssignPresenter.bindView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        forceAssignPresenter.onDestroy();
    }

    @Override
    public void unBindView() {
        super.unBindView();
        forceAssignPresenter.unBindView();
    }

    /**
     * These three helpers assume a result has already been loaded.
     */
    public void updateAggregateOrderValue(){
        getView().aggregateOrderView.update(getResult().getAggregateOrderTransform());
    }

    public void hideAggregateView(boolean visibility){
        getView().aggregateOrderView.setVisibility(visibility);
    }

    public String getAggregateValue(){
        return (getResult().getAggregateOrderTransform().getAggregateOrderValue());
    }
}
