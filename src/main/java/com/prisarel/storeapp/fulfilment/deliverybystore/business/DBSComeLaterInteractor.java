/*
 * Sends the come-later update for one consignment id and returns the parsed body. An unsuccessful
 * HTTP response is turned into an InteractionException that carries the server's message.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Response;

public class DBSComeLaterInteractor extends AbstractHTTPInteractor<DBSComeLaterResponse, String> {
	public DBSComeLaterInteractor(String consignmentId) {
		super(consignmentId);
	}

	@Override
	protected DBSComeLaterResponse process(String consignmentId) throws InteractionException {
		return execute(ApiClient.getInstance()
				.comeLater(consignmentId)).body();
	}


	/**
	 * A non-successful response has its error body read as text and parsed as this package's
	 * ErrorResponseModel. If reading fails, the text stays null and is still passed to
	 * constructUsingGson. The exception uses data.message with code 9.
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
		throw new InteractionException(errorResponseModel.getData().message, 9);
	}
}
