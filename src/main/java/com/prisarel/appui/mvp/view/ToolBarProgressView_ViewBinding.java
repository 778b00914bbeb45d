/*
 * Adds the toolbar lookup on top of the ProgressView binding. The parent binds its own fields
 * first. unbind clears the toolbar before handing over to the parent's unbind.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ToolBarProgressView_ViewBinding extends ProgressView_ViewBinding {
  /**
   * This field is separate from the parent's target, so each class clears its own reference.
   */
  private ToolBarProgressView target;

  public ToolBarProgressView_ViewBinding(ToolBarProgressView target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ToolBarProgressView target = this.target;
    // A repeated unbind throws here, before super.unbind can run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;

    super.unbind();
  }
}
