/*
 * Signs an agent in and loads the store the agent belongs to. If there is no session yet, the
 * email and password go to Keycloak first, and the returned account data is handed to AuthManager.
 * Store info is then fetched. Valid store data also saves the hyperlocal flag and the store's post
 * code. The outcome is wrapped in an AgentLoginResult for the presenter to read.
 */
package com.prisarel.storeapp.agentlogin.login;

import com.prisarel.appui.Utils;
import com.prisarel.appui.manager.Keycloack;
import com.prisarel.appui.product.pdp.delivery.pincode.business.PINCodeDataSourceDB;
import com.prisarel.storeapp.agentlogin.AgentLoginRetrofitConnector;
import com.prisarel.storeapp.agentlogin.login.business.AgentLoginResult;
import com.prisarel.storeapp.agentlogin.login.business.SignInParams;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfoResponse;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.splash.StoreDetailsClient;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import retrofit2.Response;

public class AgentLoginInteractor extends AbstractHTTPInteractor<AgentLoginResult, SignInParams> {

    public AgentLoginInteractor(SignInParams params) {
        super(params);
    }

    @Override
    protected AgentLoginResult process(SignInParams params) throws InteractionException {
        final Response<StoreInfoResponse> response;
        // A Keycloak call is made only when there is no session, so a leftover session goes
        // straight to the store request.
        if (!AuthManager.getInstance().isLoggedIn()) {
            Response<Keycloack> keycloakResponse = execute(AgentLoginRetrofitConnector.getInstance().keycloakAuth(params.getEmail(),params.getPassword()));
            if(keycloakResponse.isSuccessful() && keycloakResponse.body() != null){
                AuthManager.getInstance().setAccountData(keycloakResponse.body());
            }else {
                // Returns early with the raw Keycloak response when the call failed or had no
                // body, so the store request is never made.
                return new AgentLoginResult(1,keycloakResponse);
            }
        }
        response = execute(StoreDetailsClient.getInstance().getStoreInfo());
        if (response.isSuccessful()) {
            // Data that fails validation is still returned, tagged with 3, instead of being saved.
            if (response.body().getData().validate()) {
                CoreLib.getAppPreferences().put("PREF_IS_HYPER_LOCAL_ENABLED",response.body().getData()
                        .getBrandConfig().isHyperlocalEnabled());
                String postCode = response.body().getData().getStoreDetails().getPostCode();
                // An empty post code leaves the previously saved recent PIN and the PIN database
                // untouched.
                if (!Utils.checkEmpty(postCode)) {
                    CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", postCode);
                    PINCodeDataSourceDB.getInstance().addPincode(postCode);
                }
                return  new AgentLoginResult(response.body().getData());
            } else {
                return new AgentLoginResult(response.body().getData(),3);
            }
        }
        // An unsuccessful store response gives a result with no store info.
        return new AgentLoginResult(null);
    }
}
