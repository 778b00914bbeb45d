/*
 * Drives the top-level FAQ list. It loads data through a FaqInteractor the first time a view
 * binds, reuses the cached result on later binds, and feeds that result to a FaqAdapter as its
 * data provider. It also logs the faq_menu screen view on every bind.
 */
package com.prisarel.appui.faq.view;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.faq.IFaqBaseTransform;
import com.prisarel.appui.faq.buisness.FaqInteractor;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;

import java.util.List;

public class FaqPresenter extends PresenterWithAdapter<IFaqBaseTransform, FaqAdapter, FaqMainView, List<IFaqBaseTransform>, Void, FaqInteractor> {

    @Override
    protected FaqAdapter getAdapter() {
        return new FaqAdapter(getView().getContentView().getContext());
    }

    @Override
    public void bindView(FaqMainView view) {
        super.bindView(view);
        // A null result means nothing has loaded yet, and a rebind that already has data only
        // hides the progress indicator.
        if (getResult() == null) {
            load(null);
        } else {
            getView().hideProgress();
        }
        NowAnalytics.getInstance().logScreenView("faq_menu", null);
    }

    @Override
    protected List<IFaqBaseTransform> getDataProvider() {
        return getResult();
    }

    @Override
    protected void createInteractor(Void faqListTransform) {
        interactor = new FaqInteractor(faqListTransform);
    }

    @Override
    protected void retry() {
        // Progress is shown again before repeating the load with the last request parameters.
        getView().showProgress("");
        load(requestParams);
    }
}
