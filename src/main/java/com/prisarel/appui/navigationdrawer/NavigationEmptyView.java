/*
 * Empty-state view for the navigation drawer, built on AbstractEmptyView around a base layout that
 * the caller has already created.
 */
package com.prisarel.appui.navigationdrawer;

import android.view.View;

import com.prisarel.appui.mvp.view.AbstractEmptyView;

public class NavigationEmptyView extends AbstractEmptyView {
    public NavigationEmptyView(View baseLayout) {
        super(baseLayout);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
