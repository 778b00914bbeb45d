/*
 * Sets the tile holder's value field to the description view and clears it again on unbind. The
 * lookup throws when description is missing from the layout. Unbind throws once the bindings are
 * already cleared, so each binding can be released only once.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding implements Unbinder {
  private DeliveryChargesAdapter.DeliveryChargeTile target;

  public DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding(
      DeliveryChargesAdapter.DeliveryChargeTile target, View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.description, "field 'value'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryChargesAdapter.DeliveryChargeTile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
