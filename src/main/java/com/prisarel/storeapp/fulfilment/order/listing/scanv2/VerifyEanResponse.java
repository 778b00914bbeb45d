/*
 * Response model for EAN checks, based on BaseResponseModel with VerifyEanItem data.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class VerifyEanResponse extends BaseResponseModel<VerifyEanItem> {
}
