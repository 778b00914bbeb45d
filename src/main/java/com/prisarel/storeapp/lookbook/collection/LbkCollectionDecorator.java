/*
 * Sets item spacing for a two-span grid that runs vertically in portrait and horizontally in
 * landscape, and logs each result. Portrait uses the parent's two-column rule unchanged. In
 * landscape, the spans become rows, so this class swaps axes. Even indexes sit in the top row,
 * with a full top and half bottom. Odd indexes sit in the bottom row, with a half top and full
 * bottom. Index 0 and 1 form the first column and get a full left inset, and the final column gets
 * a full right inset.
 */
package com.prisarel.storeapp.lookbook.collection;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.storeapp.lookbook.category.LbkCategoryDecorator;
import com.daldelia.arvind.logging.AppLogger;

public class LbkCollectionDecorator extends LbkCategoryDecorator {
    public LbkCollectionDecorator(boolean isLandscape, int padding) {
        super(isLandscape, padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
            // A horizontal grid fills each column top to bottom, so index parity gives the row: 0
            // is the top row and 1 the bottom.
            if (index % 2 == 0) {
                outRect.bottom = halfPadding;
                outRect.top = padding;
            } else {
                outRect.top = halfPadding;
                outRect.bottom = padding;
            }
            outRect.left = halfPadding;
            outRect.right = halfPadding;

            // Indexes 0 and 1 make up the first column.
            if (index < 2) {
                outRect.left = padding;
            }
            // Finds the final column. With 6 items, indexes 4 and 5 get a full right inset. With 7
            // items, only the lone index 6 does.
            if ((totalCount % 2) == 0) {
                if (index > (totalCount - 3)) {
                    outRect.right = padding;
                }
            } else {
                if (index > (totalCount - 2)) {
                    outRect.right = padding;
                }
            }
        }

        AppLogger.debug("Lookbook","index = "+index +" left = "+outRect.left
                +" right = "+outRect.right
                +" top = "+outRect.top
                +" bottom = "+outRect.bottom);
    }
}
