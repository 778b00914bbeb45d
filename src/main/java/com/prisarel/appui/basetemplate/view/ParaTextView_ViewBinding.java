/*
 * Binds the paragraph text view of a ParaTextView from an inflated view tree, and nulls it on
 * unbind. The constructor belongs on the UI thread, and unbind may run once.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ParaTextView_ViewBinding implements Unbinder {
  private ParaTextView target;

  @UiThread
  public ParaTextView_ViewBinding(ParaTextView target, View source) {
    this.target = target;

    // Throws if title_text is absent or is not an AppCompatTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParaTextView target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
