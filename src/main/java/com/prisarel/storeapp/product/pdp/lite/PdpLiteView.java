/*
 * Drives the lite product page through its states: a progress view while loading, the details
 * container once data arrives, and an empty view with a scan button for error code 2. The scan
 * button dispatches a scan-another-product event for the hosting activity to handle, and the bag
 * icon is updated with each item. init must run before any state method, since it finds every view
 * those methods toggle.
 */
package com.prisarel.storeapp.product.pdp.lite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisarel.appui.moremenu.MoreMenuView;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.views.BasePdpView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.BagIconView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class PdpLiteView extends BasePdpView<BasePdpItemTransform> {
    View progressView ;
    View emptyView ;
    LinearLayout containerProductDetails;
    BagIconView bagIconView;
    TextView txvScan;

    MoreMenuView moreMenuView;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        moreMenuView = new MoreMenuView(view);
    }

    @Override public void update(BasePdpItemTransform data) {
        super.update(data);
        // The details are shown again here because showProgress hid them.
        containerProductDetails.setVisibility(View.VISIBLE);
        bagIconView.update(data);
    }

    protected void init() {
        super.init();
        emptyView = getView().findViewById(R.id.container_product_empty_view);
        progressView = getView().findViewById(R.id.progressbar_layout);
        txvScan = emptyView.findViewById(R.id.button_scan_cta);
        containerProductDetails = (LinearLayout) getView().findViewById(R.id.container_pdp_details);
        bagIconView=new BagIconView(getView(),pdpEvent);

        txvScan.setOnClickListener(view -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("SCAN_ANOTHER_PRODUCT", null)));
    }

    @Override
    public void showProgress(String message) {
        // Content is hidden before the spinner appears, so a reload never shows old details under
        // the progress view.
        hideContentView();
        progressView.setVisibility(View.VISIBLE);
        super.showProgress(message);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        progressView.setVisibility(View.GONE);
    }

    protected void hideContentView() {
        containerProductDetails.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bagIconView.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_lite_layout;
    }


    @Override
    public void showError(String errorMessage, int errorCode) {
        switch (errorCode) {
            // Error code 2 swaps the spinner for the empty view without calling the base handler,
            // and leaves the details container as it was.
            case 2:
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            default:
                super.showError(errorMessage, errorCode);
                break;
        }

    }
}
