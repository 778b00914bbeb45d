/*
 * Fills a single quick-link text tile from an item. It copies the item's text and color, picks a
 * border drawable by whether the item is the first link, and sends a tap to the shared click
 * dispatcher only when the item has a redirection type.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BaseQuickLinkTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;

public class BaseQuickLinkView extends BaseModelView<BaseQuickLinkTransform> {

    @BindView(R.id.title)
    CustomTextView title;

    public BaseQuickLinkView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_quick_tile_layout;
    }

    @Override
    public void update(BaseQuickLinkTransform baseQuickLinkTransform) {
        title.setText(baseQuickLinkTransform.getColoredText().getText());
        title.setTextColor(Utils.parseColor(baseQuickLinkTransform.getColoredText().getColor()));
        // The first link gets the full border drawable, and every later link gets the partial
        // border.
        if (baseQuickLinkTransform.isFirstOfLinks()) {
            title.setBackgroundResource(R.drawable.quick_link_border_background);
        } else {
            title.setBackgroundResource(R.drawable.quick_link_partial_border_background);
        }
        // A null or empty redirection type removes the listener, so a listener set by an earlier
        // update on this view does not linger.
        if (baseQuickLinkTransform.getRedirectionType() != null && !baseQuickLinkTransform.getRedirectionType().isEmpty())
            view.setOnClickListener(view -> {
                Utils.dispatchClickEvent(0, baseQuickLinkTransform);
            });
        else
            view.setOnClickListener(null);
    }
}
