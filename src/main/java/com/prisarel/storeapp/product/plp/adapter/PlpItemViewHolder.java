/*
 * Product row holder that builds a PlpItemView over its inflated item view and carries the Picasso
 * tag it was created with.
 */
package com.prisarel.storeapp.product.plp.adapter;

import android.view.View;

import com.prisarel.appui.product.plp.AbstractPlpAdapter;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;
import com.prisarel.storeapp.product.plp.view.PlpItemView;

public class PlpItemViewHolder extends AbstractPlpAdapter.ProductViewHolder<PlpItemTransform, PlpItemView>{

	public PlpItemViewHolder(View v, String picassoPlpTag) {
		super(v, picassoPlpTag);
	}

	/**
	 * Called with the tag the constructor received; wraps this holder's own itemView.
	 */
	@Override
	protected PlpItemView getView(String picassoPlpTag) {
		return new PlpItemView(itemView, picassoPlpTag);
	}
}
