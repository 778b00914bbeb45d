/*
 * View holder that renders a ParaTextTransform through a ParaTextView, using the constructor that
 * takes no tag.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.ParaTextView;
import com.prisarel.appui.basetemplate.votransform.ParaTextTransform;

public class ParaTextViewHolder extends AbstractViewModelViewHolder<ParaTextTransform, ParaTextView> {
    public ParaTextViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The tag argument is dropped; the paragraph view takes only the item view.
     */
    @Override
    protected ParaTextView getModelView(String tag, View itemView) {
        return new ParaTextView(itemView);
    }
}
