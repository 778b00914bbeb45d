/*
 * An error payload with a plain text message. DBSComeLaterInteractor reads data.message from it,
 * while DBSReturnInteractor imports a different ErrorResponseModel.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ErrorResponseModel extends BaseResponseModel<ErrorResponseModel.Data> {

	public static class Data {
		String message;
	}

}
