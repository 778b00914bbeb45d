/*
 * Builds the quantity-picker choices for one SKU: one entry per unit up to the SKU's displayed
 * maximum, numbered from 1. The entry at the SKU's quantity index is flagged as selected and
 * registered on the SKU. Mapping back is unsupported.
 */
package com.prisarel.appui.product.pdp.usecase;

import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class QuantityMapper extends Mapper<SkuTransform, List<QuantityTransform>> {

    @Override
    public List<QuantityTransform> map(SkuTransform skuTransform) {
        List<QuantityTransform> list = new ArrayList<>(skuTransform.getMaxQuantityDisplayed());
        QuantityTransform quantityTransform;
        // Example: a max of 3 and an index of 1 give entries 1, 2 and 3 with 2 selected. An index
        // at or beyond the max selects nothing, and a max of 0 gives an empty list.
        for (int i = 0; i < getMaxQuantity(skuTransform); i++) {
            quantityTransform = new QuantityTransform();
            if(i == getSelectedQuantity(skuTransform)){
                quantityTransform.setSelected(true);
                skuTransform.setSelectedQuantity(quantityTransform);
            }
            quantityTransform.setQuantity(i+1);
            quantityTransform.setQuantityText(""+(i+1));
            list.add(quantityTransform);
        }
        return list;
    }

    @Override
    public SkuTransform reverseMap(List<QuantityTransform> quantityTransform) {
        throw new UnsupportedOperationException();
    }

    /**
     * Protected hooks let subclasses change the limit and the selected index, although the initial
     * list capacity reads getMaxQuantityDisplayed directly.
     */
    protected int getMaxQuantity(SkuTransform skuTransform){
        return skuTransform.getMaxQuantityDisplayed();
    }

    protected int getSelectedQuantity(SkuTransform skuTransform){
        return skuTransform.getQuantityIndex();
    }
}
