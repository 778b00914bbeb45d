/*
 * Response for a scanned reverse package: the consignment details shape plus a reverseType, which
 * the mapper reads to choose return or RTO handling.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business.model;

import com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts.AbstractConsignmentDetailsResponse;

public class ReversePackageResponse extends AbstractConsignmentDetailsResponse<ReversePackageResponse.ReversePackage> {
    public static final class ReversePackage extends ConsignmentDetails {
        public String reverseType;
    }
}
