/*
 * Turns charge sections into one flat list of display rows. Each section becomes a numbered HEADER
 * row, and notifyAdd adds its secondary lines as TILE rows to the same list.
 */
package com.prisarel.appui.product.pdp.delivery.charges.usecase;

import com.prisarel.appui.product.pdp.delivery.charges.business.DeliveryChargesResponse;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public class DeliveryInfoMapper extends Mapper<DeliveryChargesResponse.Data, DeliveryInfoTransform> {
    @Override
    public DeliveryInfoTransform map(DeliveryChargesResponse.Data data) {
        // The label is the inherited index plus one, so index 0 gives "1.".
        return new DeliveryInfoTransform(
                (index+1)+ ".", data.mainText, DeliveryInfoTransform.HEADER

        );
    }

    @Override
    public DeliveryChargesResponse.Data reverseMap(DeliveryInfoTransform deliveryInfoTransform) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void notifyAdd(DeliveryChargesResponse.Data element, DeliveryInfoTransform mapped, List<DeliveryInfoTransform> list) {
        super.notifyAdd(element, mapped, list);

        // A section with secondaryText {"a","b"} adds two TILE rows, each with empty count text.
        for (String mStr : element.secondaryText) {
            list.add(new DeliveryInfoTransform("", mStr, DeliveryInfoTransform.TILE));

        }

    }
}
