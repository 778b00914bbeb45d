/*
 * Draws page dots for a RecyclerView and sizes itself for at most MAX_DOTS of them.
 * attachToRecyclerView registers an adapter observer, so inserts, removals and full changes reset
 * the page count, while the host calls onPageSelected to move the highlight. Both paths only store
 * pageCount or current and ask for a new layout or drawing; onMeasure and onDraw derive everything
 * from those two fields.
 */
package com.daldelia.arvind.mvp.view.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of page dots for a horizontal RecyclerView, one item a page. With more pages than
 * MAX_DOTS only a window of dots around the current page shows, and the dots at a window edge
 * that has more pages beyond it are drawn smaller.
 */
public class OverflowPagerIndicator extends View {

    static final int MAX_DOTS = 7;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotSpacing;
    private int pageCount;
    private int current;
    private RecyclerView recyclerView;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateCount();
        }
    };

    public OverflowPagerIndicator(Context context) {
        this(context, null);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The dot diameter and the gap between dots are each 6dp, converted to pixels by the
        // screen density.
        dotSize = 6 * density;
        dotSpacing = 6 * density;
        selectedPaint.setColor(Color.DKGRAY);
        paint.setColor(Color.LTGRAY);
    }

    /**
     * Follows the list's adapter: the dot count is its item count.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Unregisters from the previous list's adapter so its changes no longer reach this view.
        if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().unregisterAdapterDataObserver(observer);
        }
        this.recyclerView = recyclerView;
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(observer);
        }
        current = 0;
        updateCount();
    }

    private void updateCount() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        setPageCount(adapter != null ? adapter.getItemCount() : 0);
    }

    /**
     * Clamps current into range: with 3 pages and current 5, current becomes 2; with 0 pages it
     * becomes 0.
     */
    void setPageCount(int count) {
        pageCount = count;
        if (current >= count) {
            current = Math.max(0, count - 1);
        }
        // The width depends on the dot count, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = Math.min(pageCount, MAX_DOTS);
        // The width fits the dots plus the gaps between them: 7 dots of 6px give 42 plus 36 for
        // the gaps, so 78px plus padding; with no pages the width is the padding alone.
        int width = (int) (dots * dotSize + Math.max(0, dots - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With one page or none, no dots are drawn, though onMeasure still reserves room for a
        // single dot.
        if (pageCount <= 1) {
            return;
        }
        int dots = Math.min(pageCount, MAX_DOTS);
        // Centres the window on current but keeps it within the pages: with 10 pages and current
        // 8, 8-3=5 is capped at 10-7=3, so pages 3 to 9 show.
        int first = Math.max(0, Math.min(current - dots / 2, pageCount - dots));
        float rowWidth = dots * dotSize + (dots - 1) * dotSpacing;
        // Starts at the centre of the first dot, so the whole row is centred in the view.
        float x = (getWidth() - rowWidth) / 2 + dotSize / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            int page = first + i;
            float radius = dotSize / 2;
            boolean moreBefore = i == 0 && first > 0;
            // With the window 3 to 9 of 10 pages, first is 3, so the first dot shrinks; 3+7 is not
            // below 10, so the last dot keeps its full size.
            boolean moreAfter = i == dots - 1 && first + dots < pageCount;
            if (moreBefore || moreAfter) {
                radius = radius / 2;
            }
            canvas.drawCircle(x, y, radius, page == current ? selectedPaint : paint);
            x += dotSize + dotSpacing;
        }
    }
}
