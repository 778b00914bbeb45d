/*
 * Bag screen list view: it lays rows out vertically in a linear list, uses a BagEmptyView on the
 * bound empty container, and inflates the bag view layout.
 */
package com.prisarel.appui.product.checkout.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;

public class BagFragmentView extends ProgressiveRecyclerView<BagEmptyView,LinearLayoutManager> {

    @BindView(R2.id.container_empty_view)
    View emptyView;

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Vertical and not reversed, so the first item sits at the top.
        return new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected BagEmptyView getEmptyView() {
        // Each call wraps the bound container in a new empty view.
        return new BagEmptyView(emptyView);
    }

    @Override
    protected int getLayout() {
        return R.layout.my_bag_view_layout;
    }
}
