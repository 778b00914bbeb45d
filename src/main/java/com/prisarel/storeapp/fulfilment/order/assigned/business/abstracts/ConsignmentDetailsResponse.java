/*
 * Concrete response type that the consignment-detail endpoints deserialise into.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts;

public class ConsignmentDetailsResponse extends AbstractConsignmentDetailsResponse<AbstractConsignmentDetailsResponse.ConsignmentDetails> {
}
