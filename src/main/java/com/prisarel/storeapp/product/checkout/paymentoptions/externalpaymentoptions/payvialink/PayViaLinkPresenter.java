package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.payvialink;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.AbstractEztPvlPresenter;
import com.prisarel.storeapp.product.checkout.paymentoptions.PaymentStatusRequestParams;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.PaymentStatusInteractor;
import com.prisarel.storeapp.product.checkout.paymentoptions.resendlink.ResendLinkPresenter;

/**
 * Presenter for the pay-via-link screen. It builds a PaymentStatusInteractor for each status
 * request and supplies the pending-payment message. It also keeps an embedded ResendLinkPresenter
 * in step with its own lifecycle: each override calls super first and then forwards the same
 * event.
 */
public class PayViaLinkPresenter extends AbstractEztPvlPresenter<PayViaLinkView> {


    /**
     * Shares this presenter's view and lifecycle, so the resend-link feature lives and dies with
     * the screen.
     */
    private ResendLinkPresenter resendLinkPresenter = new ResendLinkPresenter();

    @Override
    protected void createInteractor(PaymentStatusRequestParams params) {
        // A new interactor is built for each params object, so every status check carries the
        // current transaction id and type code.
        interactor = new PaymentStatusInteractor(params);
    }

    @Override
    protected String getMessage() {
        // Needs a bound view, because the string is read through the view's resources.
        return this.getView().getResources().getString(R.string.msg_pay_via_link_pending);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resendLinkPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resendLinkPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resendLinkPresenter.onResume();
    }

    @Override
    public void bindView(PayViaLinkView view) {
        super.bindView(view);
        // The resend-link presenter is bound to the same PayViaLinkView, so both drive the same
        // screen.
        resendLinkPresenter.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        resendLinkPresenter.unBindView();
    }
}
