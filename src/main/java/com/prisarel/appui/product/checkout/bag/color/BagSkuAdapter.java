/*
 * Size adapter for the bag whose header row title combines the size_for string with the SIZE_LABEL
 * preference and the current color name. setColor stores the name and rebinds the header.
 */
package com.prisarel.appui.product.checkout.bag.color;

import android.content.Context;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.sku.SkuAdapter;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;

/**
 * {@link SkuAdapter} for Bag to show custom text in header view
 */
public class BagSkuAdapter extends SkuAdapter {

    /**
     * Starts empty, so the header shows no color until setColor is called.
     */
    private String color="";

    public BagSkuAdapter(Context context, String skuId, int layout, String displayText) {
        super(context, skuId, layout, displayText);
    }
    public void setColor(String color){
        this.color=color;
        // Only the header at position 0 needs rebinding when the color changes.
        notifyItemChanged(0);

    }

    @Override
    protected void updateView(AbstractViewHolder holder, SkuTransform sku, int position) {
        if(holder instanceof  SkuHeaderViewHolder) {
            ((SkuHeaderViewHolder)holder).setTitle(String.format(getContext().getResources().getString(R.string.size_for), CoreLib.getAppPreferences().getString("SIZE_LABEL", ""), color));
        }
        super.updateView(holder, sku, position);
    }
}
