package com.prisarel.appui.product.order.pricedetails;

import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;

/**
 * Bottom-sheet dialog that fills a PricedetailsView with the Overview from its
 * PriceDetailsDialogArguments when the view binds. Unbinding needs no cleanup.
 */
public class PriceDetailsDialog extends MViewBottomSheetDialog<PricedetailsView, PriceDetailsDialogArguments> {

    @Override
    protected void onBindView() {
        getview().updateView(getComponentArgument().getOverview());
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public Class getViewClass() {
        return PricedetailsView.class;
    }
}
