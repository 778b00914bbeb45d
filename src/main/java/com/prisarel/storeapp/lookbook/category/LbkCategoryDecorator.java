/*
 * Sets item spacing for a list shown as a two-column grid in portrait or a single horizontal row
 * in landscape. In portrait, each item's outer side and the first and last rows get the full
 * padding, and inner sides get half, so two neighbouring items add up to one full gap. In
 * landscape, every item gets full top and bottom padding and half on its sides. The first item
 * also gets a full left inset and the last item a full right inset.
 */
package com.prisarel.storeapp.lookbook.category;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LbkCategoryDecorator extends RecyclerView.ItemDecoration {
    protected final boolean isPortrait;
    protected int halfPadding, padding;

    public LbkCategoryDecorator(boolean isLandscape, int padding) {
        this.isPortrait = !isLandscape;
        // The constructor argument becomes the half value and its double the full value, so a
        // dimension of 6 gives insets of 6 and 12.
        this.halfPadding = padding;
        this.padding = padding * 2;
    }

    @Override
    public void getItemOffsets(Rect outRect,
            View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        int totalCount = parent.getAdapter().getItemCount();
        if (isPortrait) {
            if (index % 2 == 0) {
                outRect.right = halfPadding;
                outRect.left = padding;
            } else {
                outRect.left = halfPadding;
                outRect.right = padding;
            }
            outRect.bottom = halfPadding;
            outRect.top = halfPadding;

            if (index < 2) {
                outRect.top = padding;
            }
            // Finds the last grid row. With 4 items, indexes 2 and 3 are above 1 and get a full
            // bottom. With 5 items, only index 4 is above 3, so only the lone last item does.
            if ((totalCount % 2) == 0) {
                if (index > (totalCount - 3)) {
                    outRect.bottom = padding;
                }
            } else {
                if (index > (totalCount - 2)) {
                    outRect.bottom = padding;
                }
            }
        } else {
            outRect.top = padding;
            outRect.bottom = padding;
            outRect.left = halfPadding;
            outRect.right = halfPadding;

            if (index == 0) {
                outRect.left = padding;
            }
            // Only the final index is above totalCount - 2, so only the last item gets the full
            // right inset.
            if (index > (totalCount - 2)) {
                outRect.right = padding;
            }
        }

    }
}
