/*
 * Gives one shared Retrofit client for the external payment endpoints. Callers get it through
 * getApiClient, which creates it on first use. Its typed methods forward to the Service interface
 * that the base class builds from getAPIServiceClass.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.product.checkout.paymentoptions.PaymentStatusRequestParams;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.Service> {
    private static ApiClient apiClient;

    /**
     * The first call creates the instance and stores it in the static field; later calls return
     * that same instance.
     */
    public static ApiClient getApiClient() {
        ApiClient apiClient = ApiClient.apiClient;
        if (apiClient == null)
            apiClient = new ApiClient();
        ApiClient.apiClient = apiClient;
        return apiClient;

    }

    @Override
    protected Class<ApiClient.Service> getAPIServiceClass() {
        return ApiClient.Service.class;
    }

    public Call<PaymentStatusResponse> checkPaymentStatus(PaymentStatusRequestParams requestParams){
        // service is inherited from the base client. Path values bind by name, so the interface's
        // parameter order need not match the URL template.
        return service.checkPaymentStatus(requestParams.getTransactionID(), requestParams.getPaymentTypeCode());
    }
    public Call<ResendLinkResponse> resendLink(String transactionId) {
        return service.resendLink(transactionId);

    }

    public interface Service {
        /**
         * The type segment comes before the transaction id, for example
         * payment/paymentStatus/{type}/{transactionId}.
         */
        @GET("payment/paymentStatus/{type}/{transactionId}")
        Call<PaymentStatusResponse> checkPaymentStatus(@Path("transactionId") String transactionId, @Path("type") String paymentType);

        @GET("payment/resendPaymentLink/{transactionId}")
        Call<ResendLinkResponse> resendLink(@Path("transactionId") String transactionId);


    }


}
