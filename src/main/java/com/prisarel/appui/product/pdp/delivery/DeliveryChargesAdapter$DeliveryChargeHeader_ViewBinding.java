/*
 * Binds the header holder's count view after the parent binding has bound its description view, so
 * a header holder gets both fields set. Unbinding clears count first, then lets the parent clear
 * value. A second call throws because target is already null.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class DeliveryChargesAdapter$DeliveryChargeHeader_ViewBinding extends DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding {
  private DeliveryChargesAdapter.DeliveryChargeHeader target;

  public DeliveryChargesAdapter$DeliveryChargeHeader_ViewBinding(
      DeliveryChargesAdapter.DeliveryChargeHeader target, View source) {
    super(target, source);
    this.target = target;

    // Throws if count_text is absent from the header layout.
    target.count = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'count'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryChargesAdapter.DeliveryChargeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;

    super.unbind();
  }
}
