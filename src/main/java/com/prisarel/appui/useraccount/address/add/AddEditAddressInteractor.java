/*
 * Sends an add-address request built from AddEditAddressParams and maps the
 * ShippingAddressResponse to a list of MyAddressVO through AddEditAddressTransformer. fetch
 * supplies the Retrofit call, isEmpty decides whether a response counts as having no address, and
 * transform maps the body.
 */
package com.prisarel.appui.useraccount.address.add;

import com.prisarel.appui.i18n.pincode.business.ApiClient;
import com.prisarel.appui.useraccount.address.ShippingAddressResponse;
import com.prisarel.appui.useraccount.address.add.mapper.AddEditAddressTransformer;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddEditAddressInteractor extends AbstractHTTPInteractorWithTransformer<ShippingAddressResponse, List<MyAddressVO>, AddEditAddressParams, AddEditAddressTransformer> {
    public AddEditAddressInteractor(AddEditAddressParams params) {
        super(params);
    }

    @Override
    protected void initiateTransformer() {
        // Sets the transformer field that transform relies on, so this must run before any
        // response is mapped.
        transformer = new AddEditAddressTransformer();
    }

    @Override
    protected Call<ShippingAddressResponse> fetch(AddEditAddressParams p) {
        return ApiClient.getInstance().hyperLocalAddShippingAddress(p);
    }

    @Override
    protected List<MyAddressVO> transform(Response<ShippingAddressResponse> response, AddEditAddressParams pdpParams) {
        // Passes the request params along with the body so the transformer can use both.
        return transformer.transform(response.body(), pdpParams);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ShippingAddressResponse shippingAddress) {
        // A null response, null data or an empty data list each count as empty, under the label
        // 'No Address'.
        return new AbstractHTTPInteractor.EmptyResult("No Address", shippingAddress == null || shippingAddress.getData() == null || shippingAddress.getData().isEmpty());
    }
}
