/*
 * Displays a product listing in a RecyclerView with a vertical linear layout, a header view and an
 * empty state from its parent. Each scroll is broadcast as SCROLL_EVENT carrying the vertical
 * delta, and helper methods report visible item positions from the layout manager.
 */
package com.prisarel.appui.product.plp.view;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.AbstractEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public abstract class AbstractPlpView<EV extends AbstractEmptyView, HV extends AbstractPlpHeaderView> extends ProgressiveRecyclerView<EV, LinearLayoutManager> {

    public static final String SCROLL_EVENT = "SCROLL_EVENT";
    protected HV headerView;

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getView().getContext());
    }

    @Override
    protected void init() {
        super.init();
        headerView = getHeaderView();
        // One event object and one bundle are created here and reused for every scroll callback,
        // so the stored dy is overwritten on each scroll.
        CoreEvent scrollEvent = new CoreEvent(SCROLL_EVENT, new Bundle());
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the vertical scroll in pixels, positive when scrolling toward later items.
                scrollEvent.getmExtra().putInt("EVENT_ARGUMENTS", dy);
                CoreLib.getmDispatcher().dispatchEvent(scrollEvent);
            }
        });
    }

    protected abstract HV getHeaderView();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header is destroyed after the parent and then dropped, so getHeader returns null
        // after this.
        headerView.onDestroyView();
        headerView = null;
    }

    public int getLastVisibleItem() {
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        return (layoutManager instanceof LinearLayoutManager)
                ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                : ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    /**
     * Returns the first item with any part on screen, while getFirstVisibleItem requires the item
     * to be fully on screen.
     */
    public int getFirstPartialVisibleItem() {
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        return (layoutManager instanceof LinearLayoutManager)
                ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition()
                : ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    public int getFirstVisibleItem() {
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        return (layoutManager instanceof LinearLayoutManager)
                ? ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition()
                : ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Caps the last visible position at two below the item count. With 20 items and position 19
     * visible, it returns min(19, 18) = 18.
     */
    public int getThresholdLastItem() {
        return Math.min(getLastVisibleItem(), getContentView().getLayoutManager().getItemCount() - 2);
    }

    public HV getHeader() {
        return headerView;
    }


    @Override
    protected boolean showEmptyError() {
        return true;
    }


}
