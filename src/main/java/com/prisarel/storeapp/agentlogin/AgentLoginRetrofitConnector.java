/*
 * Lazily created singleton Retrofit client for the login base URL that builds token requests. As
 * the Accept-Language header it sends the stored language code, or the device default when none is
 * saved.
 */
package com.prisarel.storeapp.agentlogin;

import com.prisarel.storeapp.BuildConfig;
import com.prisarel.appui.manager.Keycloack;
import com.prisarel.storeapp.StoreApp;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.client.AbstractRetrofitClient;

import retrofit2.Call;

public class AgentLoginRetrofitConnector extends AbstractRetrofitClient<AgentLoginApiService> {

    private static AgentLoginRetrofitConnector instance;

    public static AgentLoginRetrofitConnector getInstance() {
        if (instance == null) {
            instance = new AgentLoginRetrofitConnector();
        }
        return instance;
    }

    @Override
    protected Class<AgentLoginApiService> getAPIServiceClass() {
        return AgentLoginApiService.class;
    }

    @Override
    protected String getApiBaseUrl() {
        return BuildConfig.BLACKBOLT_BASE;
    }

    @Override
    protected int getRawCertificate() {
        return 0;
    }

    /**
     * Wraps the credentials in a password-grant body; the Call is returned unexecuted, so the
     * caller chooses synchronous or asynchronous execution.
     */
    public Call<Keycloack> keycloakAuth(String username, String password) {
        return service.authenticate(StoreApp.getAppSharedPrefs().getString("LANG_CODE_SHARED_PREF", CoreLib.getDeviceCodeDefault()), new AgentLoginApiService.LoginBody(username, password));
    }

    /**
     * Uses the same language header as login, with a refresh-token body.
     */
    public Call<Keycloack> refresh(String refresh) {
        return service.refresh(StoreApp.getAppSharedPrefs().getString("LANG_CODE_SHARED_PREF", CoreLib.getDeviceCodeDefault()), new AgentLoginApiService.RefreshTokenBody(refresh));
    }
}
