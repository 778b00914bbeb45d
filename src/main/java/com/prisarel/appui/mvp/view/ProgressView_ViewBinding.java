/*
 * Binds ProgressView's progress bar and overlay container by id under a source view and clears
 * them on unbind. A subclass binding such as ProgressiveRecyclerView's calls this constructor
 * first and this unbind last.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ProgressView_ViewBinding implements Unbinder {
  private ProgressView target;

  @UiThread
  public ProgressView_ViewBinding(ProgressView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.container_progress_view, "field 'progressLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressView target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressLayout = null;
  }
}
