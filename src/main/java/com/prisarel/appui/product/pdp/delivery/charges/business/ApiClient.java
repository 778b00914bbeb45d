/*
 * Retrofit client for delivery charge information. A shared instance, created on first use,
 * exposes one parameterless GET to delivery_info and returns the unexecuted Call.
 */
package com.prisarel.appui.product.pdp.delivery.charges.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IService> {
    private static ApiClient apiClient;

    public static ApiClient getInstance() {
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        return apiClient;
    }

    @Override
    protected Class<IService> getAPIServiceClass() {
        return IService.class;
    }

    public Call<DeliveryChargesResponse> getDeliveryCharges() {
        return service.getDeliveryCharges();
    }

    public interface IService {
        @GET("delivery_info")
        Call<DeliveryChargesResponse> getDeliveryCharges();

    }
}
