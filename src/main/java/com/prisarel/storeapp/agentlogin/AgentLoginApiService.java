/*
 * Retrofit endpoints for agent authentication and for the tenant geographies list. Login and token
 * refresh post to the same token path and differ only in the body they send.
 */
package com.prisarel.storeapp.agentlogin;

import com.prisarel.appui.manager.Keycloack;
import com.prisarel.storeapp.agentlogin.login.business.GeosPreLoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit interface to make connection to the apis
 *
 */
public interface AgentLoginApiService {

    @POST("business-user/token/v3")
    Call<Keycloack> authenticate(@Header("Accept-Language") String AcceptLanguage, @Body LoginBody reqBody);

    @POST("business-user/token/v3")
    Call<Keycloack> refresh(@Header("Accept-Language") String AcceptLanguage, @Body RefreshTokenBody refreshReq);

    @GET("tenants/default")
    Call<GeosPreLoginResponse> getSupportedGeographiesPrelogin();

    /**
     * Request body for a password grant: a fixed client id and grant type plus the agent's
     * credentials.
     */
    final class LoginBody {
        private final String client_id = "odin";
        private final String grant_type = "password";

        private final String username;
        private final String password;

        public LoginBody(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /**
     * Request body for a refresh-token grant, carrying the same fixed client id as LoginBody.
     */
    final class RefreshTokenBody {
        private final String client_id = "odin";
        private final String grant_type = "refresh_token";

        private final String refresh_token;

        public RefreshTokenBody(String refresh_token) {
            this.refresh_token = refresh_token;
        }

    }


}
