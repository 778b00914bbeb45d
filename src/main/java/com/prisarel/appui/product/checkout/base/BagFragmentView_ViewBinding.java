/*
 * Binds the bag list view's empty container after the superclass binds the list views; unbind
 * clears it and then lets the superclass unbind.
 */
package com.prisarel.appui.product.checkout.base;

import android.view.View;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class BagFragmentView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private BagFragmentView target;

  public BagFragmentView_ViewBinding(BagFragmentView target, View source) {
    super(target, source);

    this.target = target;

    // A missing container view makes the required lookup fail during binding.
    target.emptyView = Utils.findRequiredView(source, R.id.container_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    BagFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    // The superclass unbinds after this class, the reverse of the constructor's order.
    super.unbind();
  }
}
