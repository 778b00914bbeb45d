/*
 * Adapts a brand story transform to a list row by building one BrandStoryView around the row's
 * view and forwarding each bound transform to it with the holder's image-loading tag.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import com.prisarel.appui.master.business.votransform.BrandStoryTransform;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class BrandStoryViewHolder extends AbstractViewHolder<BrandStoryTransform> {

   BrandStoryView brandStoryView;

    public BrandStoryViewHolder(View view, String picassoTag){
        super(view, picassoTag);
        brandStoryView = new BrandStoryView(view);
    }

    @Override
    public void update(BrandStoryTransform data) {
        this.brandStoryView.updateView(data, this.picassoTag);
    }
}
