/*
 * View holder that renders a NavTreeTransform through a NavTreeView.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.mapper.NavTreeTransform;
import com.prisarel.appui.basetemplate.view.NavTreeView;

public class NavTreeViewHolder extends AbstractViewModelViewHolder<NavTreeTransform, NavTreeView> {
    public NavTreeViewHolder(View itemView,String tag) {
        super(itemView,tag);
    }

    /**
     * Passes the holder's tag on to the NavTreeView along with the item view.
     */
    @Override
    protected NavTreeView getModelView(String tag,View itemView) {
        return new NavTreeView(itemView,tag);
    }
}
