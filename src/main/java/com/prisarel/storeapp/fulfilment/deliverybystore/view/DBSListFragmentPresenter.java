/*
 * Drives paged loading of the delivery-by-store list. It builds an interactor from the params,
 * builds the adapter once, and feeds the result's items to it. A successful load broadcasts UPDATE
 * through the shared dispatcher and stops the pull-to-refresh spinner. A failed load clears the
 * adapter only when nothing has loaded yet, shows the message in the empty view and also stops the
 * spinner.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import com.prisarel.appui.pagination.PaginationPresenter;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSListFragmentInteractor;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSListFragmentParams;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSListFragmentTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.view.adapter.DBSListFragmentAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class DBSListFragmentPresenter extends PaginationPresenter<IViewType, DBSListFragmentAdapter, DBSListFragmentView, DBSListFragmentTransform, DBSListFragmentParams, DBSListFragmentInteractor> {

    /**
     * Event name sent after each successful load.
     */
    public static final String UPDATE = "UPDATE";

    @Override
    protected DBSListFragmentAdapter getAdapter() {
        // Built on first use and reused after that; hasProgress true makes the adapter report its
        // last position as a progress row.
        adapter = adapter == null ? new DBSListFragmentAdapter(getView().getContentView().getContext(), null, null, true) : adapter;
        return adapter;
    }

    @Override
    protected List<IViewType> getDataProvider() {
        return getResult().getItems();
    }

    @Override
    protected void createInteractor(DBSListFragmentParams param) {
        interactor = new DBSListFragmentInteractor(param);
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(UPDATE, null));
        getView().getRefreshLayout().setRefreshing(false);
    }

    @Override
    protected void onFail(int code, String message) {
        super.onFail(code, message);
        // Rows already paged in stay visible; the list is emptied only when the result holds no
        // items.
        if (!getResult().hasItems()) {
            adapter.clear();
        }
        getView().getEmptyView().setErrorText(message);
        getView().getRefreshLayout().setRefreshing(false);
    }
}
