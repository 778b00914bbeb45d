/*
 * Response envelope whose data is a ShippingData.
 */
package com.prisarel.appui.product.checkout.shipping.business;

import com.prisarel.appui.product.checkout.base.business.BaseBagResponse;

public class ShippingResponse extends BaseBagResponse<ShippingData> {
}
