/*
 * Wires NavGroupViewHolder to its layout: the constructor looks up the title text view and the
 * child RecyclerView and stores them in the holder's fields. `unbind` nulls both fields and can
 * run only once.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NavGroupViewHolder_ViewBinding implements Unbinder {
  private NavGroupViewHolder target;

  @UiThread
  public NavGroupViewHolder_ViewBinding(NavGroupViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id fails here rather than later at bind
    // time.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_nav_title, "field 'title'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_nav_child, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavGroupViewHolder target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
