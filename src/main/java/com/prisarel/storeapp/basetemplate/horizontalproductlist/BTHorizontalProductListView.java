/*
 * Horizontal recycler view wrapper for the product carousel, built on an existing item view rather
 * than on an inflated layout. The constructor stores the view before init, sets a spacing
 * decoration, and returns a horizontal LinearLayoutManager and an empty view taken from
 * container_empty_view.
 */
package com.prisarel.storeapp.basetemplate.horizontalproductlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class BTHorizontalProductListView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager>
{

    public BTHorizontalProductListView(View  view)
    {
        // Assigned first because getLayoutManager and getEmptyView both read view.
        this.view = view;
        init();
        getContentView().setHasFixedSize(false);
        int padding = view.getResources().getDimensionPixelSize(R.dimen.divider_small);
        // The decoration receives a rect with divider_small on the left and right and 0 on the top
        // and bottom.
        getContentView().addItemDecoration(new RecyclerItemDecoration(new Rect(padding, 0, padding, 0)));
    }

    @Override
    protected LinearLayoutManager getLayoutManager()
    {
        return new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected CommonEmptyView getEmptyView()
    {
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }

    @Override
    protected int getLayout()
    {
        // No layout id is given, because the view comes in through the constructor.
        return 0;
    }


}
