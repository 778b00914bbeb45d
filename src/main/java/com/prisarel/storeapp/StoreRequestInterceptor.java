/*
 * Adds per-request headers on top of the shared ones from APIInterceptor and handles token expiry
 * for the app's HTTP calls. For any URL except the agent login endpoint, it attaches a bearer
 * token plus store, geography, language, currency, location and consumer-user headers, but only
 * while an agent is logged in with account data. On an authentication failure it refreshes the
 * token synchronously, and it calls loadLoginPage if the refresh is rejected; the login endpoint
 * is excluded from this handling. It also reports the start and end of each call to
 * AppJourneyMonitor.
 */
package com.prisarel.storeapp;

import android.os.Bundle;

import com.prisarel.appui.business.APIInterceptor;
import com.prisarel.appui.manager.Keycloack;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.AppJourneys.AppJourneyMonitor;
import com.prisarel.storeapp.agentlogin.AgentLoginRetrofitConnector;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.StoreDetails;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfo;
import com.prisarel.storeapp.authentication.AuthManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.formatter.IGeoManager;
import com.daldelia.arvind.logging.AppLogger;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class StoreRequestInterceptor extends APIInterceptor {

    // Urls mapped to false are sent without the authorization headers
    static Bundle authMapper;

    static {
        // Keys are full URLs built from BLACKBOLT_BASE, which a system property can override, so
        // this entry follows that override.
        authMapper = new Bundle();
        authMapper.putBoolean(BuildConfig.BLACKBOLT_BASE + BuildConfig.BLACKBOLT_LOGIN, false);
    }

    public StoreRequestInterceptor(HashMap<String, String> headers, String baseURL) {
        super(headers, baseURL);
    }

    @Override
    protected void appendHeaders(Request.Builder request, String url) {
        super.appendHeaders(request, url);
        // getBoolean defaults to true, so only an exact, case-sensitive match of the login URL
        // skips these headers; a URL with a query string would still get them.
        if (authMapper.getBoolean(url, true)) {
            StoreInfo storeInfo = AgentManager.getInstance().getAccountData();
            if (AgentManager.getInstance().isLoggedIn() && storeInfo != null) {
                StoreDetails storeDetails = storeInfo.getStoreDetails();
                request.header("Authorization", "Bearer " + AuthManager.getInstance().getAccessToken());
                request.header(Constants.STORE_ID, storeDetails.fcId);
                request.header("storeName", storeDetails.fcName);
                IGeoManager taxonomySettings = CoreLib.getGlobalNavigator().getGeoManager();
                // When the geo manager has no default yet, a default geography is set up from the
                // account before X-Geo, currency and location are read.
                if (taxonomySettings.getDefaultGeo() == null) {
                    storeInfo.setUpDefaultGeography();
                }
                request.header("X-Geo", taxonomySettings.getExGeo());
                // The language is reread from preferences on each request, falling back to the
                // device tag that StoreApp recorded.
                request.header("Accept-Language", StoreApp.getAppSharedPrefs().getString("LANG_CODE_SHARED_PREF", CoreLib.getDeviceCodeDefault()));
                request.header("X-Currency", taxonomySettings.getDefaultCurrency());
                request.header("locationContextKey", taxonomySettings.getDefaultLocation());
                if (UserManager.getInstance().isLoggedIn()) {
                    request.header("X-Consumer-User-Id",
                            UserManager.getInstance().getAccountData().getId() != null ?
                                    UserManager.getInstance().getAccountData().getId() : "");
                }
                // A non-empty GET_DIFFERENT_USER_ID replaces the customer id, because header
                // overwrites a header of the same name; for example, customer 42 with override 77
                // sends 77.
                String differentUserId = CoreLib.getAppPreferences().getString("GET_DIFFERENT_USER_ID", "");
                if (differentUserId != null && !differentUserId.isEmpty()) {
                    request.header("X-Consumer-User-Id", differentUserId);
                }
            }
        }
    }

    @Override
    protected void logOut() {
        CoreLib.getGlobalNavigator().loadLoginPage(null);
    }

    @Override
    protected String getAccessToken() {
        return AuthManager.getInstance().getAccessToken();
    }

    @Override
    protected boolean skipAuthFailure(String url) {
        // This check ignores case, unlike the exact key lookup in appendHeaders.
        return url.equalsIgnoreCase(BuildConfig.BLACKBOLT_BASE + BuildConfig.BLACKBOLT_LOGIN);
    }

    @Override
    protected void onAuthFailure() throws IOException {
        // The refresh runs synchronously on the calling thread. A successful response with a body
        // replaces the stored auth data, and any other response calls logOut; an IOException is
        // only printed.
        Call<Keycloack> syncCall = AgentLoginRetrofitConnector.getInstance().refresh(AuthManager.getInstance().getRefreshToken());
        try {
            Response<Keycloack> syncResp = syncCall.execute();
            if (syncResp.isSuccessful() && syncResp.body() != null) {
                AppLogger.debug("REQ: syncResp", syncResp.body().toString());
                AuthManager.getInstance().setAccountData(syncResp.body());
            } else {
                logOut();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStartApiCall(Request request) {
        AppJourneyMonitor.getAppJourneyMonitorInstance().onStartAPICall(request);
    }

    @Override
    protected void onAPICallEnd(okhttp3.Response response) {
        AppJourneyMonitor.getAppJourneyMonitorInstance().onApiCallEnd(response);
    }

    @Override
    protected String resolveHeader(Headers headers) {
        // Returns the same fixed value for any headers.
        return "som";
    }
}
