/*
 * Provides the Retrofit client that posts an agent order to the payment initiation endpoint,
 * through one lazily created shared instance. getGson supplies a Gson with custom adapters for
 * payment options and for OrderResponse.Banking. placeOrder forwards the parameter object and also
 * sends its sameStoreFlow flag as a request header.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.payment.PaymentTypeAdapter;
import com.prisarel.appui.product.checkout.payment.newclasses.BankingTypeAdapter;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentOptionResponseNew;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ApiService extends AbstractSslRetrofitClient<ApiService.IService> {

    private static ApiService instance;

    @Override
    public Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(PaymentOptionResponseNew.PaymentOptions.class, new PaymentTypeAdapter())
                .registerTypeAdapter(OrderResponse.Banking.class, new BankingTypeAdapter()).create();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    @Override
    protected Class getAPIServiceClass() {
        return ApiService.IService.class;
    }

    public Call<OrderResponse> placeOrder(AgentPlaceOrderParam param) {
        // The flag is read from the parameter object itself, so the header always matches the
        // object that is sent.
        return service.placeOrder(param, param.sameStoreFlow);
    }

    public interface IService {
        /**
         * The body is serialized from AgentPlaceOrderParam and the reply is parsed as
         * OrderResponse.
         */
        @POST("payment/initiate/v2")
        Call<OrderResponse> placeOrder(@Body AgentPlaceOrderParam placeOrderParam, @Header("sameStoreFlow") boolean sameStoreFlow);
    }
}
