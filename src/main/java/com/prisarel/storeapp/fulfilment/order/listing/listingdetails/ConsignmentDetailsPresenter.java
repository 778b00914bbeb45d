/*
 * Drives the consignment detail list. It creates ConsignmentListDetailsInteractor to fetch and map
 * the data, uses the mapped rows as the list's data, and supplies the adapter that draws them.
 * While resumed, it listens on the core dispatcher for
 * ConsignmentListDetailsView.REFRESH_LIST_EVENT and reloads from scratch when that event fires.
 * onPause removes the listener and clears the handler given to the adapters. On resume it posts a
 * rebind of the visible rows.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import android.os.Handler;

import com.prisarel.appui.pagination.PaginationPresenter;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentInteractorParams;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class ConsignmentDetailsPresenter extends PaginationPresenter<AttributeRowTransform, ConsignmentAdapter, ConsignmentListDetailsView, ConsignmentListTransform, ConsignmentInteractorParams, ConsignmentListDetailsInteractor> {

    private ConsignmentAdapter hAdapter;
    /**
     * Handed to every adapter this presenter builds, so onPause can cancel their pending work in
     * one call.
     */
    private Handler handler = new Handler();

    @Override
    protected void updateDataProvider() {
        super.updateDataProvider();
    }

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
        interactor = new ConsignmentListDetailsInteractor(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every callback and message queued on this handler, so nothing
        // posted through the adapter runs while paused.
        handler.removeCallbacksAndMessages(null);
        CoreLib.getmDispatcher().removeEventListener(ConsignmentListDetailsView.REFRESH_LIST_EVENT, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showCounter = false;
        notifyAdapter();
        // Registered here and removed in onPause, so refresh events are handled only while the
        // screen is resumed.
        CoreLib.getmDispatcher().addEventListener(ConsignmentListDetailsView.REFRESH_LIST_EVENT, this);
    }

    public void refresh(boolean showProgress) {
        if (showProgress)
            getView().showProgress("");
        else getView().getEmptyView().hide();
        // Content is cleared before reloading with the same request parameters, so the list is
        // rebuilt rather than appended to.
        clearContent();
        load(requestParams);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals(ConsignmentListDetailsView.REFRESH_LIST_EVENT)) {
            refresh(false);
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public void bindView(ConsignmentListDetailsView view) {
        super.bindView(view);
        hAdapter = hAdapter == null ? new ConsignmentAdapter(view.getView().getContext(), picassoTag, handler, false) : hAdapter;
    }

    private Runnable updateRunnable = () -> {
        if (getResult() != null && getResult().hasItems()) {
            int first = getView().getFirstPartialVisibleItem();
            // Rebinds the inclusive visible range. With first partial item 3 and last visible 7,
            // the count is 7 - 3 + 1 = 5.
            adapter.notifyItemRangeChanged(first, getView().getLastVisibleItem() - first + 1);
        }
    };

    private void notifyAdapter() {
        if (adapter != null && getView() != null) {
            // Posted to the view's queue rather than run inline, so the visible positions are read
            // on a later pass. It is skipped when there is no adapter or view yet.
            getView().getView().post(updateRunnable);
        }
    }

}
