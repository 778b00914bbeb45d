/*
 * View holder that renders a PaddingTransform through a PaddingView, using the constructor that
 * takes no tag.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.PaddingView;
import com.prisarel.appui.basetemplate.votransform.PaddingTransform;

public class PaddingViewHolder extends AbstractViewModelViewHolder<PaddingTransform, PaddingView> {
    public PaddingViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The tag argument is unused; the padding view is built from the item view only.
     */
    @Override
    protected PaddingView getModelView(String tag, View itemView) {
        return new PaddingView(itemView);
    }
}
