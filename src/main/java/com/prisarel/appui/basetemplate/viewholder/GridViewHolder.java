/*
 * Abstract view holder that fixes the model type to StoryGridTransform and the view to GridView.
 * It defines no getModelView and leaves that choice to its subclasses.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.GridView;
import com.prisarel.appui.basetemplate.votransform.StoryGridTransform;

public abstract class GridViewHolder extends AbstractViewModelViewHolder<StoryGridTransform, GridView> {
    public GridViewHolder(View itemView,String tag) {
        super(itemView,tag);
    }

}
