/*
 * Wraps a list row in one QuickLinkView and forwards each bound quick link transform to it with
 * the holder's image tag, which that view accepts but does not read.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import com.prisarel.appui.master.business.votransform.QuickLinkTransform;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class QuickLinkViewHolder extends AbstractViewHolder<QuickLinkTransform> {

    QuickLinkView quickLinkView;

    public QuickLinkViewHolder(View view, String picassoTag) {
        super(view, picassoTag);
        quickLinkView = new QuickLinkView(view);
    }

    @Override
    public void update(QuickLinkTransform quickLinkTransform) {
        quickLinkView.updateView(quickLinkTransform, this.picassoTag);
    }
}
