/*
 * Renders a title and subtitle pair. Each one gets its text, colour and alignment and is made
 * visible only when its flag is set, and is otherwise set to GONE. Both views are injected by
 * annotation, so binding must happen before update.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BaseTitleAndSubTitle;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;

public class TitlesTextView extends BaseModelView<BaseTitleAndSubTitle> {

  @BindView(R2.id.title_text) CustomTextView textView;
  @BindView(R2.id.sub_title_text) CustomTextView subTextView;

  public TitlesTextView(View view) {
    super(view);
  }

  @Override
  public void update(BaseTitleAndSubTitle modelViewTransform) {
    // A hidden title is never read, so getTitle may be null whenever the flag is false.
    if (modelViewTransform.isTitleVisibility()) {
      textView.setText(modelViewTransform.getTitle().getText());
      textView.setTextColor(Utils.parseColor(modelViewTransform.getTitle().getColor()));
      textView.setGravity(Utils.getAlignmentGravity(modelViewTransform.getTitle().getAlign(), textView));
      // Visibility is set in both branches, so a reused view that an earlier bind hid becomes
      // visible again.
      textView.setVisibility(View.VISIBLE);
    } else {
      textView.setVisibility(View.GONE);
    }

    // The subtitle follows the same rule independently: a false flag hides it without reading
    // getSubtitle.
    if (modelViewTransform.isSubtitleVisibility()) {
      subTextView.setText(modelViewTransform.getSubtitle().getText());
      subTextView.setTextColor(Utils.parseColor(modelViewTransform.getSubtitle().getColor()));
      subTextView.setGravity(Utils.getAlignmentGravity(modelViewTransform.getSubtitle().getAlign(), subTextView));
      subTextView.setVisibility(View.VISIBLE);
    } else {
      subTextView.setVisibility(View.GONE);
    }
  }

  @Override
  protected int getLayout() {
    return 0;
  }
}
