/*
 * Lays out the courier list as a vertical paginated RecyclerView with an empty view. Tile spacing
 * comes from CourierListItemDecorator, and pull-to-refresh is turned off.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.pagination.PaginationView;
import com.prisarel.appui.product.EmptyView;
import com.prisarel.storeapp.R;

public class ReadyForCourierView extends PaginationView<EmptyView, LinearLayoutManager, ToolBarView> {

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(),RecyclerView.VERTICAL,false);
    }

    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(view.findViewById(R.id.container_product_empty_view));
    }

    @Override
    public void showError(String errorTxt, int errorCode) {
        super.showError(errorTxt, errorCode);
        // The empty view's call-to-action is hidden after the base class shows the error, so the
        // error state has no button.
        emptyView.hideCta();
    }

    @Override
    protected void init() {
        super.init();
        // Medium margin becomes the decorator's horizontal space and xx-small margin its vertical
        // space, crossing the getter names.
        int itemMargin = getView().getResources().getDimensionPixelOffset(getItemMargin());
        int verticalMargin = getView().getResources().getDimensionPixelOffset(getVerticalMargin());
        getContentView().addItemDecoration(new CourierListItemDecorator(verticalMargin,itemMargin));
        // Disabling the swipe container means the list cannot be pulled down to reload.
        view.findViewById(R.id.swipe_to_refresh_view).setEnabled(false);
    }

    public int getItemMargin() {
        return R.dimen.vertical_margin_medium;
    }

    public int getVerticalMargin() {
        return R.dimen.vertical_margin_xx_small;
    }

    @Override
    protected int getLayout() {
        return R.layout.courier_manifest_list_fragment_layout;
    }

    @Override
    protected ToolBarView createToolBarView(Toolbar toolbar) {
        return null;
    }
}
