/*
 * Presents the lite product page through the shared PdpInteractor. On a colour change it resets
 * the image gallery to its first picture. When a load fails with code 2, it logs an error screen
 * view.
 */
package com.prisarel.storeapp.product.pdp.lite;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.pdp.AbstractProductPresenter;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.usecase.ColorTransform;
import com.prisarel.appui.product.pdp.usecase.PdpInteractorParams;
import com.prisarel.appui.product.pdp.views.AbstractPdpView;
import com.prisarel.storeapp.product.pdp.usecase.PdpInteractor;

public class ProductLitePresenter extends AbstractProductPresenter<AbstractPdpView, BasePdpItemTransform, PdpInteractorParams, PdpInteractor> {

    @Override
    protected void createInteractor(PdpInteractorParams params) {
        interactor = new PdpInteractor(params);
    }

    @Override protected void handleColorSelection(ColorTransform data) {
        super.handleColorSelection(data);
        // The gallery and its page indicator both return to index 0, so the indicator stays in
        // step with the gallery for the new colour.
        getView().getImagesView().scrollToPosition(0);
        getView().getIndicatorView().onPageSelected(0);
    }

    @Override
    protected void onFail(int errorCode, String message) {
        super.onFail(errorCode, message);
        // The error screen is logged after the base failure handling; codes other than 2 log
        // nothing.
        reportErrorView(errorCode);
    }

    protected void reportErrorView(int errorCode){

        switch (errorCode) {
            case 2:
                NowAnalytics.getInstance().logScreenView("similar_error",null);
                break;
            default:
                break;
        }

    }
}
