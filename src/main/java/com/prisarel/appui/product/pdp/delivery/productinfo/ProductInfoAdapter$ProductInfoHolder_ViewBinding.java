/*
 * Binds the product info holder's header text view from an inflated tile and sends debounced
 * clicks on it to onItemclick. unbind reverses both the field assignment and the click listener.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class ProductInfoAdapter$ProductInfoHolder_ViewBinding implements Unbinder {
  private ProductInfoAdapter.ProductInfoHolder target;

  private View headerView;

  public ProductInfoAdapter$ProductInfoHolder_ViewBinding(
      final ProductInfoAdapter.ProductInfoHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onItemclick'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", AppCompatTextView.class);
    // Kept only so that unbind can detach the click listener from the same view.
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemclick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductInfoAdapter.ProductInfoHolder target = this.target;
    // Bindings can be cleared once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    headerView.setOnClickListener(null);
    headerView = null;
  }
}
