/*
 * A recycler-based screen that adds an optional toolbar and turns every scroll of the content list
 * into a SCROLL_EVENT carrying the vertical delta, which PaginationPresenter listens for.
 * Subclasses build the toolbar wrapper in createToolBarView once the parent has created the view,
 * and the wrapper is destroyed together with the view. The position helpers read the layout
 * manager, and getThresholdLastItem caps the last visible position at the item count minus two.
 */
package com.prisarel.appui.pagination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.AbstractEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import javax.annotation.Nullable;

public abstract class PaginationView<EV extends AbstractEmptyView, LM extends RecyclerView.LayoutManager, TV extends ToolBarView> extends ProgressiveRecyclerView<EV, LM> {
    public static final String SCROLL_EVENT = "SCROLL_EVENT";
    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolBar;
    private TV toolBarView;

    public PaginationView() {
    }
    public TV getToolBarView() {
        return this.toolBarView;
    }

    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // toolBar is marked @Nullable and may be passed here as null when the layout has no
        // toolbar.
        this.toolBarView = this.createToolBarView(this.toolBar);
    }
    protected abstract TV createToolBarView(Toolbar paramToolbar);


    public void onDestroyView() {
        super.onDestroyView();
        if (this.toolBarView != null) {
            this.toolBarView.onDestroyView();
            this.toolBarView = null;
        }

    }

    protected void init() {
        super.init();
        // One event object is reused for every scroll and its bundle is overwritten each time, so
        // listeners must read the value during dispatch.
        final CoreEvent scrollEvent = new CoreEvent(SCROLL_EVENT, new Bundle());
        this.contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollEvent.getmExtra().putInt("EVENT_ARGUMENTS", dy);
                CoreLib.getmDispatcher().dispatchEvent(scrollEvent);
            }
        });
    }

    public int getLastVisibleItem() {
        RecyclerView.LayoutManager lm = this.getContentView().getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grid layouts also take the first
        // branch.
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager)lm).findLastVisibleItemPosition() : ((GridLayoutManager)lm).findLastVisibleItemPosition();
    }

    public int getFirstPartialVisibleItem() {
        RecyclerView.LayoutManager lm = this.getContentView().getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager)lm).findFirstVisibleItemPosition() : ((GridLayoutManager)lm).findFirstVisibleItemPosition();
    }

    public int getFirstVisibleItem() {
        RecyclerView.LayoutManager lm = this.getContentView().getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager)lm).findFirstCompletelyVisibleItemPosition() : ((GridLayoutManager)lm).findFirstCompletelyVisibleItemPosition();
    }

    public int getThresholdLastItem() {
        int lastVisibleItem = this.getLastVisibleItem();
        // Subtracting two leaves out the progress tile and one more row. For example, 30 rows with
        // last visible 29 give min(29, 28) = 28.
        int dataSize = this.getContentView().getLayoutManager().getItemCount() - 2;

        return Math.min(lastVisibleItem, dataSize);
    }
}
