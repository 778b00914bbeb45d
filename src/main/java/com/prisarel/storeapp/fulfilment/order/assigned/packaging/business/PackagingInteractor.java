/*
 * Performs the packaging call and converts server errors into InteractionException codes that
 * PackagingPresenter.onFail switches on. process builds the call through the shared ApiClient and
 * returns the executed response's body. checkSuccess branches on HTTP status: a 403 becomes code
 * 17, or 1 when its error body cannot be parsed. A 400 becomes 19, 21 or 7 depending on its body,
 * and any other status goes to the base check.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.packaging.business;

import com.daldelia.arvind.Constants;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.ErrorResponseModel;
import com.daldelia.arvind.business.interactors.Utils;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class PackagingInteractor  extends AbstractHTTPInteractor<PackagingResponse,PackagingParams> {
    public PackagingInteractor(PackagingParams params) {
        super(params);
    }

    @Override
    protected PackagingResponse process(PackagingParams requestParams) throws InteractionException {
        Call<PackagingResponse> call = ApiClient.getApiClient().packageConsignment(requestParams);
        return execute(call).body();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if(response.code() == 403){
            String errorBody = null;
            try {
                errorBody = response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // errorBody is still null here if reading it failed above.
            ErrorResponseModel errorResponse = constructUsingGson(ErrorResponseModel.class,errorBody);
            if(errorResponse != null){
                throw new InteractionException(errorResponse.getData().message.errorMessage, 17);
            }else {
                throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 1);
            }
        } else if (response.code() == 400) {
            String errorBody ;
            try {
                errorBody = response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
                // If a 400 body cannot be read, the base class decides how to treat the response.
                return super.checkSuccess(response);
            }
            ErrorResponseModel errorResponse = constructUsingGson(ErrorResponseModel.class,errorBody);
                // OMS006 and OMS055 are checked before OMS039, and each match stops at its throw.
                if(errorResponse != null && errorResponse.getOmsCode() != null && (errorResponse.getOmsCode().equals("OMS006") || errorResponse.getOmsCode().equals("OMS055"))){
                    throw new InteractionException(errorResponse.getData().message.errorMessage, 19);
                }
            if(errorResponse != null && errorResponse.getOmsCode() != null && errorResponse.getOmsCode().equals("OMS039")){
                throw new InteractionException(errorResponse.getData().message.errorMessage, 21);
            }
            // Fallback for any other 400: a message Utils can extract becomes code 7, which the
            // presenter shows in an alert.
            String errorMessage = Utils.getServerMessageIFPossible(errorBody);
            if(errorMessage != null){
                throw new InteractionException(errorMessage, 7);
            }else {
                return super.checkSuccess(response);
            }
        }else {
            return super.checkSuccess(response);
        }
    }
}
