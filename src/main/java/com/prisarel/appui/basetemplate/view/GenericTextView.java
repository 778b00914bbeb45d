/*
 * Renders one plain text tile from a GenericTextTransform. The constructor looks up the title view
 * once, and each update then sets text, text colour and background colour on that same view.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.GenericTextTransform;
import com.prisarel.appui.mvp.view.BaseModelView;

public class GenericTextView extends BaseModelView<GenericTextTransform> {

  AppCompatTextView textView;


  public GenericTextView(View view) {
    super(view);
    // The cast assumes title_text is an AppCompatTextView; any other type throws
    // ClassCastException at construction.
    textView = (AppCompatTextView) view.findViewById(R.id.title_text);
  }

  @Override protected int getLayout() {
    return R.layout.bt_generic_text_tile;
  }

  @Override
  public void update(GenericTextTransform modelViewTransform) {
    textView.setText(modelViewTransform.getText());
    textView.setTextColor(Utils.parseColor(modelViewTransform.getForegroundColor()));
    // The background gets the transparent resource as its fallback, whereas the text colour goes
    // through parseColor with none.
    textView.setBackgroundColor(
        Utils.getColor(modelViewTransform.getBackgroundColor(), R.color.transparent));
  }
}
