/*
 * Product item view for horizontal lists that uses horizontal_product_image_layout for its image
 * and adds no image item decoration.
 */
package com.prisarel.storeapp.product.horizontalproductlist;

import android.view.View;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.plp.view.PlpItemView;

public class SingleImageProductView extends PlpItemView {

  public SingleImageProductView(View view, String picassoTag) {
    super(view, picassoTag);
  }

  @Override protected int getImageLayout() {
    return R.layout.horizontal_product_image_layout;
  }

  @Override protected void setUpImageItemDecoration() {

  }
}
