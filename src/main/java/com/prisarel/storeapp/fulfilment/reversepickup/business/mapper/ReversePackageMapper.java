/*
 * Maps a ReversePackageResponse into a ReversePackageTransform in one direction only. The base
 * consignment mapper fills the shared fields first. The reverseType then decides the screen title
 * and CTA labels, which content key supplies packageId, and which screen view is logged. Only
 * "return" gets return wording; every other reverseType gets the RTO wording and reads
 * consignmentId.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business.mapper;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.mapper.AbstractConsignmentDetailsMapper;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.ReversePackageResponse;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageTransform;
import com.daldelia.arvind.CoreLib;

public class ReversePackageMapper extends AbstractConsignmentDetailsMapper<ReversePackageResponse, ReversePackageTransform> {

    public ReversePackageMapper(String key) {
        super(key);
    }

    @Override
    public ReversePackageResponse reverseMap(ReversePackageTransform reversePackageTransform) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected ReversePackageTransform initiateItem() {
        return new ReversePackageTransform();
    }

    @Override
    public ReversePackageTransform map(ReversePackageResponse reversePackageResponse) {
        ReversePackageTransform reversePackage = super.map(reversePackageResponse);
        // reverseType is copied onto the transform because ReversePackageInteractor later switches
        // on it to choose the return or RTO request.
        String rPackageType = reversePackageResponse.getData().reverseType;
        reversePackage.setReverseType(rPackageType);
        // For example, "return" reads content "returnId" and logs "rev_ret", while "rto" reads
        // "consignmentId" and logs "rev_rto".
        if (rPackageType.equals("return")) {
            reversePackage.setTitle(CoreLib.getAppContext().getString(R.string.process_return));
            reversePackage.setCtaTitle(CoreLib.getAppContext().getString(R.string.condition_of_the_item));
            reversePackage.setPrimaryCtaText(CoreLib.getAppContext().getString(R.string.primary_cta_return));
            reversePackage.setSecondaryCtaText(CoreLib.getAppContext().getString(R.string.secondary_cta_return));
            reversePackage.setPackageId(reversePackageResponse.getData().content.getValue("returnId"));
            NowAnalytics.getInstance().logScreenView("rev_ret", null);
        } else {
            //package type is rto
            reversePackage.setTitle(CoreLib.getAppContext().getString(R.string.process_rto));
            reversePackage.setCtaTitle(CoreLib.getAppContext().getString(R.string.package_is));
            reversePackage.setPrimaryCtaText(CoreLib.getAppContext().getString(R.string.primary_cta_rto));
            reversePackage.setSecondaryCtaText(CoreLib.getAppContext().getString(R.string.secondary_cta_rto));
            reversePackage.setPackageId(reversePackageResponse.getData().content.getValue("consignmentId"));
            NowAnalytics.getInstance().logScreenView("rev_rto", null);
        }
        // Applied for both reverse types, after the type-specific fields are set.
        reversePackage.setType(3);
        return reversePackage;
    }
}
