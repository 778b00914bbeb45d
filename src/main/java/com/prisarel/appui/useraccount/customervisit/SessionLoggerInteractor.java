/*
 * Sends a login or logout store-visit event for the current account and returns a SessionResult.
 * process reads the account id into the call, clears account data on logout, then runs the call.
 * On success the server's transaction id is returned, and for a login it is also saved to
 * preferences. A non-successful response throws InteractionException with code 3.
 */
package com.prisarel.appui.useraccount.customervisit;

import com.prisarel.appui.Constants;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.customervisit.business.ApiClient;
import com.prisarel.appui.useraccount.customervisit.business.SessionParams;
import com.prisarel.appui.useraccount.customervisit.business.SessionResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import retrofit2.Call;
import retrofit2.Response;

public class SessionLoggerInteractor extends AbstractHTTPInteractor<SessionResult, SessionParams> {

    /**
     * A single shared instance: only the params from the first getInstance call are used to build
     * it, and params passed later are ignored.
     */
    private static SessionLoggerInteractor instance;

    public static SessionLoggerInteractor getInstance(SessionParams params) {
        if(instance == null) {
            instance = new SessionLoggerInteractor(params);
        }
        return instance;
    }


    private SessionLoggerInteractor(SessionParams target) {
        super(target);
    }


    @Override
    protected SessionResult process(SessionParams params) throws InteractionException {

        // The account id is read here, before the logout step below clears account data, so the
        // header still carries it.
        Call<SessionResponse> call = ApiClient.getInstance().toggleSession(UserManager.getInstance().getAccountData().getId(), params);

        boolean isLogin = params.getType().equals(SessionParams.TYPE_LOGIN);

        // On logout local account data is cleared before the request runs, so it is gone even if
        // the server call then fails.
        if(! isLogin) UserManager.getInstance().clearAccountDataOnLogout();

        Response<SessionResponse> response = execute(call);
        if(response.isSuccessful()) {

            SessionResponse.Data data = response.body().getData();

            String transId = data.transactionId;

            // Only logins store the id, so a logout leaves the saved login transaction id in
            // place.
            if(isLogin) CoreLib.getUserPreferences().put("PREF_LOGIN_TRANSACTION_ID", transId);

            return new SessionResult(transId, isLogin);

        } else {
            throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 3);
        }

    }
}
