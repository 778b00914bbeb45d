package com.prisarel.appui.product.pdp.views;

import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;

/**
 * A product page event: the shown product and an action (ProductEvent codes; 9 once the product
 * is loaded). getType always returns PDP_EVENT.
 */
public class BasePdpEvent extends ProductEvent<BasePdpItemTransform> {
    public static final String PDP_EVENT = "PDP_EVENT";

    @Override
    public String getType() {
        return PDP_EVENT;
    }
}
