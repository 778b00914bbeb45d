/*
 * Binds the option holder's checked text, store views and discount text, and wires two clickable
 * views to the same onShippingOptionClick handler. The clicked view is passed through, so the
 * handler can treat the main button differently from the container. References to both clickable
 * views are kept so that unbind can detach their listeners.
 */
package com.prisarel.appui.product.checkout.shipping.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class ShippingOptionsAdapter$ShippingItemViewHolder_ViewBinding implements Unbinder {
  private ShippingOptionsAdapter.ShippingItemViewHolder target;

  /**
   * Held only so unbind can clear its listener.
   */
  private View mainCtaClickView;

  private View optionsContainerClickView;

  public ShippingOptionsAdapter$ShippingItemViewHolder_ViewBinding(
      final ShippingOptionsAdapter.ShippingItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.shippingOption = Utils.findRequiredViewAsType(source, R.id.shipping_option, "field 'shippingOption'", AppCompatCheckedTextView.class);
    target.storeView = Utils.findRequiredView(source, R.id.store_view, "field 'storeView'");
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", AppCompatTextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", AppCompatTextView.class);
    target.additional_discount = Utils.findRequiredViewAsType(source, R.id.additional_discount, "field 'additional_discount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.main_cta, "method 'onShippingOptionClick'");
    mainCtaClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShippingOptionClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.options_container, "method 'onShippingOptionClick'");
    optionsContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShippingOptionClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingOptionsAdapter.ShippingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.shippingOption = null;
    target.storeView = null;
    target.storeName = null;
    target.storeAddress = null;
    target.additional_discount = null;

    // Listeners are removed and the view references dropped, so the holder gets no more callbacks
    // after unbind.
    mainCtaClickView.setOnClickListener(null);
    mainCtaClickView = null;
    optionsContainerClickView.setOnClickListener(null);
    optionsContainerClickView = null;
  }
}
