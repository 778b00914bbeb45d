/*
 * Supplies empty_view_layout as the layout that AbstractEmptyView shows as the empty state for the
 * given parent view.
 */
package com.prisarel.appui.nnnowviews;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.AbstractEmptyView;

public class EmptyView extends AbstractEmptyView {
    public EmptyView(View parent) {
        super(parent);
    }

    @Override
    protected int getLayout() {
        return R.layout.empty_view_layout;
    }
}
