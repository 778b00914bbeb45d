/*
 * View holder that renders a BlogHeadingTransform through a BlogHeadingView.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.BlogHeadingView;
import com.prisarel.appui.basetemplate.votransform.BlogHeadingTransform;

public class BlogHeadingViewHolder extends AbstractViewModelViewHolder<BlogHeadingTransform,BlogHeadingView>{

    public BlogHeadingViewHolder(View itemView,String tag) {
        super(itemView,tag);
    }

    /**
     * The tag goes to the base constructor but not to the view, which is built from the item view
     * alone.
     */
    @Override
    protected BlogHeadingView getModelView(String tag,View itemView) {
        return new BlogHeadingView(itemView);
    }
}
