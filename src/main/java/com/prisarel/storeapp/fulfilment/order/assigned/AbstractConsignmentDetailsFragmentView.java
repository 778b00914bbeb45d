/*
 * Base view for consignment detail screens: a vertical RecyclerView list with spacing around every
 * item, an empty-state view and a toolbar. init adds the item decoration and creates the toolbar,
 * and onDestroyView tears the toolbar down after the base class.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class AbstractConsignmentDetailsFragmentView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    public ToolBarView toolBarView;

    public AbstractConsignmentDetailsFragmentView() {
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {

        return new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void init() {
        super.init();
        // The large margin goes above and below each item and the medium one left and right,
        // matching Rect's left, top, right, bottom order.
        int topAndBottomSpacing = getView().getResources().getDimensionPixelSize(R.dimen.vertical_margin_xx_large);
        int leftAndRighttSpacing = getView().getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium);
        Rect offsets = new Rect(leftAndRighttSpacing, topAndBottomSpacing, leftAndRighttSpacing, topAndBottomSpacing);
        getContentView().addItemDecoration(new RecyclerItemDecoration(offsets));
        // onDestroyView calls into this toolbar, so it relies on init having run first.
        toolBarView = new ToolBarView(view);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        // Expects the inflated layout to contain container_empty_view.
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        toolBarView.onDestroyView();
    }

}
