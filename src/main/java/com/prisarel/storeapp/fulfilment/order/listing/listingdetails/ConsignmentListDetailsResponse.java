/*
 * Response envelope whose data is a ConsignmentListDetails.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ConsignmentListDetailsResponse extends BaseResponseModel<ConsignmentListDetails> {
}
