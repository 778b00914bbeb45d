/*
 * Request body for force assignment, holding only the consignment id taken from the clicked
 * event's data.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.forceassign;

public class ForceAssignRequest {
    private String consignmentId;

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }
}
