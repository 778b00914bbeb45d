/*
 * Builds the Retrofit client for the consignment service. A lazily created single instance
 * inherits its SSL client setup from the base class and hands that class ApiService through
 * getAPIServiceClass. getCouriers forwards a courier id to the courier endpoint and returns an
 * unexecuted Call.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {
    private static ApiClient apiClient;


    private ApiClient() {
    }

    /**
     * Creates the client on first use and returns that same object on every later call.
     */
    public static ApiClient getInstance() {
        if (apiClient == null)
            apiClient = new ApiClient();

        return apiClient;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public Call<ConsignmentListResponse> getCouriers(String courierId) {
        return service.getConsignmentForCourier(String.valueOf(courierId));
    }

    public interface ApiService {

        /**
         * The courier id fills the {courierId} path segment, so id 42 requests couriers/42
         * relative to the client's base URL.
         */
        @GET("couriers/{courierId}")
        Call<ConsignmentListResponse> getConsignmentForCourier(@Path("courierId") String courierId);

    }
}
