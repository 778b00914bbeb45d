/*
 * Delivery charge response whose data is a list of sections, each a main line followed by
 * secondary lines.
 */
package com.prisarel.appui.product.pdp.delivery.charges.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class DeliveryChargesResponse extends BaseResponseModel<List<DeliveryChargesResponse.Data>> {

    /**
     * True for a null data list as well as an empty one.
     */
    public boolean isEmpty(){
        return getData()==null || getData().isEmpty();
    }

    public static final class Data {
        public String mainText;
        public String[] secondaryText;
    }
}
