/*
 * Item decoration that gives adapter position 0 no top or bottom offset and keeps the base class
 * offsets for every other item. A subclass can override isTitlePresent to return false, so the
 * first item keeps its normal spacing too.
 */
package com.prisarel.appui.product.pdp.sku;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class BottomListItemDeccor extends RecyclerItemDecoration {
    public BottomListItemDeccor(Rect padding) {
        super(padding);
    }

    @Override
    protected int getBottom(View view, RecyclerView parent) {
        int bottom = super.getBottom(view, parent);
        // RecyclerView gives NO_POSITION (-1) for a view with no adapter position, and such a view
        // keeps the base offset.
        int index = parent.getChildAdapterPosition(view);
        if (index == 0 && isTitlePresent()) {
            return 0;
        }
        return bottom;
    }

    @Override
    protected int getTop(View view, RecyclerView parent) {
        int top = super.getTop(view, parent);
        int index = parent.getChildAdapterPosition(view);
        if (index == 0 && isTitlePresent()) {
            return 0;
        }
        return top;
    }

    /**
     * The hook that decides whether position 0 is a title row. It is always true here.
     */
    protected boolean isTitlePresent() {
        return true;
    }
}
