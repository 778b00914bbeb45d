/*
 * Adds a left margin before the first item and a right margin after the last, leaving the gaps
 * between items untouched.
 */
package com.prisarel.appui.master;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MasterHorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalMargin;

    public MasterHorizontalSpaceItemDecoration(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = horizontalMargin;
        }

        // Example with 5 items: position 4 becomes 5, which equals the count, so the last item
        // gets the right margin; a single item gets both margins.
        position++;
        if (parent.getAdapter().getItemCount() == position)
            outRect.right = horizontalMargin;
    }
}
