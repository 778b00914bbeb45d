package com.prisarel.storeapp.fulfilment.order.base.business;

/**
 * Body of the consignment status update: the status the consignment moves to.
 */
public class ConsignmentStatusRequestBody {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
