/*
 * Retrofit interface that fetches one size chart by id, substituting the id into the
 * sizeCharts/{sizeChartId} relative path.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IApiService {
    @GET("sizeCharts/{sizeChartId}")
    Call<FitGuideResponse> getSizeChart(@Path("sizeChartId") String sizeChartId);
}
