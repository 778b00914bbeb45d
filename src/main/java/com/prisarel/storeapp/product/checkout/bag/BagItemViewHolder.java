/*
 * Holds one bag row for the product-list adapter, supplying a BagItemView built on this holder's
 * item view with the given image-loading tag.
 */
package com.prisarel.storeapp.product.checkout.bag;

import android.view.View;

import com.prisarel.appui.product.plp.AbstractPlpAdapter;
import com.prisarel.storeapp.product.checkout.bag.usecases.BagItemTransform;

public class BagItemViewHolder extends AbstractPlpAdapter.ProductViewHolder<BagItemTransform, BagItemView> {

    public BagItemViewHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
    }

    @Override
    protected BagItemView getView(String picassoTag) {
        return new BagItemView(itemView,picassoTag);
    }
}
