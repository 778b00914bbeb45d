/*
 * Holds the identifiers for a product-details request, a style id or a SKU id plus a lite flag,
 * and classifies the request by which id is non-empty.
 */
package com.prisarel.appui.product.pdp.usecase;

public class PdpInteractorParams {
    private String styleId;
    private String skuId;
    private boolean isLite;

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setLite(boolean lite) {
        isLite = lite;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getSkuId() {
        return skuId;
    }

    public boolean isLite() {
        return isLite;
    }

    /**
     * Null and empty both count as absent. The style and SKU checks are independent, so a request
     * can count as both at once.
     */
    public boolean isStyleRequest() {
        if(styleId != null && !styleId.isEmpty()){
            return true;
        }
        return false;
    }

    public boolean isSkuRequest() {
        if(skuId != null && !skuId.isEmpty()){
            return true;
        }
        return false;
    }
}
