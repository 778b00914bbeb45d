/*
 * Loads one consignment's details by id and maps the whole response into a
 * DBSDetailFragmentTransform using DBSDetailFragmentMapper. fetch supplies the Call,
 * initiateMapper creates the mapper that map relies on, and isEmpty decides from the response
 * status whether the nothing_in_here text is shown.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.mapper.DBSDetailFragmentMapper;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class DBSDetailFragmentInteractor extends AbstractHttpInteractorWithMapper<DBSDetailFragmentResponse,
		DBSDetailFragmentTransform, String, DBSDetailFragmentMapper> {
	public DBSDetailFragmentInteractor(String consignmentId) {
		super(consignmentId);
	}

	/**
	 * Passes the whole response to the mapper, while the list interactor passes only getData().
	 */
	@Override
	protected DBSDetailFragmentTransform map(DBSDetailFragmentResponse response) {
		return mapper.map(response);
	}

	@Override
	protected Call<DBSDetailFragmentResponse> fetch(String consignmentId) {
		return ApiClient.getInstance().getDeliveryByStoreConsignmentDetails(consignmentId);
	}

	@Override
	protected void initiateMapper() {
		mapper = new DBSDetailFragmentMapper();
	}

	/**
	 * The empty flag is the negated status, so a response whose status is false counts as empty
	 * even if it carries data.
	 */
	@Override
	protected EmptyResult isEmpty(DBSDetailFragmentResponse data) {
		return new EmptyResult(CoreLib.getAppContext().getResources().getString(R.string.nothing_in_here), !data.getStatus());
	}

}
