/*
 * Binds a story transform to a list row. It runs the base update, then passes the transform and
 * the holder's image tag to the single StoryView built in the constructor.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import com.prisarel.appui.master.business.votransform.StoryTransform;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class StoryViewHolder extends AbstractViewHolder<StoryTransform> {

    StoryView storyView;

    public StoryViewHolder(View view, String picassoTag) {
        super(view, picassoTag);
        storyView = new StoryView(view);
    }

    @Override
    public void update(StoryTransform data) {
        super.update(data);
        storyView.updateView(data, this.picassoTag);
    }
}
