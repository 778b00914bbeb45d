/*
 * Response type for the status-update call, with a Void data part.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class PinelabSuccessResponse extends BaseResponseModel<Void>
{
}
