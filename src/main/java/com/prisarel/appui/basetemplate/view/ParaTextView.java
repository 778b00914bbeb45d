/*
 * Renders a paragraph of HTML as styled text, with text colour and alignment taken from a
 * ParaTextTransform. The text view is injected through the annotated binding, which must happen
 * before update.
 */
package com.prisarel.appui.basetemplate.view;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.ParaTextTransform;
import com.prisarel.appui.mvp.view.BaseModelView;

public class ParaTextView extends BaseModelView<ParaTextTransform> {

  @BindView(R2.id.title_text) AppCompatTextView textView;

  public ParaTextView(View view) {
    super(view);
  }

  @Override protected int getLayout() {
    return R.layout.bt_para_text_tile;
  }

  @Override
  public void update(ParaTextTransform modelViewTransform) {
    // Html.fromHtml turns markup such as bold tags into styled spans, so they show as formatting
    // rather than as literal tags.
    textView.setText(Html.fromHtml(modelViewTransform.getHtml()));
    textView.setTextColor(Utils.parseColor(modelViewTransform.getColor()));
    // The gravity is resolved from the transform's align value, with this text view passed to
    // Utils.getAlignmentGravity.
    textView.setGravity(Utils.getAlignmentGravity(modelViewTransform.getAlign(), textView));
  }
}
