package com.prisarel.appui.product.order.abstracts;

import com.daldelia.arvind.business.models.BaseResponseModel;

/**
 * Response wrapper whose payload, through BaseResponseModel, is an OrderDetails.
 */
public class OrderDetailsResponse extends BaseResponseModel<OrderDetails> {

}
