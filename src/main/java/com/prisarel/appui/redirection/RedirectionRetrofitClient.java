/*
 * Keeps one lazily created client and exposes the getType call of RedirectionApiService. The
 * service field it uses comes from its SSL Retrofit base class.
 */
package com.prisarel.appui.redirection;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;

public class RedirectionRetrofitClient extends AbstractSslRetrofitClient<RedirectionApiService> {


    private static RedirectionRetrofitClient instance = null;

    public static RedirectionRetrofitClient getInstance() {
        // The instance is built on the first call and reused by every later call.
        if (instance == null)
            instance = new RedirectionRetrofitClient();
        return instance;
    }


    @Override
    protected Class<RedirectionApiService> getAPIServiceClass() {
        return RedirectionApiService.class;
    }

    public Call<GetTypeResponseBody> getType(GetTypeRequest getTypeRequest){
        return service.getType(getTypeRequest);
    }

}
