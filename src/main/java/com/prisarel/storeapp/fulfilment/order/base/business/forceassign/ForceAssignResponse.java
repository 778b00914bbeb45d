/*
 * Force-assign response, with all its fields coming from BaseResponseModel.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.forceassign;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ForceAssignResponse extends BaseResponseModel {

}
