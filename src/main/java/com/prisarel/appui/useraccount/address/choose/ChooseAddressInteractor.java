/*
 * Loads the user's shipping addresses over HTTP and turns the response into a list of MyAddressVO
 * through AddressTransformer. It reports an empty result when the response, its data or the data
 * list is empty.
 */
package com.prisarel.appui.useraccount.address.choose;

import com.prisarel.appui.useraccount.address.ApiClient;
import com.prisarel.appui.useraccount.address.ShippingAddressResponse;
import com.prisarel.appui.useraccount.mapper.AddressTransformer;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseAddressInteractor extends AbstractHTTPInteractorWithTransformer<ShippingAddressResponse, List<MyAddressVO>, String, AddressTransformer> {

    public ChooseAddressInteractor(String extra) {
        super(extra);
    }

    @Override
    protected void initiateTransformer() {
        transformer = new AddressTransformer();
    }

    @Override
    protected Call<ShippingAddressResponse> fetch(String fetchConfig) {
        // fetchConfig is not used; the request takes no parameters here.
        return ApiClient.getInstance().getShippingAddress();
    }

    @Override
    protected List<MyAddressVO> transform(Response<ShippingAddressResponse> response, String transformConfig) {
        // The transform config string is passed straight through to AddressTransformer.
        return transformer.transform(response.body(), transformConfig);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ShippingAddressResponse result) {
        // Null response, null data and an empty list all count as empty with the label "No
        // Address"; the checks run in that order, so a null response never reaches getData.
        return new AbstractHTTPInteractor.EmptyResult("No Address", result == null || result.getData() == null || result.getData().isEmpty());
    }
}
