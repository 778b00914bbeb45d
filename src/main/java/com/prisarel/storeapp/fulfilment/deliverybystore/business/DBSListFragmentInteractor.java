/*
 * Fetches one page of store-delivery consignments for the given paging parameters and maps the
 * response data into a DBSListFragmentTransform. It flags the page as empty when the page has no
 * content.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.mapper.DBSListFragmentMapper;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class DBSListFragmentInteractor extends
		AbstractHttpInteractorWithMapper<DBSListFragmentResponse, DBSListFragmentTransform, DBSListFragmentParams,
				DBSListFragmentMapper> {
	public DBSListFragmentInteractor(DBSListFragmentParams param) {
		super(param);
	}



	@Override
	protected DBSListFragmentTransform map(DBSListFragmentResponse response) {
		return mapper.map(response.getData());
	}

	@Override
	protected Call<DBSListFragmentResponse> fetch(DBSListFragmentParams param) {
		return ApiClient.getInstance().getDeliveryByStoreConsignmentList(param);
	}

	/**
	 * The mapper is built with the page type of the inherited param.
	 */
	@Override
	protected void initiateMapper() {
		mapper = new DBSListFragmentMapper(param.getPageType());
	}

	/**
	 * Empty when ConsignmentList.content is null or has no entries; for example, a page with an
	 * empty content list shows the nothing_in_here text.
	 */
	@Override
	protected EmptyResult isEmpty(DBSListFragmentResponse data) {

		return new EmptyResult(CoreLib.getAppContext().getResources().getString(R.string.nothing_in_here),
				(data.getData().content == null || data.getData().content.isEmpty()));
	}
}
