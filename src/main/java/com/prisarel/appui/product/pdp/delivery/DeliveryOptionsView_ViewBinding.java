/*
 * Assigns DeliveryOptionsView's two text fields from the tile's view by id, failing if either view
 * is missing or of the wrong type. unbind nulls both fields again.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class DeliveryOptionsView_ViewBinding implements Unbinder {
  private DeliveryOptionsView target;

  public DeliveryOptionsView_ViewBinding(DeliveryOptionsView target, View source) {
    this.target = target;

    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryType'", AppCompatTextView.class);
    target.deliveryHeader = Utils.findRequiredViewAsType(source, R.id.delivery_header, "field 'deliveryHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryOptionsView target = this.target;
    // A null target means unbind has already run, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryType = null;
    target.deliveryHeader = null;
  }
}
