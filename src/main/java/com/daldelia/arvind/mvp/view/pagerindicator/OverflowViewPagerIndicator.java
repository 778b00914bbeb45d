/*
 * The same dots as OverflowPagerIndicator, fed from a ViewPager: a DataSetObserver on the pager
 * adapter resets the count whenever the adapter reports a data change, and attaching also selects
 * the pager's current page.
 */
package com.daldelia.arvind.mvp.view.pagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The page dots of OverflowPagerIndicator for a ViewPager: the dot count is the pager adapter's
 * page count.
 */
public class OverflowViewPagerIndicator extends OverflowPagerIndicator {

    private ViewPager viewPager;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public OverflowViewPagerIndicator(Context context) {
        super(context);
    }

    public OverflowViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a ViewPager; the parent's RecyclerView overload is still available alongside it.
     */
    public void attachToRecyclerView(ViewPager viewPager) {
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            this.viewPager.getAdapter().unregisterDataSetObserver(observer);
        }
        this.viewPager = viewPager;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(observer);
        }
        updateCount();
        // Only this call reads the pager's current item; later page changes reach the dots only
        // through the host's own onPageSelected calls.
        onPageSelected(viewPager.getCurrentItem());
    }

    private void updateCount() {
        // A pager without an adapter gives zero pages, so nothing is drawn.
        setPageCount(viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0);
    }
}
