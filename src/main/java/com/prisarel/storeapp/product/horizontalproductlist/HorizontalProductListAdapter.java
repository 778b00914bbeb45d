/*
 * Recycler adapter for the horizontal product list: each holder is inflated from
 * single_image_product_layout and given the shared picassoTag, and each bind forwards the
 * PlpItemTransform at that position to the holder's update.
 */
package com.prisarel.storeapp.product.horizontalproductlist;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;
import com.daldelia.arvind.adapter.AILAdapter;

public class HorizontalProductListAdapter
    extends AILAdapter.RecyclerAdapter<HorizontalListProductViewHolder, PlpItemTransform> {

  /**
   * Passed unchanged to every holder this adapter creates.
   */
  final String picassoTag;

  public HorizontalProductListAdapter(Context context, String picassoTag) {
    super(context);
    this.picassoTag = picassoTag;
  }

  @Override protected HorizontalListProductViewHolder createView(ViewGroup parent, int viewType) {
    return new HorizontalListProductViewHolder(
        getLayoutInflater().inflate(R.layout.single_image_product_layout, parent, false),
        picassoTag);
  }

  @Override protected void updateView(HorizontalListProductViewHolder view, PlpItemTransform item,
      int position) {
    view.update(item);
  }
}
