package com.prisarel.appui.product.pdp.business;

/**
 * Request identifying a particular sku
 */
public class SkuRequest {

    /**
     * Held privately and never exposed by any method of this class.
     */
    private final String skuId;

    /**
     * @param skuId id of the requested sku
     */
    public SkuRequest(String skuId) {
        this.skuId = skuId;
    }
}
