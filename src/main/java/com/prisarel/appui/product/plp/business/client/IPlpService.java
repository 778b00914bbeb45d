/*
 * Retrofit declaration of the styles-and-filters listing call: a POST whose body is the request
 * object and whose Authorization header carries the supplied token string.
 */
package com.prisarel.appui.product.plp.business.client;

import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;
import com.prisarel.appui.product.plp.business.model.StyleListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IPlpService<T extends BaseStyleListRequest> {
    @POST("product/listing/stylesAndFilters")
    Call<StyleListResponse> stylesAndFilters(@Header("Authorization") String bearerToken,
                                             @Body T stylesListRequest);
}
