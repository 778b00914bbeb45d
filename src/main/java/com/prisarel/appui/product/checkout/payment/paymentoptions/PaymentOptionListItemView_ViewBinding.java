/*
 * Looks up the icon, header and value views of a PaymentOptionListItemView row, stores them in its
 * fields, and clears them on unbind. The icon and header are required, so a missing or wrongly
 * typed view throws at bind time. The value view may be absent and is then left null.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class PaymentOptionListItemView_ViewBinding implements Unbinder {
  private PaymentOptionListItemView target;

  public PaymentOptionListItemView_ViewBinding(PaymentOptionListItemView target, View source) {
    this.target = target;

    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.icon_placeholder, "field 'placeHolder'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
    // The optional lookup returns null instead of throwing when item_value is absent, so setValue
    // must only be called on layouts that contain it.
    target.value = Utils.findOptionalViewAsType(source, R.id.item_value, "field 'value'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionListItemView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolder = null;
    target.header = null;
    target.value = null;
  }
}
