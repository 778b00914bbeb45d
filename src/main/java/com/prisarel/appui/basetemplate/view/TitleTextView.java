/*
 * Shows a single coloured title by handing the ColoredText straight to the inherited title update;
 * it reports layout id 0.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import com.prisarel.appui.basetemplate.AbstractTextTitleView;
import com.prisarel.appui.basetemplate.votransform.ColoredText;

public class TitleTextView extends AbstractTextTitleView<ColoredText> {

  public TitleTextView(View view) {
    super(view);
  }

  @Override
  public void update(ColoredText modelViewTransform) {
    super.update(modelViewTransform);
  }

  @Override
  protected int getLayout() {
    return 0;
  }
}
