/*
 * Turns a shipping-address response into a list of address view objects. It hands the response
 * data, through a raw List cast, to a new AddEditAddressMapper and returns whatever list the
 * Mapper base class's map produces for it.
 */
package com.prisarel.appui.useraccount.address.add.mapper;

import com.prisarel.appui.useraccount.address.ShippingAddressResponse;
import com.prisarel.appui.useraccount.address.add.AddEditAddressParams;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

import java.util.List;

public class AddEditAddressTransformer
        extends AbstractTransformer<List<MyAddressVO>, ShippingAddressResponse, AddEditAddressParams> {
    @Override
    public List<MyAddressVO> transform(ShippingAddressResponse from, AddEditAddressParams params) {
        return new AddEditAddressMapper().map((List) from.getData());
    }
}
