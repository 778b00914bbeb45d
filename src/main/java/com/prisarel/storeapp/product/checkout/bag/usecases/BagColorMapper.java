/*
 * Maps one BagStyle into a ColorTransform. It runs the base color mapping, then maps the style's
 * skus with the shared BagSkuMapper and copies the size that mapper selected.
 */
package com.prisarel.storeapp.product.checkout.bag.usecases;

import com.prisarel.appui.product.pdp.usecase.AbstractColorMapper;
import com.prisarel.appui.product.pdp.usecase.ColorTransform;
import com.prisarel.storeapp.product.checkout.bag.business.BagStyle;

public class BagColorMapper extends AbstractColorMapper<BagStyle, ColorTransform> {
    private BagSkuMapper skuMapper;

    public BagColorMapper() {
        skuMapper = new BagSkuMapper();
    }

    @Override
    protected ColorTransform getTransform() {
        return new ColorTransform();
    }

    @Override
    public ColorTransform map(BagStyle bagStyle) {
        ColorTransform colorTransform = super.map(bagStyle);
        colorTransform.setSkus(skuMapper.map(bagStyle.skus));
        // This must come after the sku mapping above, because the selected size is whatever the
        // sku mapper picked during that run.
        colorTransform.setSelectedSize(skuMapper.getSelectedSize());
        return colorTransform;
    }

    /**
     * Exposed so BagItemMapper can set the selected sku id before each mapping.
     */
    public BagSkuMapper getSkuMapper() {
        return skuMapper;
    }
}
