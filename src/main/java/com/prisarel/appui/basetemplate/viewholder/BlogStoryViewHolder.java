/*
 * View holder that renders a BlogStoryTransform through a BlogStoryView.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.BlogStoryView;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;

public class BlogStoryViewHolder extends AbstractViewModelViewHolder <BlogStoryTransform, BlogStoryView> {


    public BlogStoryViewHolder(View itemView,String tag) {
        super(itemView,tag);
    }

    /**
     * Passes the tag on, so the BlogStoryView shares this holder's tag.
     */
    @Override
    protected BlogStoryView getModelView(String tag,View itemView) {
        return new BlogStoryView(itemView,tag);
    }
}
