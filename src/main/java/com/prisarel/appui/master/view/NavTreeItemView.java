/*
 * Renders one circular navigation item with an optional caption and reports taps as a
 * NAV_TREE_ITEM_CLICK event. updateView sizes the image and caption from the transform, starts a
 * circular image load and installs a click listener. The listener sends the whole transform as the
 * event argument, not a redirection.
 */
package com.prisarel.appui.master.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.NavTreeItemTransform;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class NavTreeItemView extends BaseView {

    /**
     * Event name for nav item taps, separate from the MASTER_CLICK_EVENT that the other tiles
     * send.
     */
    public static final String NAV_TREE_ITEM_CLICK = "NAV_TREE_ITEM_CLICK";

    AppCompatImageView imageView;
    AppCompatTextView title;
    private final String picassoTag;

    public NavTreeItemView(View view, String picassoTag) {
        super(view);
        imageView = view.findViewById(R.id.image_nav_item);
        title = view.findViewById(R.id.text_nav_title);
        this.picassoTag = picassoTag;
    }

    @Override
    protected int getLayout() {
        return R.layout.master_nav_tree_item_layout;
    }

    public void updateView(NavTreeItemTransform navTreeItemTransform) {
        title.setVisibility(navTreeItemTransform.getTitleVisibility());
        title.setText(navTreeItemTransform.getTitle());
        // One width value makes the image square and gives the caption the same width; a width of
        // 120 gives a 120 by 120 image with a 120 wide caption.
        imageView.getLayoutParams().width = navTreeItemTransform.getWidth();
        imageView.getLayoutParams().height = navTreeItemTransform.getWidth();
        title.getLayoutParams().width = navTreeItemTransform.getWidth();
        imageView.requestLayout();
        // This helper takes the placeholder before the path, the reverse order of loadImageNoFit,
        // and the transform's image must be non-null here.
        ImageRepositoryUtil.loadCircularImage(view.getContext(),
                navTreeItemTransform.getImage().getPlaceHolder(),
                navTreeItemTransform.getImage().getPath(),
                imageView
        );
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchClick(navTreeItemTransform);
            }
        });
    }

    private void dispatchClick(NavTreeItemTransform baseMasterItemTransform) {
        CoreEvent coreEvent = new CoreEvent(NAV_TREE_ITEM_CLICK, new Bundle());
        coreEvent.getmExtra().putParcelable("EVENT_ARGUMENTS", baseMasterItemTransform);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }
}
