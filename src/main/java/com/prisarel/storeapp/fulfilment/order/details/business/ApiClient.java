/*
 * Exposes one shared Retrofit client for the order details endpoint. getAPIServiceClass supplies
 * ApiService as the interface type, and getOrderDetails forwards an order id through the inherited
 * service to a GET on orderDetails/{orderId}. It returns a Call that the caller still has to
 * execute.
 */
package com.prisarel.storeapp.fulfilment.order.details.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.product.order.abstracts.OrderDetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private ApiClient() {

    }

    private static final ApiClient apiClient = new ApiClient();

    public static ApiClient getApiClient() {
        return apiClient;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public Call<OrderDetailsResponse> getOrderDetails(String id) {
        return service.getOrderDetails(id);
    }

    public interface ApiService {
        @GET("orderDetails/{orderId}")
        Call<OrderDetailsResponse> getOrderDetails(@Path("orderId") String id);
    }

}
