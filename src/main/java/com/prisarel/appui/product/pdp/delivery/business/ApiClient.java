/*
 * Retrofit client for the product-detail delivery lookup. A lazily created shared instance exposes
 * one call that POSTs a DeliveryDetailsRequest as the body and hands back an unexecuted Call for
 * DeliveryOptionResponse, which the caller then runs.
 */
package com.prisarel.appui.product.pdp.delivery.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IApiService> {
    private static ApiClient apiClient;

    /**
     * Builds the client on the first call and returns that same instance on every later call.
     */
    public static ApiClient getInstance() {
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        return apiClient;

    }

    @Override
    protected Class<IApiService> getAPIServiceClass() {
        return IApiService.class;
    }

    public Call<DeliveryOptionResponse> getShippingAndStoreDetails(DeliveryDetailsRequest deliveryDetailsRequest) {
        return service.getShippingAndStoreDetails(deliveryDetailsRequest);
    }

    public interface IApiService {
        @POST("product/display/v2/shippingAndStoreDetails")
        Call<DeliveryOptionResponse> getShippingAndStoreDetails(@Body DeliveryDetailsRequest deliveryDetailsRequest);

    }
}
