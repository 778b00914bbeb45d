/*
 * Adds bottomSpaceHeight pixels below the last row when the list has at least two rows: with five
 * rows only position 4 gets the offset, and a single-row list gets none.
 */
package com.prisarel.appui.storepickup.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StoreBottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomSpaceHeight;

    public StoreBottomSpaceItemDecoration(int bottomSpaceHeight) {
        this.bottomSpaceHeight = bottomSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Only apply the offset to the last item if there are more than 1 item.
        if (position == itemCount - 1 && itemCount > 1) {
            outRect.bottom = bottomSpaceHeight;
        }
    }
}
