/*
 * Response envelope whose data payload is the list of courier items.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class CourierResponse extends BaseResponseModel<List<CourierItem>> {
}
