/*
 * Specialises the base response model with OrderDetails as its type argument.
 */
package com.prisarel.storeapp.fulfilment.orderdetails.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class OrderDetailsResponse extends BaseResponseModel<OrderDetails> {
}
