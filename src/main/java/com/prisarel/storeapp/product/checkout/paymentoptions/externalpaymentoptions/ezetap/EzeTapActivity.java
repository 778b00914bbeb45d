/*
 * Screen for a payment made on an Ezetap terminal. It starts status polling as soon as the
 * presenter exists, shows an illustration on binding, and stops or restarts polling on back press
 * and on the dialog's negative button.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.ezetap;

import com.prisarel.storeapp.product.checkout.paymentoptions.AbstractEztPVLActivity;

public class EzeTapActivity extends AbstractEztPVLActivity<EzetapView, EzeTapPresenter> {

    @Override
    public Class<EzetapView> getViewClass() {
        return EzetapView.class;
    }

    @Override
    public Class<EzeTapPresenter> getPresenterClass() {
        return EzeTapPresenter.class;
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // Polling starts right after the presenter is created, so requests are in flight before
        // the view binds.
        initiateCheckStatus();
    }

    @Override
    protected void onBindView() {
        getview().loadImage(getPicassoTag());
    }

    @Override
    public void onBackPressed() {
        // Pending retries and the current request are cancelled before the activity finishes, so
        // no callback reaches a closed screen.
        presenter.stopRetryListenerAndCancelRequest();
        super.onBackPressed();
    }

    @Override
    public void onNegativeBtnClick() {
        presenter.startRetryListener();
    }
}
