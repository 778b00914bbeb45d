package com.prisarel.appui.product.pdp.views;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.primitives.IProgressView;

/**
 * Base of the product page views. Its clicks go out as PDP_EVENT. A layout may hold a progress
 * overlay (container_progress_view), shown while the product loads.
 */
public abstract class BasePdpView<T extends BasePdpItemTransform> extends BaseProductView<T> implements IProgressView {

    protected View progressLayout;

    {
        pdpEvent = new BasePdpEvent();
    }

    @Override
    protected void init() {
        super.init();
        progressLayout = getView().findViewById(R.id.container_progress_view);
    }

    @Override
    public void showProgress(String message) {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message, int errorCode) {
        hideProgress();
        CoreLib.getGlobalNavigator().showError(message, errorCode, getView());
    }
}
