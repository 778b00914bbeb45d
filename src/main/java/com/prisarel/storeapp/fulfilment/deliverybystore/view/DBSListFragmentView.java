/*
 * Screen view for the delivery-by-store list, with a vertical list, empty view, toolbar and
 * swipe-to-refresh. A pull does not reload anything itself; it only broadcasts SWIPE_TO_REFRESH
 * through the shared dispatcher, and a listener elsewhere must start the reload. The presenter
 * stops the spinner through getRefreshLayout once a load ends.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.nnnowviews.EmptyView;
import com.prisarel.appui.pagination.PaginationView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class DBSListFragmentView extends PaginationView<EmptyView, LinearLayoutManager, ToolBarView> {

    public static final String SWIPE_TO_REFRESH = "SWIPE_TO_REFRESH";
    /**
     * Null until init has run, so getRefreshLayout must not be used before that.
     */
    private SwipeRefreshLayout refreshLayout;

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void init() {
        super.init();
        refreshLayout = view.findViewById(R.id.swipe_to_refresh_view);
        // Only dispatches the event, so pulling has no effect unless something listens for
        // SWIPE_TO_REFRESH.
        refreshLayout.setOnRefreshListener(() -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(SWIPE_TO_REFRESH, null)));
        // The spinner takes the theme's accent colour.
        final int color = CoreLib.getColorValue(R.attr.colorAccent, view.getContext());
        refreshLayout.setColorSchemeColors(color);

    }

    @Override
    protected EmptyView getEmptyView() {
        // Each call wraps the container in a new EmptyView.
        return new EmptyView(view.findViewById(R.id.container_product_empty_view));
    }

    @Override
    protected ToolBarView createToolBarView(Toolbar toolbar) {
        return new ToolBarView(toolbar);
    }

    @Override
    protected int getLayout() {
        return R.layout.dbs_fragment_layout;
    }
}
