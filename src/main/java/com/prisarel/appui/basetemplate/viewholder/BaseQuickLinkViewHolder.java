/*
 * View holder that renders a BaseQuickLinkTransform through a BaseQuickLinkView, using the base
 * constructor that takes no tag.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.view.BaseQuickLinkView;
import com.prisarel.appui.basetemplate.votransform.BaseQuickLinkTransform;

public class BaseQuickLinkViewHolder  extends AbstractViewModelViewHolder<BaseQuickLinkTransform, BaseQuickLinkView> {
    public BaseQuickLinkViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The tag argument is ignored here; the view is built from the item view alone.
     */
    @Override
    protected BaseQuickLinkView getModelView(String tag,View itemView) {
        return new BaseQuickLinkView(itemView);
    }
}
