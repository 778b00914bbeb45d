/*
 * Retrofit client for the order-confirmation and preference endpoints, shared as one lazily
 * created instance. The wrapper methods build request objects and return un-executed Calls, so
 * callers decide how to run them. The Gson it supplies decodes ProfileResponse through
 * ProfileRespAdapter.
 */
package com.prisarel.storeapp.orderconfirm;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.fulfilment.orderdetails.business.OrderDetailsResponse;
import com.prisarel.storeapp.profile.business.ProfileParam;
import com.prisarel.storeapp.profile.business.ProfileRespAdapter;
import com.prisarel.storeapp.profile.business.ProfileResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    static ApiClient instance = null;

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

    /**
     * The id goes into the orderConfirm/{orderId} path, while posId and transactionId are wrapped
     * into a SameStoreOrderConfirmBody sent as the POST body.
     */
    public Call<OrderDetailsResponse> getOrderDetails(String id, String posId, String transactionId){
        return service.getOrderDetails(id,new SameStoreOrderConfirmBody(posId,transactionId));
    }

    public Call<ProfileResponse> getProfileResponse(ProfileParam param) {
        return this.service.getProfileResponse(param);
    }

    @Override
    public Gson getGson() {
        // A new Gson is built on each call, with ProfileRespAdapter registered for
        // ProfileResponse.
        return new GsonBuilder().registerTypeAdapter(ProfileResponse.class, new ProfileRespAdapter()).create();
    }


    /**
     * Both endpoints are POSTs with a body; getOrderDetails also fills the {orderId} path segment.
     */
    public interface ApiService {
        @POST("orderConfirm/{orderId}")
        Call<OrderDetailsResponse> getOrderDetails(@Path("orderId") String orderId, @Body SameStoreOrderConfirmBody body);

        @POST("ai/getPreferences")
        Call<ProfileResponse> getProfileResponse(@Body ProfileParam param);
    }

    /**
     * Request body for orderConfirm; its two fields become the body properties.
     */
    public class SameStoreOrderConfirmBody {
         final String posId;
        final String transactionId;

        public SameStoreOrderConfirmBody(String posId,String transactionId){
            this.posId = posId;
            this.transactionId = transactionId;
        }
    }
}
