/*
 * Item decoration that gives each list item offsets taken from the Rect passed in. The per-side
 * getters are protected and receive the view and its parent, so a subclass can override them to
 * vary offsets per item, for example by looking up getPositionForView.
 */
package com.daldelia.arvind.mvp.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The Rect is stored as given, so later changes the caller makes to it change the offsets
     * returned.
     */
    private final Rect decorBoumds;

    public RecyclerItemDecoration(Rect decorBounds) {
        this.decorBoumds = decorBounds;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side is read through its own overridable getter and not straight from the Rect.
        outRect.top = getTop(view, parent);
        outRect.bottom = getBottom(view, parent);
        outRect.left = getLeft(view, parent);
        outRect.right = getRight(view, parent);
    }

    protected int getTop(View view, RecyclerView parent) {
        return this.decorBoumds.top;
    }

    protected int getBottom(View view, RecyclerView parent) {
        return this.decorBoumds.bottom;
    }

    protected int getLeft(View view, RecyclerView parent) {
        return this.decorBoumds.left;
    }

    protected int getRight(View view, RecyclerView parent) {
        return this.decorBoumds.right;
    }

    /**
     * Returns RecyclerView.NO_POSITION when the view has no adapter position.
     */
    protected int getPositionForView(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view);
    }

}
