/*
 * Supplies the delete-phone-number hooks for the base mapper interactor. fetch builds the call
 * from the params, and isEmpty decides from the response whether it counts as empty. map turns the
 * response into a PhoneInfo list using the RemovePhoneNumberMapper created in initiateMapper.
 */
package com.prisarel.storeapp.storeinfo.business;

import com.prisarel.storeapp.storeinfo.removephonenumber.RemovePhoneNumberMapper;
import com.daldelia.arvind.business.i18n.geo.PhoneInfo;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import java.util.List;

import retrofit2.Call;

public class RemovePhoneNumberInteractor extends AbstractHttpInteractorWithMapper<RemovePhoneNumberResponse, List<PhoneInfo>,RemovePhoneNumberParams,RemovePhoneNumberMapper> {

    public RemovePhoneNumberInteractor(RemovePhoneNumberParams params) {
        super(params);
    }

    @Override
    protected List<PhoneInfo> map(RemovePhoneNumberResponse response) {
        return this.mapper.map(response);
    }

    @Override
    protected Call<RemovePhoneNumberResponse> fetch(RemovePhoneNumberParams params) {
        return ApiClient.getClient().deletePhoneNumberResponseCall(params);
    }

    @Override
    protected void initiateMapper() {
        this.mapper = new RemovePhoneNumberMapper();
    }

    /**
     * A false status marks the response as empty, carrying the server's data message; a true
     * status marks it as not empty.
     */
    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(RemovePhoneNumberResponse object) {
        return new AbstractHTTPInteractor.EmptyResult(object.getData().getMessage(), !object.getStatus());
    }
}
