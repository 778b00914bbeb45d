/*
 * Paged list screen for manifests. It uses a vertical `LinearLayoutManager`, an `EmptyView` from
 * `container_product_empty_view`, no toolbar, and `CourierListItemDecorator` spacing.
 * Swipe-to-refresh dispatches "REFRESH_LIST_EVENT", which the presenter answers with a reload, and
 * `hideProgress` stops the swipe spinner along with the normal progress.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.pagination.PaginationView;
import com.prisarel.appui.product.EmptyView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.courierlist.CourierListItemDecorator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ManifestListView extends PaginationView<EmptyView, LinearLayoutManager, ToolBarView> {


    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.courier_manifest_list_fragment_layout;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(view.findViewById(R.id.container_product_empty_view));
    }

    @Override
    public void showError(String message, int requestCode) {
        super.showError(message, requestCode);
        // After an error the empty view is shown without its call-to-action button.
        emptyView.hideCta();
    }

    protected void init() {
        super.init();
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh_view);
        // The refresh spinner takes the theme's `colorAccent`.
        int color = CoreLib.getColorValue(R.attr.colorAccent, view.getContext());
        swipeRefreshLayout.setColorSchemeColors(color);
        // A single event instance is created here and dispatched for every swipe.
        CoreEvent refreshListEvent = new CoreEvent("REFRESH_LIST_EVENT", null);
        swipeRefreshLayout.setOnRefreshListener(() -> CoreLib.getmDispatcher().dispatchEvent(refreshListEvent));
        // The content margin comes from `vertical_margin_medium` and the item margin from
        // `vertical_margin_xx_small`. The decorator receives them in that order: item margin
        // first, content margin second.
        int contentMargin = getView().getResources().getDimensionPixelOffset(getItemMargin());
        int itemHorizontalMargin = getView().getResources().getDimensionPixelOffset(getVerticalMargin());
        CourierListItemDecorator itemDecorator = new CourierListItemDecorator(itemHorizontalMargin, contentMargin);
        getContentView().addItemDecoration(itemDecorator);
        view.findViewById(R.id.swipe_to_refresh_view).setEnabled(true);
    }

    @Override
    protected ToolBarView createToolBarView(Toolbar toolbar) {
        // No toolbar view is created for this screen.
        return null;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ending the swipe spinner here lets a swipe-started refresh finish when loading finishes.
        swipeRefreshLayout.setRefreshing(false);
    }

    public int getVerticalMargin() {
        return R.dimen.vertical_margin_xx_small;
    }

    public int getItemMargin() {
        return R.dimen.vertical_margin_medium;
    }
}
