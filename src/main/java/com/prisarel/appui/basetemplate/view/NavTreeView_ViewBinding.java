/*
 * Extends the title view binding to also bind the horizontal list of a NavTreeView. The superclass
 * constructor runs first and binds the title views, then this binding adds the list.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.AbstractTextTitleView_ViewBinding;

public class NavTreeView_ViewBinding extends AbstractTextTitleView_ViewBinding {
  private NavTreeView target;

  @UiThread
  public NavTreeView_ViewBinding(NavTreeView target, View source) {
    super(target, source);
    this.target = target;

    // Throws if list_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NavTreeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // This binding clears its own field first and then lets the parent clear the title fields.
    // Each level's null check rejects a second unbind.
    super.unbind();
  }
}
