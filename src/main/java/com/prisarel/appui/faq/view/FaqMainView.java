/*
 * Recycler-based view shared by both FAQ fragments. It inflates faq_fragment, exposes the bound
 * list_view_common as the content view, lays items out in a vertical list, and builds a
 * CommonEmptyView from the root view.
 */
package com.prisarel.appui.faq.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;

public class FaqMainView extends ProgressiveRecyclerView<CommonEmptyView, RecyclerView.LayoutManager> {

    @BindView(R.id.list_view_common)
    RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.faq_fragment;
    }

    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The RecyclerView must already be bound when this runs, because the layout manager takes
        // its context from it.
        return new LinearLayoutManager(getContentView().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(getView());
    }
}
