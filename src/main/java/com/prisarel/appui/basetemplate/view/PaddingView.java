/*
 * Draws a blank spacer tile whose height, given in dp, and background colour both come from a
 * PaddingTransform.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.PaddingTransform;
import com.prisarel.appui.mvp.view.BaseModelView;

public class PaddingView extends BaseModelView<PaddingTransform> {

  View paddingView;

  @Override protected int getLayout() {
    return R.layout.bt_padding_tile;
  }

  public PaddingView(View view) {
    super(view);
    paddingView = view.findViewById(R.id.padding_view);
  }

  @Override
  public void update(PaddingTransform modelViewTransform) {
    // The dp value is converted to pixels. Only the params object is changed here, with no
    // requestLayout, so the new height appears at the next layout pass.
    paddingView.getLayoutParams().height = Utils.dpToPx(modelViewTransform.getHeight());
    paddingView.setBackgroundColor(
        Utils.getColor(modelViewTransform.getBackgroundColor(), R.color.transparent));
  }
}
