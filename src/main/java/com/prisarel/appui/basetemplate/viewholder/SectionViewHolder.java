/*
 * Abstract view holder that binds SectionTransform models to a SectionView. It defines no
 * getModelView of its own, so subclasses choose the view.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.SectionView;
import com.prisarel.appui.basetemplate.votransform.SectionTransform;

public abstract class SectionViewHolder extends AbstractViewModelViewHolder<SectionTransform, SectionView> {
    public SectionViewHolder(View itemView,String tag) {
        super(itemView,tag);
    }
}
