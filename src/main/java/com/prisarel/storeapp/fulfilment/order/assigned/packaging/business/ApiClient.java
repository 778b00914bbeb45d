/*
 * Exposes one shared Retrofit client whose service posts PackagingParams as the request body to
 * consignment/package, returning a call for a PackagingResponse.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.packaging.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    /**
     * Created eagerly when the class loads; getApiClient always returns this instance.
     */
    private static final ApiClient apiClient = new ApiClient();

    public static ApiClient getApiClient() {
        return apiClient;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    interface ApiService {
        @POST("consignment/package")
        Call<PackagingResponse> packageConsignment(@Body PackagingParams requestParams);
    }

    public Call<PackagingResponse> packageConsignment(PackagingParams requestParams) {
        // Returns the call without running it; PackagingInteractor executes it.
        return service.packageConsignment(requestParams);
    }
}
