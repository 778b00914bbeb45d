/*
 * Binds and releases the bottom navigation fragment's RecyclerView field. The constructor finds
 * the view with id bottom_nav_recycler_view under source and assigns it to the target. unbind
 * clears that field and drops the target, so it may run only once.
 */
package com.prisarel.appui.bottomnavigation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

/**
 * Binder for BottomNavFragmentView's grid of groups. The lookup throws if the id is missing.
 */
public class BottomNavFragmentView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is how a second unbind is
   * detected.
   */
  private BottomNavFragmentView target;

  @UiThread
  public BottomNavFragmentView_ViewBinding(BottomNavFragmentView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_nav_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNavFragmentView target = this.target;
    // A repeated unbind throws instead of silently clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
