/*
 * Binds a nav tree transform to a list row by wrapping the row in one NavTreeView, which owns the
 * inner adapter. Each bound transform goes to that view after the base update.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import com.prisarel.appui.master.business.votransform.NavTreeTransform;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class NavTreeViewHolder extends AbstractViewHolder<NavTreeTransform> {

    NavTreeView navTreeView;

    public NavTreeViewHolder(View view, String picassoTag) {
        super(view, picassoTag);
        navTreeView = new NavTreeView(view, picassoTag);
    }

    @Override
    public void update(NavTreeTransform data) {
        super.update(data);
        navTreeView.updateView(data);
    }
}
