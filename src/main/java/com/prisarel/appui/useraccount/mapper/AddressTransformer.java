/*
 * Turns a shipping-address response into a list of MyAddressVO by handing the response's data to a
 * new AddressMapper.
 */
package com.prisarel.appui.useraccount.mapper;

import com.prisarel.appui.useraccount.address.ShippingAddressResponse;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

import java.util.List;

public class AddressTransformer extends AbstractTransformer<List<MyAddressVO>, ShippingAddressResponse, String> {

    @Override
    public List<MyAddressVO> transform(ShippingAddressResponse addressResponse, String userId) {

        return new AddressMapper().map(addressResponse.getData());
    }
}
