/*
 * Turns payment requests from PineLabActivity into Pine Labs service messages and backend calls,
 * and reports outcomes by dispatching events. pineLabPayment maps the checkout item type to a
 * payment mode and passes it to createPaymentRequest. That method fills a DO_TRANSACTION request
 * with the user name, the amount in paise and the transaction id, then sends it to the service.
 * Both paths do nothing while the service is not bound. postPineLabPayment reports a success to
 * the backend asynchronously, retries network failures, and dispatches
 * PINELAB_PAYMENT_CONFIRMATION or PINELAB_PAYMENT_FAILURE.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.pinelab;

import com.prisarel.appui.payment.pinelab.enums.MethodID;
import com.prisarel.appui.payment.pinelab.enums.PaymentModeEnum;
import com.prisarel.appui.payment.pinelab.model.DoTransaction;
import com.prisarel.appui.payment.pinelab.request.Request;
import com.prisarel.appui.payment.pinelab.servicehelper.PineLabServiceHelper;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PineLabPaymentArguments;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.ApiClient;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PinelabSuccessResponse;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PineLabNavigator extends Navigator<PineLabActivity, PineLabPaymentArguments> {

    /**
     * Total attempts for the success post, including the first one.
     */
    private final int TOTAL_RETRIES = 3;
    /**
     * Counts failed attempts of the current success post; the shared callback reads it across
     * retries.
     */
    private int retryCount = 0;

    public PineLabNavigator(PineLabActivity activity, PineLabPaymentArguments arguments) {
        super(activity, arguments);
    }

    /**
     * Left empty because PineLabActivity registers and handles the payment events itself.
     */
    @Override
    public void addEventListeners() {
    }

    @Override
    public void removeEventListeners() {
    }

    @Override
    public void onEvent(Event event) {
    }

    public void postPineLabPayment(String transactionStatus, String transactionId, float amount) {
        // Resets the count so a new post gets the full set of attempts.
        retryCount = 0;
        ApiClient.getInstance().postPineLabPaymentSuccess(transactionStatus, transactionId, amount)
                .enqueue(new Callback<PinelabSuccessResponse>() {
                    @Override
                    public void onResponse(Call<PinelabSuccessResponse> call, Response<PinelabSuccessResponse> response) {
                        // Only a successful response whose body reports a true status confirms the
                        // payment; an error code or an empty body counts as failure.
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("PINELAB_PAYMENT_CONFIRMATION", null));
                        } else {
                            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("PINELAB_PAYMENT_FAILURE", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<PinelabSuccessResponse> call, Throwable t) {
                        // Pre-increment: the first failure makes 1 and retries, the second makes 2
                        // and retries, the third makes 3 and dispatches failure, so there are
                        // three attempts in all.
                        if (++retryCount < TOTAL_RETRIES) {
                            // Retrofit runs a Call only once, so a clone is enqueued; passing this
                            // reuses the same callback and failure counter.
                            call.clone().enqueue(this);
                        } else {
                            CoreEvent coreEvent = new CoreEvent("PINELAB_PAYMENT_FAILURE", null);
                            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                        }
                    }
                });
    }

    public void pineLabPayment(CommonTransform transform, float amount, String transactionId) {
        if (PineLabServiceHelper.getInstance().isBound()) {
            PaymentModeEnum pme = null;
            // Maps the payment item type to the Pine Labs payment mode
            switch (transform.getPaymentItemType()) {
                case 18:
                    pme = PaymentModeEnum.CARD;
                    break;
                case 19:
                    pme = PaymentModeEnum.WALLET;
                    break;
                case 20:
                    pme = PaymentModeEnum.UPI;
                    break;
                case 21:
                    pme = PaymentModeEnum.GIFT_CARD;
                    break;
                default:
                    break;
            }
            createPaymentRequest(pme, amount, transactionId);
        }
    }

    public void createPaymentRequest(PaymentModeEnum pme, float amount, String transactionId) {
        if (PineLabServiceHelper.getInstance().isBound()) {
            // Attaches the signed-in account's user name to a DO_TRANSACTION request for this
            // payment mode.
            pme.setRequest(MethodID.DO_TRANSACTION.getValue(), UserManager.getInstance().getAccountData().getUserName());
            Request<DoTransaction> paymentRequest = pme.getPaymentRequest();
            paymentRequest.getDetail().setPaymentAmount(convertToPaise(amount));
            paymentRequest.getDetail().setTransactionId(transactionId);
            PineLabServiceHelper.getInstance().sendMessage(1001, paymentRequest.toString());
        }
    }

    /**
     * Converts rupees to paise by scaling by 100 and rounding to the nearest whole number. For
     * example, 199.99f scales to about 19998.999 and rounds to 19999, so the float error does not
     * cut off a paisa.
     */
    public long convertToPaise(float amount) {
        return Math.round(amount * 100f);
    }
}
