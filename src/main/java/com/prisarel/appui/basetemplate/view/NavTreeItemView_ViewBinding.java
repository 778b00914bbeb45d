/*
 * Binds the image and title views of a NavTreeItemView from an inflated view tree, and nulls them
 * on unbind. The constructor must run on the UI thread, and unbind may be called only once.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class NavTreeItemView_ViewBinding implements Unbinder {
  private NavTreeItemView target;

  @UiThread
  public NavTreeItemView_ViewBinding(NavTreeItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view has a different type, naming the
    // quoted field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavTreeItemView target = this.target;
    // A repeated unbind sees the cleared target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
  }
}
