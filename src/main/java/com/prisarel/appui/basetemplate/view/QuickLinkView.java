/*
 * Renders a quick link title. Its background depends on its story index: only index "0" gets the
 * full border drawable, and every other index gets the partial one.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.master.business.votransform.QuickLinkTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;

public class QuickLinkView extends BaseModelView<QuickLinkTransform> {

  @BindView(R2.id.title) CustomTextView title;

  @Override
  public void update(QuickLinkTransform modelViewTransform) {
    title.setText(modelViewTransform.getTitle());
    // The index is compared as a string, so "00" counts as not first, and a null index throws
    // NullPointerException here.
    if (modelViewTransform.getStoryIndex().equals("0")) {
      title.setBackgroundResource(R.drawable.quick_link_border_background);
    } else {
      title.setBackgroundResource(R.drawable.quick_link_partial_border_background);
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.bt_quick_tile_layout;
  }

  public QuickLinkView(View view) {
    super(view);
  }
}
