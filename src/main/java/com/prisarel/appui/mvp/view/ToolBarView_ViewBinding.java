/*
 * Looks up the Toolbar for ToolBarView by id and stores it in the view's field. unbind clears that
 * field once.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ToolBarView_ViewBinding implements Unbinder {
  private ToolBarView target;

  public ToolBarView_ViewBinding(ToolBarView target, View source) {
    this.target = target;

    // Finds the view and casts it to Toolbar, throwing when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ToolBarView target = this.target;
    // Throws on a second unbind, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
