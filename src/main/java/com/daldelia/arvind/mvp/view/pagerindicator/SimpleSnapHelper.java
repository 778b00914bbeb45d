/*
 * Reports the settled page of a paged list to an OverflowPagerIndicator. The constructor registers
 * a scroll listener on the list. When scrolling stops, notifyPage asks this snap helper which
 * child it would settle on and passes that child's adapter position to the indicator.
 */
package com.daldelia.arvind.mvp.view.pagerindicator;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list one page at a time and tells the indicator the page it settles on.
 */
public class SimpleSnapHelper extends PagerSnapHelper {

    private final OverflowPagerIndicator indicator;
    private final RecyclerView recyclerView;

    public SimpleSnapHelper(OverflowPagerIndicator indicator, RecyclerView recyclerView) {
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                // Only the idle state counts, so the indicator hears once per drag or fling, not
                // on each dragging or settling change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyPage();
                }
            }
        });
    }

    private void notifyPage() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A list without a layout manager has no children to measure, so nothing is reported.
        if (layoutManager == null) {
            return;
        }
        android.view.View snapView = findSnapView(layoutManager);
        // findSnapView can give null, for example when no child is laid out, and then no page is
        // sent.
        if (snapView != null) {
            indicator.onPageSelected(layoutManager.getPosition(snapView));
        }
    }
}
