/*
 * Response type for both the RTO post and the return status post.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class RtoInitiateResponse extends BaseResponseModel<Object> {
}
