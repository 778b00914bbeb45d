/*
 * Maps the skus of a bag style and marks as selected the one whose id equals selectedSkuId. It
 * skips per-sku quantity lists, because BagItemMapper builds quantities for the selected size
 * only.
 */
package com.prisarel.storeapp.product.checkout.bag.usecases;

import com.prisarel.appui.product.pdp.usecase.SkuMapper;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;

public class BagSkuMapper extends SkuMapper {
    private String selectedSkuId;

    public BagSkuMapper(){
    }

    @Override
    protected boolean isSelected(SkuTransform sku) {
        // The match is exact and case-sensitive; while selectedSkuId is null, no sku is selected.
        return sku.getSkuId().equals(selectedSkuId);
    }

    @Override
    protected void setQuantities(SkuTransform sku) {
        return;
    }


    public String getSelectedSkuId() {
        return selectedSkuId;
    }

    public void setSelectedSkuId(String selectedSkuId) {
        this.selectedSkuId = selectedSkuId;
    }
}
