/*
 * Response of the list call, whose data is a ConsignmentList; the list interactor maps only this
 * data and reads its content to judge emptiness.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentList;
import com.daldelia.arvind.business.models.BaseResponseModel;

public class DBSListFragmentResponse extends BaseResponseModel<ConsignmentList> {



	public DBSListFragmentResponse() {
	}

}
