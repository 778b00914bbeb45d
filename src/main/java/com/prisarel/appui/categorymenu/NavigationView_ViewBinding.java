/*
 * Sets NavigationView's recyclerView from the view with id listview under source, and later clears
 * it. Calls must follow the order of construction, then a single unbind. A second unbind throws
 * IllegalStateException because the target is already gone.
 */
package com.prisarel.appui.categorymenu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

/**
 * Binder for NavigationView's menu list. The lookup throws if the id is missing.
 */
public class NavigationView_ViewBinding implements Unbinder {
  private NavigationView target;

  @UiThread
  public NavigationView_ViewBinding(NavigationView target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the view is missing or has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
