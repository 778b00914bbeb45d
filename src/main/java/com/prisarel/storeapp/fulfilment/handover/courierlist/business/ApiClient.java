/*
 * Provides one lazily created Retrofit client for the courier endpoint; callers take the instance,
 * call getCouriers and then run the returned Call themselves, as the courier list interactor does.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private static ApiClient instance;

    private ApiClient() {

    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }


    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public interface ApiService {
        @GET("couriers")
        Call<CourierResponse> getCouriers();

    }
    /**
     * Returns an unexecuted Call, so no request is sent until the caller executes or enqueues it.
     */
    public Call<CourierResponse> getCouriers(){
        return service.getCouriers();

    }
}
