/*
 * Turns ProgressView into a list view: the bound RecyclerView is the content view, and a subclass
 * supplies the layout manager that is attached after the base init.
 */
package com.prisarel.appui.mvp.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R2;

public abstract class ProgressiveRecyclerView<EV extends AbstractEmptyView,LM extends RecyclerView.LayoutManager> extends ProgressView<RecyclerView,EV> {



    @BindView(R2.id.list_view_common)
    RecyclerView recyclerView;


    protected LM layoutManager;


    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init, so the base setup, including fetching contentView, is done first.
        requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Can be called again to ask the subclass for a fresh layout manager and replace the current
     * one.
     */
    public void requestLayout() {
        layoutManager=getLayoutManager();
        getContentView().setLayoutManager(layoutManager);
    }

    protected abstract LM getLayoutManager();

    @Override
    public boolean onBackPressed() {
        return false;
    }



}
