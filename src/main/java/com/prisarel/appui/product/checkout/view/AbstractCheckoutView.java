/*
 * Checkout screen base that adds a price-details bottom sheet to the toolbar view: init builds it
 * over the inflated root and its overview_background view, and onDestroyView passes teardown on to
 * it.
 */
package com.prisarel.appui.product.checkout.view;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ToolBarView;

public class AbstractCheckoutView extends ToolBarView {
    private BottomSheetPriceDetailsView bottomSheetPriceDetailsView;

    @Override
    protected void init() {
        super.init();

        bottomSheetPriceDetailsView = new BottomSheetPriceDetailsView(getView(), getView().findViewById(R.id.overview_background));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sheet is null until init has run, so this teardown relies on init having happened
        // first.
        bottomSheetPriceDetailsView.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.base_checkout_activity_layout;
    }

    public BottomSheetPriceDetailsView getBottomSheetPriceDetailsView() {
        return bottomSheetPriceDetailsView;
    }
}
