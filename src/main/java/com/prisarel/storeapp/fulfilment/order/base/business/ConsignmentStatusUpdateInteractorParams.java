/*
 * Pairs a consignment id with a status request body, so ApiClient.updateConsignmentStatus can post
 * the body and put the id into the URL path. Both fields start null and must be set before that
 * call.
 */
package com.prisarel.storeapp.fulfilment.order.base.business;

public class ConsignmentStatusUpdateInteractorParams  {
    private String consignmentId ;
    private ConsignmentStatusRequestBody consignmentStatusRequestBody;

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public ConsignmentStatusRequestBody getConsignmentStatusRequestBody() {
        return consignmentStatusRequestBody;
    }

    public void setConsignmentStatusRequestBody(ConsignmentStatusRequestBody consignmentStatusRequestBody) {
        this.consignmentStatusRequestBody = consignmentStatusRequestBody;
    }
}
