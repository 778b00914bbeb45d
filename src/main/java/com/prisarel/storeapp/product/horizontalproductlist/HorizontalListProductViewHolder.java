/*
 * Binds one product tile in a horizontal product list, reusing the PLP item holder but building a
 * SingleImageProductView over the holder's item view in place of the default item view.
 */
package com.prisarel.storeapp.product.horizontalproductlist;

import android.view.View;

import com.prisarel.storeapp.product.plp.adapter.PlpItemViewHolder;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;
import com.prisarel.storeapp.product.plp.view.PlpItemView;

public class HorizontalListProductViewHolder extends PlpItemViewHolder {
  public HorizontalListProductViewHolder(
      View itemView,
      String picassoTag) {
    super(itemView, picassoTag);
  }

  @Override protected PlpItemView getView(String picassoTag) {
    return new SingleImageProductView(itemView, picassoTag);
  }

  @Override public void update(PlpItemTransform result) {
    super.update(result);
  }
}
