/*
 * Assigns the product_info_list RecyclerView from the wrapped view to ProductInfoView, failing
 * with a message naming the field if it is missing. unbind clears the field again.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ProductInfoView_ViewBinding implements Unbinder {
  private ProductInfoView target;

  public ProductInfoView_ViewBinding(ProductInfoView target, View source) {
    this.target = target;

    target.productInfoList = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'productInfoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductInfoView target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInfoList = null;
  }
}
