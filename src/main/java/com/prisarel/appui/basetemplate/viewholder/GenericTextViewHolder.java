/*
 * View holder that renders a GenericTextTransform through a GenericTextView, using the constructor
 * that takes no tag.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.GenericTextView;
import com.prisarel.appui.basetemplate.votransform.GenericTextTransform;

public class GenericTextViewHolder extends AbstractViewModelViewHolder<GenericTextTransform,GenericTextView>{
    public GenericTextViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The tag argument is ignored; only the item view is needed to build the text view.
     */
    @Override
    protected GenericTextView getModelView(String tag, View itemView) {
        return new GenericTextView(itemView);
    }
}
