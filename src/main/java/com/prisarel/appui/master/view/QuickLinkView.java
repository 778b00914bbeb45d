/*
 * Draws one entry of a stacked quick-link list. The border style and trailing space depend on
 * where the item sits in the group. Taps send a MASTER_CLICK_EVENT with the first redirection when
 * one exists.
 */
package com.prisarel.appui.master.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.QuickLinkTransform;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class QuickLinkView extends BaseView {

    AppCompatTextView title;
    View additionalBottomSpace;
    public QuickLinkView(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        additionalBottomSpace = this.view.findViewById(R.id.additional_bottom_space);
    }

    @Override
    protected int getLayout() {
        return R.layout.quick_tile_layout;
    }

    public void updateView(QuickLinkTransform quickLinkTransform, String picassoTag) {
        title.setText(quickLinkTransform.getTitle());
        // Only the first link gets the full border drawable; every later link uses the partial
        // one.
        if (quickLinkTransform.isFirstOfLinks()) {
            title.setBackgroundResource(R.drawable.quick_link_border_background);
        }
        else {
            title.setBackgroundResource(R.drawable.quick_link_partial_border_background);
        }
        // Extra space appears only below the last link, which closes off the group.
        additionalBottomSpace.setVisibility(quickLinkTransform.isLastLink() ? View.VISIBLE : View.GONE);
        if (quickLinkTransform.getRedirectionType() != null && !quickLinkTransform.getRedirectionType().isEmpty()) {
            view.setOnClickListener((view1) ->
            {
                CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", new Bundle());
                event.getmExtra().putParcelable("EVENT_ARGUMENTS", quickLinkTransform.getRedirectionType(0));
                CoreLib.getmDispatcher().dispatchEvent(event);
            });
        }
        else {
            // Cleared so that a recycled row without redirections does not keep the previous
            // item's tap action.
            view.setOnClickListener(null);
        }
    }
}
