/*
 * Retrofit client for the payment-option endpoints. A single lazily created instance exposes
 * wrapper methods that forward to the base class's service field, typed as the ApiService
 * interface declared here. getGson supplies a Gson with custom adapters for two response types,
 * and getAPIServiceClass hands the ApiService type to the base class.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.payment.PaymentTypeAdapter;
import com.prisarel.appui.product.checkout.payment.newclasses.BankingTypeAdapter;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentOptionResponseNew;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentValidation;
import com.prisarel.appui.product.checkout.payment.order.business.OrderResponse;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentOptionInteractorParams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService>
{

    /**
     * Builds a new Gson on every call. PaymentTypeAdapter handles
     * PaymentOptionResponseNew.PaymentOptions and BankingTypeAdapter handles
     * OrderResponse.Banking; all other types use Gson's default reflective mapping.
     */
    @Override
    public Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(PaymentOptionResponseNew.PaymentOptions.class,new PaymentTypeAdapter())
                .registerTypeAdapter(OrderResponse.Banking.class,new BankingTypeAdapter())
                .create();
    }

    public interface ApiService
    {

        @POST("payment/methods/v4")
        Call<PaymentOptionResponse> getPaymentOptions(@Body HashMap<String, Object> body);


        @POST("payment/methods/v7")
        Call<PaymentOptionResponseNew> getPaymentOptionsNew(@Body HashMap<String, Object> body);



        /**
         * All three values travel in the URL path rather than a body; the float receivedAmount is
         * written into the path as text.
         */
        @POST("paymentTransactions/nonbanking/updatestatus/{status}/{transactionId}/{receivedAmount}")
        Call<PinelabSuccessResponse> postPinelabPaymentSuccess(@Path("status") String status,
                                                               @Path("transactionId") String transactionId,
                                                               @Path("receivedAmount") float receivedAmount);


        /**
         * The response is declared as Object, so the body is parsed into generic maps and lists
         * rather than a model class.
         */
        @POST("payment/validator")
        Call<Object> paymentValidator(@Body PaymentValidation body);

    }

    /**
     * Created on the first getInstance call and then reused; nothing resets it, so every later
     * caller shares the same client.
     */
    private static ApiClient instance = null;

    public static ApiClient getInstance() {

        if(null == instance)
        {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * Both option calls send the map from params.getBody() as the JSON body; they differ only in
     * endpoint and response type.
     */
    public Call<PaymentOptionResponse> getPaymentOptions(PaymentOptionInteractorParams params)
    {
        return service.getPaymentOptions(params.getBody());
    }

    public Call<PaymentOptionResponseNew> getPaymentOptionsNew(PaymentOptionInteractorParams params)
    {
        return service.getPaymentOptionsNew(params.getBody());
    }

    /**
     * The type argument becomes the status path segment.
     */
    public Call<PinelabSuccessResponse> postPineLabPaymentSuccess(String type, String trasactionId, float amount){
        return service.postPinelabPaymentSuccess(type,trasactionId,amount);
    }




    public Call<Object> paymentValidation(PaymentValidation validation){
        return service.paymentValidator(validation);
    }



    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }
}
