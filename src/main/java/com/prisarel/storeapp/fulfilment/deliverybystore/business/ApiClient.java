/*
 * Gives the store-delivery HTTP endpoints a single lazily created client. Each public method
 * passes its argument to the matching ApiService method and returns the unexecuted Retrofit Call,
 * so the interactors run it and handle errors. The service field it uses comes from
 * AbstractSslRetrofitClient, which learns the interface to build from getAPIServiceClass. The
 * paths are relative, so Retrofit resolves them against its base URL.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

	private static ApiClient instance;


	private ApiClient() {
		//empty
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static ApiClient getInstance() {
		if (ApiClient.instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	@Override
	protected Class<ApiService> getAPIServiceClass() {
		return ApiService.class;
	}


	public Call<DBSListFragmentResponse> getDeliveryByStoreConsignmentList(DBSListFragmentParams param) {

		return service.getDeliveryByStoreConsignmentList(param);
	}

	public Call<DBSDetailFragmentResponse> getDeliveryByStoreConsignmentDetails(String consignmentId) {
		return service.getDeliveryByStoreConsignmentDetails(consignmentId);
	}

	public Call<DBSDeliveredResponse> consignmentDelivered(DBSDeliveredParams param) {
		return service.consignmentDelivered(param);
	}

	/**
	 * Shares DBSComeLaterResponse with comeLater, so both endpoints are read as a response whose
	 * data is a String.
	 */
	public Call<DBSComeLaterResponse> consignmentReturn(DBSReturnRequestParam returnRequestParam) {
		return service.consignmentReturn(returnRequestParam);
	}

	public Call<DBSComeLaterResponse> comeLater(String consignmentId) {
		return service.comeLater(consignmentId);
	}

	/**
	 * The detail and come-later calls put the consignment id in the URL path; the other three send
	 * their parameter object as the request body.
	 */
	interface ApiService {
		@POST("viaThorMob/oms/store/orders/storeDelivery")
		Call<DBSListFragmentResponse> getDeliveryByStoreConsignmentList(@Body DBSListFragmentParams param);

		@GET("viaThorMob/oms/v2/consignmentAndShippingDetails/{consignmentId}")
		Call<DBSDetailFragmentResponse> getDeliveryByStoreConsignmentDetails(@Path("consignmentId") String consignmentId);

		@POST("viaThorMob/bumblebee/api/change/shipmentStatus/v2")
		Call<DBSDeliveredResponse> consignmentDelivered(@Body DBSDeliveredParams param);

		@POST("viaThorMob/oms/store/rto/process")
		Call<DBSComeLaterResponse> consignmentReturn(@Body DBSReturnRequestParam returnRequestParam);

		@PUT("viaThorMob/bumblebee/api/storeDelivery/updateDeliveryAttempt/{consignmentId}")
		Call<DBSComeLaterResponse> comeLater(@Path("consignmentId") String consignmentId);
	}

}
