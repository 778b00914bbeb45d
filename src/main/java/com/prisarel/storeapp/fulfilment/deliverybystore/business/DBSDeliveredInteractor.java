/*
 * Marks a consignment delivered by posting DBSDeliveredParams and returns the parsed body; a
 * failed response becomes an InteractionException.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Response;

public class DBSDeliveredInteractor extends AbstractHTTPInteractor<DBSDeliveredResponse, DBSDeliveredParams> {
	public DBSDeliveredInteractor(DBSDeliveredParams consignmentId) {
		super(consignmentId);
	}

	@Override
	protected DBSDeliveredResponse process(DBSDeliveredParams param) throws InteractionException {
		return execute(ApiClient.getInstance().consignmentDelivered(param)).body();
	}

	/**
	 * The error body is parsed as DBSDeliveredResponse itself rather than ErrorResponseModel. The
	 * message comes from the first element of its data list, so the error payload must hold at
	 * least one entry. The exception uses code 9, as in the other interactors.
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
		DBSDeliveredResponse model  = constructUsingGson(DBSDeliveredResponse.class, responseMessage);
		throw new InteractionException(model.getData().get(0).message, 9);
	}
}
