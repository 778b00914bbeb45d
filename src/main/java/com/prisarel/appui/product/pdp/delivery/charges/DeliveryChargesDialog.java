/*
 * Dialog that wires DeliveryChargeDialogView to DeliveryChargesPresenter through the MVP dialog
 * base. It starts the presenter's load as soon as the presenter exists and logs an analytics
 * screen view named delv_charge on every resume.
 */
package com.prisarel.appui.product.pdp.delivery.charges;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.product.pdp.delivery.DeliveryChargeDialogView;
import com.prisarel.appui.product.pdp.delivery.DeliveryChargesPresenter;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.MVPDialog;

public class DeliveryChargesDialog extends MVPDialog<DeliveryChargeDialogView, DeliveryChargesPresenter, BaseComponentArguments, CommonNavigator> {
    @Override
    public Class<DeliveryChargeDialogView> getViewClass() {
        return DeliveryChargeDialogView.class;
    }

    @Override
    public Class<DeliveryChargesPresenter> getPresenterClass() {
        return DeliveryChargesPresenter.class;
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // Loading starts right after the base creates the presenter, with no input argument.
        presenter.load(null);
    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView("delv_charge",null);
    }
}
