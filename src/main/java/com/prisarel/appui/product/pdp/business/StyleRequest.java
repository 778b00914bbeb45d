package com.prisarel.appui.product.pdp.business;

/**
 * Request identifying a particular style
 */
public final class StyleRequest {

    /**
     * Public but final, so the id is fixed once the request is built.
     */
    public final String styleId;

    /**
     * @param styleId id of the requested style
     */
    public StyleRequest(String styleId) {
        this.styleId = styleId;
    }
}
