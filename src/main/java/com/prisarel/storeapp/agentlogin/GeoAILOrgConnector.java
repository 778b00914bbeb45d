/*
 * Lazily created singleton Retrofit client on the node base URL. It reuses the agent login service
 * interface but exposes only the prelogin call for supported geographies, which takes no header
 * arguments.
 */
package com.prisarel.storeapp.agentlogin;

import com.prisarel.storeapp.BuildConfig;
import com.prisarel.storeapp.agentlogin.login.business.GeosPreLoginResponse;
import com.daldelia.arvind.business.client.AbstractRetrofitClient;

import retrofit2.Call;

public class GeoAILOrgConnector extends AbstractRetrofitClient<AgentLoginApiService> {

    private static GeoAILOrgConnector geoInstance;

    public static GeoAILOrgConnector getGeoInstance() {
        if (geoInstance == null) {
            geoInstance = new GeoAILOrgConnector();
        }
        return geoInstance;
    }

    @Override
    protected Class<AgentLoginApiService> getAPIServiceClass() {
        return AgentLoginApiService.class;
    }

    @Override
    protected String getApiBaseUrl() {
        return BuildConfig.NODE_BASE_URL;
    }

    @Override
    protected int getRawCertificate() {
        return 0;
    }

    /**
     * Returns the call unexecuted; the caller runs it.
     */
    public Call<GeosPreLoginResponse> getSupportedGeographiesPrelogin() {
        return service.getSupportedGeographiesPrelogin();
    }
}
