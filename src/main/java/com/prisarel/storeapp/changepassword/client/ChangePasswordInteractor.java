/*
 * Runs the password change over HTTP: process builds the Call through ChangePasswordClient, runs
 * it with the inherited execute and returns the parsed body. checkSuccess turns each response into
 * either the response itself or an InteractionException.
 */
package com.prisarel.storeapp.changepassword.client;

import com.daldelia.arvind.Constants;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Response;

public class ChangePasswordInteractor extends AbstractHTTPInteractor<ChangePasswordResult, ChangePaswordRequest> {
    public ChangePasswordInteractor(ChangePaswordRequest arguments) {
        super(arguments);
    }

    @Override
    protected ChangePasswordResult process(ChangePaswordRequest arguments) throws InteractionException {
        return (ChangePasswordResult) super.execute(ChangePasswordClient.getInstance().changePaswordRequest(arguments)).body();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.isSuccessful()) {
            return response;
        } else if (response.code() == 400 || response.code() == 403 || response.code() == 404) {
            String errorString = null;
            try {
                errorString = response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If reading the body failed, errorString stays null; when parsing gives no model,
            // control falls through to the generic error below.
            ErrorModel errorModel = constructUsingGson(ErrorModel.class, errorString);
            if (errorModel != null) {
                throw new InteractionException((errorModel.getErrors().get(0).detail), 9);
            }
        }
        // Any other failure code, or an error body that gave no model, ends here with the generic
        // server message and type 1.
        throw new InteractionException(
                Constants.SERVER_ERROR_MESAGE,
                1);
    }


}
