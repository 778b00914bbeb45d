/*
 * Keeps one lazily created Retrofit client for the customer-visit service. toggleSession posts the
 * session params as the body of a customerStoreVisit request and sends the account id in the
 * X-Consumer-User-ID header.
 */
package com.prisarel.appui.useraccount.customervisit.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IService> {

   private static ApiClient instance;

    public static ApiClient getInstance() {
        if(instance == null) {
            instance = new ApiClient();
        }
        return  instance;
    }

    @Override
    protected Class<IService> getAPIServiceClass() {
        return IService.class;
    }

    /**
     * Login and logout use this same endpoint; the type inside params tells the server which one
     * it is.
     */
    public Call<SessionResponse> toggleSession(String accountId, SessionParams params) {
        return service.toggleSession(accountId, params);
    }

    interface IService {

        @POST("customerStoreVisit")
        Call<SessionResponse> toggleSession(@Header("X-Consumer-User-ID") String userId, @Body SessionParams params);

    }


}
