/*
 * Butter Knife binding for FragmentStackActivityView. It first binds the parent ProgressView
 * fields and then finds the required content_frame FrameLayout. unbind clears that field before
 * the parent's fields and may run only once.
 */
package com.prisarel.appui.activity.fragmentstack;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressView_ViewBinding;

public class FragmentStackActivityView_ViewBinding extends ProgressView_ViewBinding {
  private FragmentStackActivityView target;

  @UiThread
  public FragmentStackActivityView_ViewBinding(FragmentStackActivityView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks a FrameLayout with the id content_frame.
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentStackActivityView target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;

    super.unbind();
  }
}
