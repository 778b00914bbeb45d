/*
 * Server response for every bag call, carrying a BagData as its data.
 */
package com.prisarel.storeapp.product.checkout.bag.business;

import com.prisarel.appui.product.checkout.base.business.BaseBagResponse;

public class BagResponse extends BaseBagResponse<BagData> {
    public BagResponse(){}
}
