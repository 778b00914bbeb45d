/*
 * After the header bindings, binds the header holder and progress container of a ScanActivityView.
 * unbind clears both before releasing the header bindings, and throws if repeated.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ScanActivityView_ViewBinding extends HeaderView_ViewBinding {
  private ScanActivityView target;

  @UiThread
  public ScanActivityView_ViewBinding(ScanActivityView target, View source) {
    super(target, source);

    this.target = target;

    // Required views: binding fails with an exception if either id is missing from the layout.
    target.headerView = Utils.findRequiredView(source, R.id.header_holder, "field 'headerView'");
    target.progressLayoutView = Utils.findRequiredView(source, R.id.container_progress_view, "field 'progressLayoutView'");
  }

  @Override
  public void unbind() {
    ScanActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.progressLayoutView = null;

    super.unbind();
  }
}
