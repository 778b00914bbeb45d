/*
 * Does the network work for the splash presenter, in one of two modes chosen by the params'
 * redirect flag. Without redirect it fetches store info, stores the account data and the
 * hyperlocal flag, and reports logged-in as the outcome of validate. With redirect it asks the
 * redirection service for the deep link's type and returns it as the response. Failures become an
 * InteractionException with code 1.
 */
package com.prisarel.storeapp.splash;

import com.prisarel.appui.redirection.GetTypeRequest;
import com.prisarel.appui.redirection.GetTypeResponseBody;
import com.prisarel.appui.redirection.RedirectionRetrofitClient;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfoResponse;
import com.daldelia.arvind.Constants;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Response;

public class SplashInteractor extends AbstractHTTPInteractor<SplashResult, SplashInteractorParams> {

    public SplashInteractor(SplashInteractorParams param) {
        super(param);
    }

    @Override
    protected SplashResult process(SplashInteractorParams param) throws InteractionException {
        try {
            if(!param.isRedirect()) {

                // execute() is synchronous, so process blocks until a response arrives or an
                // IOException is thrown.
                Response<StoreInfoResponse> response = StoreDetailsClient.getInstance().getStoreInfo().execute();

                // Account data and "PREF_IS_HYPER_LOCAL_ENABLED" are saved before validate decides
                // loggedIn, so they are stored even when validation fails.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AgentManager.getInstance().setAccountData(response.body().getData());
                    CoreLib.getAppPreferences().put("PREF_IS_HYPER_LOCAL_ENABLED", response.body().getData().getBrandConfig().isHyperlocalEnabled());
                    return new SplashResult(response.body().getData().validate(), null);
                } else if (response.code() == 401) {
                    return new SplashResult(false, null);
                } else {
                    throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 1);
                }
            }else{
                // A successful response here is non-null, which steers onEvent into its
                // second-pass branch.
                Response<GetTypeResponseBody> response = execute(RedirectionRetrofitClient.getInstance().getType(new GetTypeRequest(param.deeplinkUrl)));
                if(response.isSuccessful() && response.body() != null){
                    return new SplashResult(true, response.body().getData());
                }
                else{
                    throw new InteractionException("Not able to connect", 1);
                }

            }


        } catch (IOException e) {
            // I/O failures map to the same server error message as any non-401 failure of store
            // info.
            e.printStackTrace();
            throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 1);
        }
    }
}
