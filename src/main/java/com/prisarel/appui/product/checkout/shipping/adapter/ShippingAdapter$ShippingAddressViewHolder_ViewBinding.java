/*
 * Binds the address header holder's three container views from its inflated layout and clears them
 * again on unbind.
 */
package com.prisarel.appui.product.checkout.shipping.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ShippingAdapter$ShippingAddressViewHolder_ViewBinding implements Unbinder {
  private ShippingAdapter.ShippingAddressViewHolder target;

  public ShippingAdapter$ShippingAddressViewHolder_ViewBinding(
      ShippingAdapter.ShippingAddressViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and the field name goes into
    // the message.
    target.pincodeContainer = Utils.findRequiredView(source, R.id.pincode_view, "field 'pincodeContainer'");
    target.addressContainer = Utils.findRequiredView(source, R.id.address_view, "field 'addressContainer'");
    target.orderHolder = Utils.findRequiredView(source, R.id.my_oder_holder, "field 'orderHolder'");
  }

  @Override
  public void unbind() {
    ShippingAdapter.ShippingAddressViewHolder target = this.target;
    // The target reference is nulled on the first unbind, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pincodeContainer = null;
    target.addressContainer = null;
    target.orderHolder = null;
  }
}
