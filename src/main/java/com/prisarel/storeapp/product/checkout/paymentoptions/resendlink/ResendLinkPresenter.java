/*
 * Resends a pay-via-link payment link when a RESEND_LINK_BUTTON_CLICK event arrives. It logs an
 * analytics click and loads ResendLinkInteractor with the transaction id carried by the event. The
 * listener is registered in onResume and removed in onPause, so clicks are ignored while the
 * presenter is paused. Progress is shown on start and hidden on both failure and completion;
 * completion also shows a link-sent toast.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.resendlink;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.PaymentStatusRequestParams;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business.ResendLinkResponse;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.payvialink.PayViaLinkView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class ResendLinkPresenter extends InteractorPresenter<PayViaLinkView, ResendLinkResponse, PaymentStatusRequestParams, ResendLinkInteractor> {

    @Override
    protected void retry() {
        // Retry Not Required
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("RESEND_LINK_BUTTON_CLICK", this);

    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("RESEND_LINK_BUTTON_CLICK", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void createInteractor(PaymentStatusRequestParams params) {
        interactor = new ResendLinkInteractor(params);
    }

    @Override
    protected void onFail(int errorCode, String msg) {
        showToast(msg);
        // The result arrives asynchronously, so the view may already be detached.
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            showToast(getView().getResources().getString(R.string.msg_link_sent));
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("RESEND_LINK_BUTTON_CLICK")) {
            NowAnalytics.nowAnalyticsClickEvents("checkout_pvl__resend");
            // The event's EVENT_ARGUMENTS extra carries the transaction id; the second request
            // parameter is left empty for this call.
            load(new PaymentStatusRequestParams(((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS"), ""));
        } else {
            // Any other event type is passed to the base presenter.
            super.onEvent(event);
        }

    }
}
