/*
 * Reuses SkuAdapter for lookbook size selection and changes only the layout inflated for each size
 * tile.
 */
package com.prisarel.storeapp.lookbook.listing.popup;

import android.content.Context;

import com.prisarel.appui.product.pdp.sku.SkuAdapter;
import com.prisarel.storeapp.R;

public class LbkSkuAdapter extends SkuAdapter {


    public LbkSkuAdapter(Context mContext, String deviceCode, int parentAdapterPosition, String sizeGuide) {
        super(mContext,deviceCode,parentAdapterPosition,sizeGuide);
    }

    @Override
    public int getPdpSizeTileLayout() {
        return R.layout.look_book_size_tile;
    }
}
