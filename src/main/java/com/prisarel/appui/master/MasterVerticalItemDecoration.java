/*
 * Adds bottom spacing after master tiles based on the view type of the tile and of the one after
 * it; other tiles get no offset set.
 */
package com.prisarel.appui.master;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;

public class MasterVerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpaceHeight;
    private final int halfVerticalSpaceHeight;

    public MasterVerticalItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        // Integer division truncates: a height of 15 gives 7.
        this.halfVerticalSpaceHeight = verticalSpaceHeight / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int totalCount = parent.getAdapter().getItemCount();
        // nextPosition must be below totalCount, so the last tile never gets the full gap; with 5
        // tiles, position 4 gives 5, which fails.
        final int nextPosition = position + 1;
        // nav tree / brand story tiles get a full gap unless followed by a title text tile
        if (totalCount > nextPosition && ((parent.getAdapter().getItemViewType(position) == BaseMasterItemTransform.NAV_TREE || parent.getAdapter().getItemViewType(position) == BaseMasterItemTransform.BRAND_STORY)) && parent.getAdapter().getItemViewType(nextPosition) != BaseMasterItemTransform.TITLE_TEXT) {
            outRect.bottom = verticalSpaceHeight;
        } else if (parent.getAdapter().getItemViewType(position) == BaseMasterItemTransform.NEW_ARRIVAL) {
            // NEW_ARRIVAL tiles get half the gap; a nav tree or brand story followed by a title
            // text falls through to here and gets none.
            outRect.bottom = halfVerticalSpaceHeight;
        }

    }

}
