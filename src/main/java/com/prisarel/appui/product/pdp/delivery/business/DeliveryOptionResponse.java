/*
 * Payload of the delivery-details response, wrapped by BaseResponseModel. It holds the shipping
 * method names, a map from key to DeliveryOption, the store counts and the PIN code.
 */
package com.prisarel.appui.product.pdp.delivery.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryOptionResponse extends BaseResponseModel<DeliveryOptionResponse.Data> {
    public static class Data {
        public List<String> availableShippingMethods = new ArrayList<>();
        public HashMap<String, DeliveryOption> deliveryDetails = new HashMap<>();
        public int availableStoresCount;
        public int storePickUpIncentive;
        public String pinCode;
    }
}
