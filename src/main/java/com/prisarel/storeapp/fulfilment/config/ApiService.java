/*
 * Retrofit client for two fulfilment GET endpoints, with the service instance built by
 * AbstractSslRetrofitClient from getAPIServiceClass. Instances come from a lazily created
 * singleton. The dashboard count comes back as a Call for the caller to execute, and the config as
 * an rx Observable.
 */
package com.prisarel.storeapp.fulfilment.config;

import com.prisarel.appui.bottomnavigation.business.DashboardCountResponse;
import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;

import rx.Observable;

public class ApiService extends AbstractSslRetrofitClient<ApiService.IService> {

    private static ApiService instance;

    /**
     * Created on first call and reused for all later ones.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    @Override
    protected Class<IService> getAPIServiceClass() {
        return IService.class;
    }

    public final Call<DashboardCountResponse> getDashboardCount() {
        return service.getDashboardCount();
    }

    public final Observable<FulfilmentConfigResponse> getConfig() {
        return service.getConfig();
    }

    /**
     * Paths are relative to the base URL configured by the superclass.
     */
    interface IService {
        @GET("dashboardCount/v2")
        Call<DashboardCountResponse> getDashboardCount();

        @GET("fulfilmentConfigs/v2")
        Observable<FulfilmentConfigResponse> getConfig();
    }

}
