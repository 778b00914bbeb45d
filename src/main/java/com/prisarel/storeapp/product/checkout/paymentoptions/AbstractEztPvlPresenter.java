/*
 * Presenter that polls the payment status of one transaction through PaymentStatusInteractor,
 * showing progress while a request runs. On completion it reads the returned status string.
 * SUCCESS or FAILED is broadcast as PAYMENT_CONFIRM_STATUS_EVENT, and the activity listens for it
 * to finish. PENDING shows the subclass's message so the user can check again. Failures hide
 * progress and toast the error message.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.PaymentStatusInteractor;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business.PaymentStatusResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public abstract class AbstractEztPvlPresenter<V extends ProgressView> extends InteractorPresenter<V, PaymentStatusResponse, PaymentStatusRequestParams, PaymentStatusInteractor> {

    public static final String PAYMENT_CONFIRM_STATUS_EVENT = "PAYMENT_CONFIRM_STATUS_EVENT";

    @Override
    protected void onComplete() {
        doOnComplete();
    }

    @Override
    protected void createInteractor(PaymentStatusRequestParams paymentStatusRequestParams) {
        interactor = new PaymentStatusInteractor(paymentStatusRequestParams);
    }

    @Override
    protected void onFail(int errorType, String message) {
        hideProgress();
        showToast(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    protected void cancelRequest() {
        disruptInteractor();
    }

    protected void hideProgress() {
        // The view may already be detached when a request ends, so hiding is skipped in that case.
        if (didViewAttached())
            getView().hideProgress();
    }

    protected void doOnComplete() {
        hideProgress();
        // A status outside the three cases only hides progress, with no event and no toast.
        switch (getResult().getData().status) {
            case "SUCCESS":
            case "FAILED":
                CoreEvent coreEvent = new CoreEvent(PAYMENT_CONFIRM_STATUS_EVENT, new Bundle());
                coreEvent.getmExtra().putString("EVENT_ARGUMENTS", getResult().getData().status);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                // The analytics click is logged only for pay-via-link transactions, after the
                // event has been dispatched.
                if (getRequestParams().getPaymentTypeCode().equals("PAY_VIA_LINK"))
                    NowAnalytics.nowAnalyticsClickEvents("checkout_pvl__cnfm");
                break;
            case "PENDING":
                showToast(getMessage());
                break;
        }
    }

    protected abstract String getMessage();

    protected boolean isPending() {
        // The overall response status must be true as well as the data reporting pending; a failed
        // response is never counted as pending.
        return getResult().getStatus() && getResult().getData().isPending();
    }
}
