/*
 * Builds row holders for the product listing grid. The progress view type gets a loading footer,
 * and every other type gets a PlpItemViewHolder; each is inflated from its own layout. The Picasso
 * tag given at construction goes to each product holder.
 */
package com.prisarel.storeapp.product.plp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.appui.product.plp.AbstractPlpAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

public class PlpAdapter extends AbstractPlpAdapter<AbstractPlpAdapter.ProductViewHolder, PlpItemTransform>{

	/**
	 * Passed unchanged to every product holder; the progress footer gets an empty string instead.
	 */
	private final String picassoPlpTag;

	public PlpAdapter(Context context, String picassoPlpTag) {
		super(context);
		this.picassoPlpTag = picassoPlpTag;
	}

	@Override
	protected AbstractPlpAdapter.ProductViewHolder createView(ViewGroup parent, int viewType) {

		// PROGRESS_TILE is the loading footer, everything else is a product item
		if (viewType == PROGRESS_TILE) {
			return new AbstractPlpAdapter.ProgressViewHolder(
					getLayoutInflater().inflate(R.layout.plp_progress_item,
							parent, false), "");
		}

		return new PlpItemViewHolder(
				getLayoutInflater().inflate(R.layout.plp_item_layout,
						parent, false), picassoPlpTag);
	}

}
