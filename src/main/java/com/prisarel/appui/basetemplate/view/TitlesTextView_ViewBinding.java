/*
 * Binds the title and subtitle views of a TitlesTextView from an inflated view tree, and nulls
 * them on unbind. The constructor must run on the UI thread, and unbind is valid once.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class TitlesTextView_ViewBinding implements Unbinder {
  private TitlesTextView target;

  @UiThread
  public TitlesTextView_ViewBinding(TitlesTextView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or the view is not a
    // CustomTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", CustomTextView.class);
    target.subTextView = Utils.findRequiredViewAsType(source, R.id.sub_title_text, "field 'subTextView'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitlesTextView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.subTextView = null;
  }
}
