/*
 * Builds the paginated consignment list screen: a vertical list with toolbar, empty view and
 * pull-to-refresh, plus an AggregateOrderView that ConsignmentPresenter updates directly. A
 * pull-to-refresh does not reload anything here. It dispatches REFRESH_LIST_EVENT through the
 * CoreLib dispatcher, and the presenter reacts by reloading. When loading ends, hideProgress also
 * stops the swipe spinner.
 */
package com.prisarel.storeapp.fulfilment.order.listing;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.pagination.PaginationView;
import com.prisarel.appui.product.EmptyView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.view.AggregateOrderView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class ConsignmentListView extends PaginationView<EmptyView, LinearLayoutManager, ToolBarView> {

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read and updated by ConsignmentPresenter through this package-visible field, so it must
     * exist once init has run.
     */
    AggregateOrderView aggregateOrderView;
    /**
     * Shared key: the swipe listener dispatches it, and ConsignmentPresenter registers for it
     * while resumed.
     */
    public static final String REFRESH_LIST_EVENT = "REFRESH_LIST_EVENT";

    @Override
    protected ToolBarView createToolBarView(Toolbar toolbar) {
        return new ToolBarView(toolbar);
    }

    @Override
    protected int getLayout() {
        return R.layout.consignment_list_fragment_layout;
    }

    @Override
    protected void init() {
        super.init();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_to_refresh_view);
        aggregateOrderView = new AggregateOrderView(view);
        int color = CoreLib.getColorValue(R.attr.colorAccent, view.getContext());
        swipeRefreshLayout.setColorSchemeColors(color);
        // A single event object is built once and reused for every pull, so its payload stays
        // null.
        CoreEvent event = new CoreEvent(REFRESH_LIST_EVENT,null);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            CoreLib.getmDispatcher().dispatchEvent ( event);
        });
        setItemDecoration();
    }

    protected void setItemDecoration() {
        // Left and right use the same medium dimension; top and bottom both use the small one.
        int leftMargin = getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium);
        int rightMargin = getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.vertical_margin_small);
        Rect marginRect = new Rect(leftMargin, topMargin, rightMargin, topMargin);
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(marginRect) {
            @Override
            protected int getTop(View view, RecyclerView parent) {
                int position = parent.getChildAdapterPosition(view);
                int topMargin = super.getTop(view, parent);
                // The first adapter position gets extra top space equal to leftMargin. For
                // example, with a 16px medium and 8px small margin, item 0 gets 24px on top and
                // later items get 8px.
                topMargin += position == 0 ? leftMargin : 0;
                return topMargin;
            }
        };
        getContentView().addItemDecoration(itemDecoration);
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(getView().findViewById(R.id.container_product_empty_view));
    }

    /**
     * The empty view's call-to-action is hidden before the base shows the error, so error states
     * show no action button.
     */
    @Override
    public void showError(String error, int errorType) {
        emptyView.hideCta();
        super.showError(error, errorType);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
    }
}
