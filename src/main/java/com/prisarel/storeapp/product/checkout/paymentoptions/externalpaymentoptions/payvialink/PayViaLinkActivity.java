/*
 * Pay-via-link screen that shows a QR code for the order's payment link while the presenter polls
 * the payment status. The bitmap is generated on the computation scheduler and cached in a field,
 * so rebinding the view reuses it. It is recycled when the activity is destroyed.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.payvialink;

import android.graphics.Bitmap;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.AbstractEztPVLActivity;
import com.prisarel.storeapp.product.checkout.paymentoptions.PaymentStatusRequestParams;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.QRGenerator;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import io.reactivex.schedulers.Schedulers;

public class PayViaLinkActivity extends AbstractEztPVLActivity<PayViaLinkView, PayViaLinkPresenter> {
    Bitmap bitmap;

    @Override
    public Class<PayViaLinkView> getViewClass() {
        return PayViaLinkView.class;
    }

    @Override
    public Class<PayViaLinkPresenter> getPresenterClass() {
        return PayViaLinkPresenter.class;
    }

    @Override
    protected void onBindView() {
        // Fills the phone text and resend-link event from the arguments before the QR code is
        // shown.
        getview().update(arguments);
        if (bitmap == null) {
            // Only the first bind generates the code; later binds reuse the cached bitmap.
            generateQRCodeFromPVL(arguments.getOrderConfirmationArguments().getPaymentLink());
        } else {
            getview().setQRCode(bitmap);
        }
    }

    @Override
    public void onNegativeBtnClick() {

    }

    private void generateQRCodeFromPVL(String paymentLink) throws IllegalArgumentException{

        // The payment link to encode is passed to subscribe below, not to this constructor.
        QRGenerator qrGenerator = new QRGenerator("",
                Schedulers.computation());
        qrGenerator.subscribe(new AbstractInteractor.InteractorSubscriber<Bitmap>() {
            @Override
            public void onNext(final Bitmap bitmap) {
                // Only a non-null result is cached, but the view is updated either way, so a null
                // clears the image.
                if (bitmap != null)
                    PayViaLinkActivity.this.bitmap = bitmap;
                getview().setQRCode(bitmap);
            }

            @Override
            public void onError(final InteractionException exception) {
                getview().hideProgress();
                getview().showToast(getString(R.string.contact_us_message_error));
            }

            @Override
            public void onComplete() {

                getview().hideProgress();
            }
        }, paymentLink);
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // Status requests use the transaction id and the payment type code from the order
        // confirmation arguments.
        presenter.setRequestParams(new PaymentStatusRequestParams(getComponentArgument().getTransactionId(), getComponentArgument().getOrderConfirmationArguments().getPaymentTypeCode()));
    }

    @Override
    protected void onPositiveBtnClick() {
        super.onPositiveBtnClick();
        NowAnalytics.nowAnalyticsClickEvents("checkout_pvl__cancel");
    }

    @Override
    protected void onDestroy() {
        // The ImageView is cleared after recycling so it never draws a recycled bitmap, which
        // Android rejects.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            getview().setQRCode(null);
        }
        super.onDestroy();
    }
}
