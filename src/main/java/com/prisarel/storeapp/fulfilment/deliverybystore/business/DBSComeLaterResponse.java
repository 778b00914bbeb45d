/*
 * A response whose data is a single String, used by both the come-later and the return calls.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class DBSComeLaterResponse extends BaseResponseModel<String> {


}
