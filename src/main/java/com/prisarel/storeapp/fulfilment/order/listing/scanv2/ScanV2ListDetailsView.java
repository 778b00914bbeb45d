/*
 * Vertical paginated list screen for scan-v2 results, with a toolbar, an empty view and per-item
 * spacing. It also has a separate layout that the presenter can show or hide.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.pagination.PaginationView;
import com.prisarel.appui.product.EmptyView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class ScanV2ListDetailsView extends PaginationView<EmptyView, LinearLayoutManager, ToolBarView> {

    /**
     * Same event name the interactor dispatches after a successful RTO or return.
     */
    public static final String REFRESH_LIST_EVENT = "REFRESH_LIST_EVENT";

    RelativeLayout relativeLayout;

    @Override
    protected int getLayout() {
        return R.layout.scanv2_list_fragment_layout;
    }

    @Override
    protected ToolBarView createToolBarView(Toolbar toolbar) {
        return new ToolBarView(toolbar);
    }

    @Override
    protected void init() {
        super.init();
        // The view with id "empty" is the layout toggled by showPlainLayout and hideLayout.
        relativeLayout = view.findViewById(R.id.empty);


        // Every item gets a small top and bottom margin and a medium right inset; the first item
        // also gets this extra-large margin on top.
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_x_large);
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium);
        int verticalMargin = getResources().getDimensionPixelSize(R.dimen.vertical_margin_small);
        getContentView().addItemDecoration(new RecyclerItemDecoration(new Rect(0, verticalMargin, horizontalMargin, verticalMargin)) {
            @Override
            protected int getTop(View view, RecyclerView parent) {
                int position = parent.getChildAdapterPosition(view);
                // Example: position 0 gets the base top plus margin, and any other position just
                // the base top.
                return super.getTop(view, parent) + (position == 0 ? margin : 0);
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
        // The call-to-action is hidden before the parent shows the error, so error states carry no
        // action button.
        emptyView.hideCta();
        super.showError(message, errorCode);
    }

    void hideLayout() {
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Called by the presenter when the result reports its items as processed.
     */
    void showPlainLayout() {
        relativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }
}
