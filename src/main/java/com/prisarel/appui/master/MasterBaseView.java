/*
 * Recycler screen view built on master_base_view_layout, with a single-column GridLayoutManager so
 * tiles stack one per row, and an EmptyView built on the container_empty_view child.
 */
package com.prisarel.appui.master;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.nnnowviews.EmptyView;

public class MasterBaseView extends ProgressiveRecyclerView<EmptyView, GridLayoutManager> {
    @Override
    protected int getLayout() {
        return R.layout.master_base_view_layout;
    }

    @Override
    protected GridLayoutManager getLayoutManager() {
        return new GridLayoutManager(getContentView().getContext(), 1);
    }

    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(view.findViewById(R.id.container_empty_view));
    }
}
