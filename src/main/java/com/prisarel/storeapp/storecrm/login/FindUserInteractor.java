/*
 * Looks up a user account over HTTP using the login request and turns the response body into
 * MyAccount with UserAccountTransformer. A response with no data, or data without an id, is
 * reported as empty. The base interactor class calls these hooks.
 */
package com.prisarel.storeapp.storecrm.login;

import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.appui.useraccount.model.UserAccountResponse;
import com.prisarel.storeapp.userlogin.UserAccountTransformer;
import com.prisarel.storeapp.userlogin.business.UserLoginRequest;
import com.prisarel.storeapp.userlogin.business.UserLoginRetrofitClient;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import retrofit2.Call;
import retrofit2.Response;

public class FindUserInteractor extends AbstractHTTPInteractorWithTransformer<UserAccountResponse,MyAccount,UserLoginRequest,UserAccountTransformer>  {
    public FindUserInteractor(UserLoginRequest requestParams) {
        super(requestParams);
    }

    @Override
    protected void initiateTransformer() {
        transformer = new UserAccountTransformer();
    }

    @Override
    protected Call<UserAccountResponse> fetch(UserLoginRequest requestParams) {
        return UserLoginRetrofitClient.getInstance().getUserAccountDetails(requestParams);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(UserAccountResponse data) {
        // For example, a body whose data is present but has a null id is marked empty, the same as
        // a body with no data.
        return new AbstractHTTPInteractor.EmptyResult("Empty", data.getData()== null||data.getData().getId()==null);
    }

    @Override
    protected MyAccount transform(Response<UserAccountResponse> response, UserLoginRequest requestParams) {
        // Only the response body is used; the request params are ignored, and the transformer gets
        // null as its second argument.
        return transformer.transform(response.body(),null);
    }
}
