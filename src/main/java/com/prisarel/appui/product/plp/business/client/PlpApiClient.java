/*
 * Abstract client contract built on the SSL Retrofit base class. Each subclass implements
 * stylesAndFilters, which takes a request, an auth token and a page type and returns a Retrofit
 * call typed to that subclass's response type.
 */
package com.prisarel.appui.product.plp.business.client;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;
import com.prisarel.appui.product.plp.business.model.StyleListResponse;

import retrofit2.Call;
import retrofit2.http.Header;

public abstract class PlpApiClient<T, P extends BaseStyleListRequest, RS extends StyleListResponse> extends AbstractSslRetrofitClient<T> {


    public abstract Call<RS> stylesAndFilters
                (P request, String authToken, @Header("pageType") String pageType);

}
