/*
 * View holder that renders a BaseTitleAndSubTitle through a TitlesTextView, using the constructor
 * that takes no tag.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.TitlesTextView;
import com.prisarel.appui.basetemplate.votransform.BaseTitleAndSubTitle;

public class TitlesViewHolder  extends AbstractViewModelViewHolder<BaseTitleAndSubTitle,TitlesTextView> {

    public TitlesViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The tag argument is ignored; the titles view takes only the item view.
     */
    @Override
    protected TitlesTextView getModelView(String tag,View itemView) {
        return new TitlesTextView(itemView);
    }
}
