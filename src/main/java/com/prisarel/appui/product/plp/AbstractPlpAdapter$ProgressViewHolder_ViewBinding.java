/*
 * Binds the progress bar of AbstractPlpAdapter.ProgressViewHolder to its layout view and releases
 * it again. The constructor looks the view up by id, and unbind clears both the holder field and
 * the stored target.
 */
package com.prisarel.appui.product.plp;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class AbstractPlpAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private AbstractPlpAdapter.ProgressViewHolder target;

  public AbstractPlpAdapter$ProgressViewHolder_ViewBinding(AbstractPlpAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or the view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AbstractPlpAdapter.ProgressViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
