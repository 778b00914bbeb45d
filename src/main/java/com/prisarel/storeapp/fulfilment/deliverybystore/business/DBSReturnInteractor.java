/*
 * Posts a return request for one shipment and returns the parsed body as a DBSComeLaterResponse; a
 * failed response becomes an InteractionException.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.ErrorResponseModel;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Response;

public class DBSReturnInteractor extends AbstractHTTPInteractor<DBSComeLaterResponse, DBSReturnRequestParam
		> {
	public DBSReturnInteractor(DBSReturnRequestParam consignmentId) {
		super(consignmentId);
	}

	@Override
	protected DBSComeLaterResponse process(DBSReturnRequestParam returnRequestParam) throws InteractionException {
		return execute(ApiClient.getInstance()
				.consignmentReturn(returnRequestParam)).body();
	}


	/**
	 * Unlike the come-later interactor, this one parses the error body with the imported library
	 * ErrorResponseModel, whose data.message is an object that holds errorMessage. If reading the
	 * body fails, the text stays null and is still parsed. The exception uses code 9 again.
	 */
	@Override
	protected Response checkSuccess(Response response) throws InteractionException {
		if (response.isSuccessful()) {
			return response;
		}
		String responseMessage = null;
		try {
			responseMessage =  response.errorBody().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ErrorResponseModel errorResponseModel = constructUsingGson(ErrorResponseModel.class, responseMessage);
		throw new InteractionException(errorResponseModel.getData().message.errorMessage, 9);
	}
}
