/*
 * Turns the filled form fields into a flat map from field name to value, posts it through
 * ApiClient as a new shipping address, and maps the first address returned into an
 * AddAddressResult. Each field adds its value under its mapped name; a phone field also adds its
 * country calling code under a second name.
 */
package com.prisarel.appui.i18n.address.business;

import com.prisarel.appui.i18n.pincode.business.ApiClient;
import com.prisarel.appui.useraccount.address.ShippingAddressResponse;
import com.prisarel.appui.useraccount.address.add.AddAddressResult;
import com.prisarel.appui.useraccount.mapper.AddressMapper;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.HashMap;

public class AddAddressInteractor extends AbstractHTTPInteractor<AddAddressResult, AddAddressParams> {

    AddressMapper addressMapper;

    public AddAddressInteractor(AddAddressParams params) {
        super(params);
        addressMapper = new AddressMapper();
    }

    @Override
    protected AddAddressResult process(AddAddressParams params) throws InteractionException {
        // Sized to the field count, although phone fields and locationContext add further keys.
        HashMap<String, Object> addInfo = new HashMap<>(params.getInputFieldInfos().size());

        for (InputFieldInfo info : params.getInputFieldInfos()) {

            // Example: one phone field adds two entries, the calling code under the meta's
            // callingCodeMappedFieldName and the number under the field's own mapped name.
            if (info instanceof PhoneInputTransform) {
                PhoneInputTransform inputTransform = ((PhoneInputTransform) info);
                // Extract and put the calling code
                addInfo.put(inputTransform.getMeta().callingCodeMappedFieldName, inputTransform.getCountryCode().getCallingCode());
            }
            // If two fields share a mapped name, the later one overwrites the earlier.
            addInfo.put(info.getMappedFieldName(), info.getValue());
        }
        // Put last, so it replaces any field value that was mapped to "locationContext".
        addInfo.put("locationContext", params.getLocationContext());

        // execute sends the request, and its response body goes to transformAdd; the result is
        // also stored in the inherited result field.
        result = transformAdd(execute(
                ApiClient.getInstance().addShippingAddress(addInfo)).body());
        return result;
    }

    private AddAddressResult transformAdd(ShippingAddressResponse response) {
        // Only the first entry of the response data is mapped, so an empty data list fails at
        // get(0).
        return new AddAddressResult(addressMapper.map((HashMap) response.getData().get(0)), null);
    }

}
