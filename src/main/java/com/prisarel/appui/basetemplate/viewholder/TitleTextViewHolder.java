/*
 * View holder that renders a ColoredText through a TitleTextView, using the constructor that takes
 * no tag.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.TitleTextView;
import com.prisarel.appui.basetemplate.votransform.ColoredText;

public class TitleTextViewHolder extends AbstractViewModelViewHolder<ColoredText,TitleTextView>{

    public TitleTextViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The tag argument is not used; the title view is built from the item view alone.
     */
    @Override
    protected TitleTextView getModelView(String tag,View itemView) {
        return new TitleTextView(itemView);
    }
}
