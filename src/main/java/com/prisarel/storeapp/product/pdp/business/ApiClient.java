/*
 * Lazily creates one shared Retrofit client bound to IApiService. It offers two ways to request
 * product display details: a style request, or a SKU request that carries an API-type header.
 * Callers get back a Call and choose whether to execute it or enqueue it.
 */
package com.prisarel.storeapp.product.pdp.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.product.pdp.business.BasePdpResponse;
import com.prisarel.appui.product.pdp.business.PdpModel;
import com.prisarel.appui.product.pdp.business.SkuRequest;
import com.prisarel.appui.product.pdp.business.StyleRequest;

import retrofit2.Call;

public class ApiClient extends AbstractSslRetrofitClient<IApiService> {

    private static ApiClient instance;

    public static ApiClient getInstance() {
        // The first call creates the client, and every later call returns that same instance.
        instance = instance != null ? instance : new ApiClient();
        return instance;
    }

    private ApiClient() {
        super();
    }


    @Override protected Class<IApiService> getAPIServiceClass() {
        return IApiService.class;
    }

    public Call<BasePdpResponse<PdpModel>> getStyle(StyleRequest body) {
        return service.stylesAndFilters(body);
    }



    public Call<BasePdpResponse<PdpModel>> getStyle(String apiType, SkuRequest body) {
        return service.stylesAndFilters(apiType, body);
    }
}
