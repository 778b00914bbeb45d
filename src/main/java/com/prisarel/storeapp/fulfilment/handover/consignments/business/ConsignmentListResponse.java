/*
 * Typed response wrapper whose data payload, read through getData, is a list of ConsignmentItem.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class ConsignmentListResponse extends BaseResponseModel<List<ConsignmentItem>> {
}
