/*
 * Declares two Retrofit POSTs to the same product display details path, which differ only in body
 * type and in whether an apitype header is sent.
 */
package com.prisarel.storeapp.product.pdp.business;

import com.prisarel.appui.product.pdp.business.BasePdpResponse;
import com.prisarel.appui.product.pdp.business.PdpModel;
import com.prisarel.appui.product.pdp.business.SkuRequest;
import com.prisarel.appui.product.pdp.business.StyleRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IApiService {


    @POST("product/display/details")
    Call<BasePdpResponse<PdpModel>> stylesAndFilters(@Body() StyleRequest body);

    /**
     * apiType is sent as the apitype header; Retrofit leaves out a header whose value is null.
     */
    @POST("product/display/details")
    Call<BasePdpResponse<PdpModel>> stylesAndFilters(@Header("apitype") String apiType,
                                                     @Body() SkuRequest body);
}
