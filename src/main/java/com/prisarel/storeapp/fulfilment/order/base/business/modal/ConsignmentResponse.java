/*
 * Binds the generic response model to a ConsignmentList payload.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.modal;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ConsignmentResponse extends BaseResponseModel<ConsignmentList> {
}
