/*
 * Concrete empty-state view wrapped around an existing view; getLayout returns 0, so it is never
 * inflated through createView.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

public class CommonEmptyView
extends AbstractEmptyView {

    public CommonEmptyView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

}
