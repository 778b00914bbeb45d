/*
 * Runs the Pine Labs payment screen: on resume it asks PineLabNavigator to start the transaction,
 * then reacts to dispatcher events by enabling the confirm button, scheduling delayed status
 * checks, reporting a success to the backend, and finishing with RESULT_OK or RESULT_CANCELED. The
 * handler and runnable are shared state. The runnable sends a PAYMENT_STATUS_CHECK request, and
 * startRetryListener reschedules it while the retry budget from remote config lasts. Listeners are
 * registered in onCreate and removed in onDestroy. dispose nulls handler and runnable, which is
 * why the click listener, startRetryListener, onBackPressed and onDestroy check handler for null
 * before using it.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.pinelab;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.payment.pinelab.enums.PaymentModeEnum;
import com.prisarel.appui.payment.pinelab.servicehelper.PineLabServiceHelper;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PineLabPaymentArguments;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.events.Event;

public class PineLabActivity extends MVActivity<PineLabView, PineLabPaymentArguments, PineLabNavigator> {

    /**
     * Remaining unprompted status checks, taken from remote config. With a configured 2, the first
     * two unprompted status-check events reduce it to 1 and then 0, and each schedules a check;
     * the third reduces it to -1 and schedules none.
     */
    private long retryCount = RemoteConfigManager.getInstance().pinelabRetryCount();
    /**
     * Delay between status checks in seconds; startRetryListener multiplies it by 1000 for
     * postDelayed.
     */
    private long timeInterval = RemoteConfigManager.getInstance().pinelabRetryInterval();
    private Handler handler = new Handler();
    /**
     * Marks the next status-check event as user-triggered so it does not use up a retry; onEvent
     * resets it after each such event.
     */
    private boolean isButtonClicked = false;
    /**
     * Ensures the transaction is started only on the first onResume and not again when the screen
     * returns to the foreground.
     */
    private boolean isPaymentProcessing = false;
    /**
     * Set by the first status-check event; until then startRetryListener schedules nothing and a
     * back press leaves the handler alone.
     */
    private boolean enableStatusCheck = false;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getNavigator().createPaymentRequest(PaymentModeEnum.PAYMENT_STATUS_CHECK, getComponentArgument().getAmount(), getComponentArgument().getTransactionId());
            // Clears any other queued post of this same runnable, so a button press and a pending
            // delayed check do not both send a request.
            handler.removeCallbacks(this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreLib.getmDispatcher().addEventListener("PINELAB_PAYMENT_STATUS_CHECK", this);
        CoreLib.getmDispatcher().addEventListener("PINELAB_PAYMENT_SUCCESS", this);
        CoreLib.getmDispatcher().addEventListener("PINELAB_PAYMENT_FAILURE", this);
        CoreLib.getmDispatcher().addEventListener("PINELAB_PAYMENT_CONFIRMATION", this);
    }

    @Override
    protected void pageRefresh() {
        //Nothing to implement here.
    }

    @Override
    protected void onBindView() {
        getview().loadImage(getPicassoTag());
        // A press cancels the pending delayed check and runs the check at once instead of waiting
        // for the interval.
        getview().getConfirmButton().setOnClickListener(v -> {
            // handler is null once dispose has run, so presses after the screen starts finishing
            // do nothing.
            if (handler == null) {
                return;
            }
            handler.removeCallbacks(runnable);
            handler.post(runnable);
            isButtonClicked = true;
        });

        // The button stays disabled until the first status-check event enables it.
        getview().getConfirmButton().setEnabled(false);
        getview().hideProgress();
    }

    @Override
    protected PineLabNavigator getNavigator() {
        // Each call builds a new navigator, so no navigator state carries over from one call to
        // the next.
        return new PineLabNavigator(this, getComponentArgument());
    }

    @Override
    public Class<PineLabView> getViewClass() {
        return PineLabView.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPaymentProcessing) {
            isPaymentProcessing = true;
            getNavigator().pineLabPayment(getComponentArgument().getTransform(), getComponentArgument().getAmount(), getComponentArgument().getTransactionId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        CoreLib.getmDispatcher().removeEventListener("PINELAB_PAYMENT_STATUS_CHECK", this);
        CoreLib.getmDispatcher().removeEventListener("PINELAB_PAYMENT_SUCCESS", this);
        CoreLib.getmDispatcher().removeEventListener("PINELAB_PAYMENT_FAILURE", this);
        CoreLib.getmDispatcher().removeEventListener("PINELAB_PAYMENT_CONFIRMATION", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase("PINELAB_PAYMENT_STATUS_CHECK")) {
            enableStatusCheck = true;
            // Enabling is skipped when the button is already on, so repeated status events leave
            // it unchanged.
            if (!getview().getConfirmButton().isEnabled()) {
                getview().getConfirmButton().setEnabled(true);
            }
            if (!isButtonClicked) {
                retryCount -= 1;
            }
            startRetryListener();
            isButtonClicked = false;
        } else if (event.getType().equalsIgnoreCase("PINELAB_PAYMENT_SUCCESS")) {
            // Keeps progress on screen while the backend confirms the payment.
            getview().showProgress(" ");
            getNavigator().postPineLabPayment("SUCCESS", getComponentArgument().getTransactionId(), getComponentArgument().getAmount());
        } else if (event.getType().equalsIgnoreCase("PINELAB_PAYMENT_CONFIRMATION")) {
            setActivityResultAndFinish(RESULT_OK);
        } else if(event.getType().equalsIgnoreCase("FINISH_CONTEXT_EVENT")){
            super.onEvent(event);
        }else {
            // Any other event type, including PINELAB_PAYMENT_FAILURE, cancels the payment.
            setActivityResultAndFinish(RESULT_CANCELED);
        }
    }

    public void startRetryListener() {
        // Stops scheduling once retries fall below zero, before any status check has arrived, or
        // after dispose.
        if (enableStatusCheck && retryCount >= 0 && handler != null) {
            handler.postDelayed(runnable, (timeInterval * 1000));
        }
    }

    protected void setActivityResultAndFinish(int resultCode) {
        // dispose runs before finish so no queued status check fires while the activity is
        // closing.
        dispose();
        setResult(resultCode);
        finish();
    }

    private void dispose() {
        PineLabServiceHelper.getInstance().dispose();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = null;
        handler = null;
    }

    @Override
    public void onBackPressed() {
        // Pauses the check schedule while the cancel dialog is open; choosing the negative button
        // restarts it with a full interval delay.
        if(enableStatusCheck && handler != null) {
            handler.removeCallbacks(runnable);
        }
        AlertDialog.Builder alertBuilder = SkuListUtils.getAlertBuilder(this);
        alertBuilder.setTitle(getString(R.string.txt_cancel_payment));
        alertBuilder.setMessage(getString(R.string.pine_lab_dialog_message));
        alertBuilder.setNegativeButton(getString(R.string.pine_lab_negative_button), (di, i) -> {
            startRetryListener();
        });
        alertBuilder.setPositiveButton(getString(R.string.pine_lab_positive_button),
                (di, i) -> {
                    setActivityResultAndFinish(RESULT_CANCELED);
                });
        alertBuilder.show();
    }
}
