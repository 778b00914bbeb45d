/*
 * Adds the RecyclerView lookup on top of ProgressView's bindings.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ProgressiveRecyclerView_ViewBinding extends ProgressView_ViewBinding {
  private ProgressiveRecyclerView target;

  @UiThread
  public ProgressiveRecyclerView_ViewBinding(ProgressiveRecyclerView target, View source) {
    // The parent binds the progress views first; this class keeps its own target reference so its
    // unbind guard works on its own.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view_common, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProgressiveRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The list field is cleared before the parent clears the progress views.
    super.unbind();
  }
}
