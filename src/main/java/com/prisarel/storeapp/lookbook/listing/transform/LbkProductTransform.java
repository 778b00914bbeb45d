/*
 * Product row for the lookbook, extending the PLP item with product info lines, a video link and a
 * SAP style id, set by LbkProductMapper.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

import java.util.List;

public class LbkProductTransform extends PlpItemTransform {

    List<String> productInfo;
    String sapStyleId;

    public List<String> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<String> productInfo) {
        this.productInfo = productInfo;
    }

    String videoLink;

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getSapStyleId() {
        return sapStyleId;
    }

    public void setSapStyleId(String sapStyleId) {
        this.sapStyleId = sapStyleId;
    }

    /**
     * Returns the first size whose isSelected is true, or null when no size is selected;
     * LbkPopUpArguments stores that result, null included, as currentSelection.
     */
    public SkuTransform getSelectedSku() {
        for (SkuTransform sku : getSizes()) {
            if (sku.isSelected()) {
                return sku;
            }
        }
        return null;
    }
}
