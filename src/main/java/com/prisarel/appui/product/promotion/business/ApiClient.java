/*
 * Exposes one Retrofit endpoint that posts a list of promotion ids and returns their
 * terms-and-conditions texts, through a single lazily created client whose service comes from the
 * SSL Retrofit base class.
 */
package com.prisarel.appui.product.promotion.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IService> {
    private static ApiClient instance;

    /**
     * Creates the client on the first call and returns that same client on every later call.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }


    @Override
    protected Class getAPIServiceClass() {
        return IService.class;
    }

    public Call<TnCResponse> getTnCForOffers(final TnCRequestBody body) {
        return service.getTnCForOffers(body);
    }


    public interface IService {
        @POST("promotionsTnC")
        Call<TnCResponse> getTnCForOffers(@Body final TnCRequestBody body);
    }

}
