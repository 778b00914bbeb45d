/*
 * Maps a style item into a store PLP item transform by letting the base mapper fill it, then
 * adjusting two fields for this app. The constructor flag is kept and later reported through
 * showFlatNextLine, so the base mapper can read it during mapping.
 */
package com.prisarel.storeapp.product.plp.business.mapper;

import android.view.View;

import com.prisarel.appui.product.plp.business.mapper.AbstractPlpItemMapper;
import com.prisarel.appui.product.plp.business.model.StyleItem;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

public class PlpItemMapper extends AbstractPlpItemMapper<StyleItem, PlpItemTransform> {

    /**
     * Fixed at construction; PlpTransformer always passes false.
     */
    private boolean showDiscountNextLine;

    public PlpItemMapper(String module, boolean showDiscountNextLine) {
        super(module);
        this.showDiscountNextLine = showDiscountNextLine;
    }

    @Override
    protected PlpItemTransform createTransform() { return new PlpItemTransform();
    }

    @Override
    public PlpItemTransform map(StyleItem data) {
        // The base mapper builds the transform first, so the two overrides below win over any
        // value it set.
        PlpItemTransform transform = super.map(data);
        // Items mapped here always start out marked as not in the bag.
        transform.isInBag = false;
        // The checkout control is hidden when the transform reports no SKUs, for example an item
        // with an empty SKU list, and shown otherwise.
        transform.checkoutVisibility = !transform.hasSkus() ? View.GONE : View.VISIBLE;
        return transform;
    }

    @Override
    protected boolean showFlatNextLine() {
        return showDiscountNextLine;
    }
}
