/*
 * Vertical list view for consignment details, with a toolbar and an empty view. init adds spacing
 * around the rows. ConsignmentDetailsPresenter listens for REFRESH_LIST_EVENT. showError hides the
 * empty view's CTA before the error is shown.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.pagination.PaginationView;
import com.prisarel.appui.product.EmptyView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class ConsignmentListDetailsView extends PaginationView<EmptyView, LinearLayoutManager, ToolBarView> {
    /**
     * Event type that ConsignmentDetailsPresenter handles while resumed, reloading the list
     * without a progress indicator.
     */
    public final static String REFRESH_LIST_EVENT = "REFRESH_LIST_EVENT";

    @Override
    protected ToolBarView createToolBarView(Toolbar toolbar) {
        return new ToolBarView(toolbar);
    }

    @Override
    protected void init() {
        super.init();
        CoreLib.getColorValue(R.attr.colorAccent, view.getContext());
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.margin_x_large);
        int marginRight = getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium);
        int recycerTopBottom = getResources().getDimensionPixelSize(R.dimen.vertical_margin_small);
        // Every row gets small top and bottom spacing and a medium right margin, with no left
        // margin.
        Rect rect = new Rect(0, recycerTopBottom, marginRight, recycerTopBottom);
        getContentView().addItemDecoration(new RecyclerItemDecoration(rect) {
            @Override
            protected int getTop(View view, RecyclerView parent) {
                int position = parent.getChildAdapterPosition(view);
                // The first row (position 0) also has the margin_x_large value, held in
                // marginLeft, added to its top.
                return super.getTop(view, parent) + (position == 0 ? marginLeft : 0);
            }
        });
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(getView().findViewById(R.id.container_product_empty_view));
    }

    @Override
    public void showError(String message, int errorCode) {
        // The empty view's CTA is hidden before the superclass shows the error.
        emptyView.hideCta();
        super.showError(message, errorCode);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    protected int getLayout() {
        return R.layout.consignment_list_details_fragment_layout;
    }
}
