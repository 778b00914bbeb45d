/*
 * Wires the cta_done view in a group-with-header holder to the holder's onDone, using a debouncing
 * click listener. unbind drops the listener and both references. A second unbind throws, because
 * target is already null.
 */
package com.prisarel.appui.product.checkout.bag.color;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class BagColorGroupAdapter$GroupWithHeaderViewHolder_ViewBinding implements Unbinder {
  private BagColorGroupAdapter.GroupWithHeaderViewHolder target;

  private View ctaDoneView;

  public BagColorGroupAdapter$GroupWithHeaderViewHolder_ViewBinding(final BagColorGroupAdapter.GroupWithHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the string only describes the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.cta_done, "method 'onDone'");
    ctaDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    BagColorGroupAdapter.GroupWithHeaderViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ctaDoneView.setOnClickListener(null);
    ctaDoneView = null;
  }
}
