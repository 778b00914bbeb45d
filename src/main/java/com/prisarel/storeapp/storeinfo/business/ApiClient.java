/*
 * Keeps one lazily created Retrofit client for the store-info endpoints and exposes the wrappers
 * both interactors call. getAPIServiceClass tells the base class which interface to build into the
 * inherited service field.
 */
package com.prisarel.storeapp.storeinfo.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;

public class ApiClient extends AbstractSslRetrofitClient<APIService> {

    private static ApiClient client;
    /**
     * The first call creates the instance, and every later call returns that same one.
     */
    public static ApiClient getClient(){
        if(client == null){
            client = new ApiClient();
        }
        return client;
    }

    @Override
    protected Class getAPIServiceClass() {
        return APIService.class;
    }

    @Override
    protected int getRawCertificate() {
        return 0;
    }

    /**
     * Forwards to the service so interactors never touch the Retrofit interface directly.
     */
    public Call<AddPhoneNumberResponse> postAddPhoneNumberResponseCall(@Body AddPhoneNumberRequest request){
        return service.postAddPhoneNumber(request);
    }

    public Call<RemovePhoneNumberResponse> deletePhoneNumberResponseCall(@Body RemovePhoneNumberParams params){
        return service.deletePhoneNumber(params);
    }
}
