/*
 * Binds the title view of a QuickLinkView from an inflated view tree, and nulls it on unbind. The
 * constructor runs on the UI thread, and only a single unbind is allowed.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class QuickLinkView_ViewBinding implements Unbinder {
  private QuickLinkView target;

  @UiThread
  public QuickLinkView_ViewBinding(QuickLinkView target, View source) {
    this.target = target;

    // Throws if title is missing or is not a CustomTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLinkView target = this.target;
    // Once target has been cleared, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
