/*
 * Extends the base bag item binding with the shipping item's option list, empty-option text and
 * note image, each fetched by id and checked against its expected class.
 */
package com.prisarel.appui.product.checkout.shipping.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.base.AbstractBagItemView_ViewBinding;

public class ShippingItemView_ViewBinding extends AbstractBagItemView_ViewBinding {
  private ShippingItemView target;

  public ShippingItemView_ViewBinding(ShippingItemView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or belongs to another class.
    target.deliveryOptionsList = Utils.findRequiredViewAsType(source, R.id.list_delivery_options, "field 'deliveryOptionsList'", RecyclerView.class);
    target.noDeliveryOption = Utils.findRequiredViewAsType(source, R.id.no_delivery_option, "field 'noDeliveryOption'", AppCompatTextView.class);
    target.productNote = Utils.findRequiredViewAsType(source, R.id.product_note, "field 'productNote'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ShippingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryOptionsList = null;
    target.noDeliveryOption = null;
    target.productNote = null;

    // Subclass fields are cleared first, and then the base binding clears its own; a repeated
    // unbind throws before either happens.
    super.unbind();
  }
}
