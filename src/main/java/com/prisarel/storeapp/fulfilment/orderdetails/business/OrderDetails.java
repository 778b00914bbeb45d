/*
 * Order-level model. OrderDetailsMapper walks its consignments list in order and copies its pickup
 * message only when hasGlobalMessage finds it non-null and non-empty.
 */
package com.prisarel.storeapp.fulfilment.orderdetails.business;

import java.util.List;

public class OrderDetails {

    String orderId;
    String orderDate;
    String orderStatus;
    String orderStatusKey;
    String globalPickupMessage;
    String paymentMethod;
    List<ConsignmentItem> consignments;

    public boolean hasGlobalMessage(){
        return globalPickupMessage != null && !globalPickupMessage.isEmpty();
    }

    public String getGlobalPickupMessage() {
        return globalPickupMessage;
    }

    public List<ConsignmentItem> getConsignments() {
        return consignments;
    }

}
