/*
 * Spaces courier tiles in a RecyclerView. Each item gets the given vertical space above and below
 * and the given horizontal space on both sides, with extra room at the two ends of the list.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CourierListItemDecorator extends RecyclerView.ItemDecoration {

    int verticalSpace;
    int horizontalSpace;

    public CourierListItemDecorator(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        outRect.top = verticalSpace;
        outRect.bottom = verticalSpace;
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        if (pos == 0) {
            // The first item gets four times the vertical space on top, so 4 px becomes 16 px.
            outRect.top = verticalSpace*4;
        }

        // The last adapter position gets four times the bottom space, and with a single item both
        // end rules apply to it.
        if(parent.getAdapter() != null && pos == parent.getAdapter().getItemCount()-1){
            outRect.bottom = verticalSpace*4;
        }

    }
}
