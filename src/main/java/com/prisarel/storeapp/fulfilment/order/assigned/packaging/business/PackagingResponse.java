/*
 * Response model for the packaging call, with its data typed only as Object.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.packaging.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class PackagingResponse extends BaseResponseModel<Object> {
}
