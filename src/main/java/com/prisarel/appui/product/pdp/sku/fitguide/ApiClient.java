/*
 * Creates one shared Retrofit-backed client on first use and forwards fit-guide requests to it.
 * getAPIServiceClass tells the base class which interface to build into the inherited service
 * field.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;

public class ApiClient extends AbstractSslRetrofitClient<IApiService> {
    private static ApiClient instance;

    /**
     * The first call creates the client, and every later call returns that same object.
     */
    public static ApiClient getInstance() {
        instance = instance == null ? new ApiClient() : instance;
        return instance;
    }

    @Override
    protected Class<IApiService> getAPIServiceClass() {
        return IApiService.class;
    }

    private ApiClient() {
    }

    /**
     * Returns an unexecuted Retrofit Call, so the caller decides whether to run it synchronously
     * or enqueue it.
     */
    public Call<FitGuideResponse> getFitGuide(String sizeChartId) {
        return service.getSizeChart(sizeChartId);
    }
}
