/*
 * Gives the base HTTP interactor the three parts of the customer lookup: the transformer, the
 * Retrofit call and the test for an empty answer. The base class drives the request itself; this
 * class only says which call to make, when an answer counts as empty and how to convert it.
 */
package com.prisarel.storeapp.userlogin;

import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.appui.useraccount.model.UserAccountResponse;
import com.prisarel.storeapp.userlogin.business.UserLoginRequest;
import com.prisarel.storeapp.userlogin.business.UserLoginRetrofitClient;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Looks the customer up by mobile number and turns the answer into a MyAccount.
 */
public class UserLoginInteractor extends AbstractHTTPInteractorWithTransformer<UserAccountResponse, MyAccount, UserLoginRequest, UserAccountTransformer> {

    public UserLoginInteractor(UserLoginRequest requestParams) {
        super(requestParams);
    }

    @Override
    protected void initiateTransformer() {
        // The transformer field is filled through this hook of the base class, not in the
        // constructor.
        transformer = new UserAccountTransformer();
    }

    @Override
    protected Call<UserAccountResponse> fetch(UserLoginRequest requestParams) {
        // The singleton client posts the request as the JSON body of user/accountDetails.
        return UserLoginRetrofitClient.getInstance().getUserAccountDetails(requestParams);
    }

    /**
     * No account, or an account without an id, means no customer has this number.
     */
    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(UserAccountResponse data) {
        // An unknown number comes back as data without an id, so both checks are needed. For
        // example, data with a null id counts as empty, just as a null data does.
        return new AbstractHTTPInteractor.EmptyResult("Empty", data.getData() == null || data.getData().getId() == null);
    }

    @Override
    protected MyAccount transform(Response<UserAccountResponse> response, UserLoginRequest requestParams) {
        // Converts the parsed body rather than the raw Response.
        return transformer.transform(response.body(), requestParams);
    }
}
