package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.ezetap;

import android.os.Handler;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.storeapp.product.checkout.paymentoptions.AbstractEztPvlPresenter;

/**
 * Polls the payment status a limited number of times, with the count and interval taken from
 * remote config. After each failed or completed request it decrements retryCount and schedules the
 * next poll on a main-looper Handler. A completed request only schedules another poll while the
 * payment is still pending.
 */
public class EzeTapPresenter extends AbstractEztPvlPresenter<EzetapView> {

    /**
     * Each finished request uses up one retry. With a value of 3, the first request and two
     * delayed retries run, and then polling stops at 0.
     */
    private int retryCount = (int) RemoteConfigManager.getInstance().ezetapRetryCount();
    private int interval = (int) RemoteConfigManager.getInstance().ezetapRetryInterval();
    private Handler handler = new Handler();
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            // Re-runs the status request with the presenter's current requestParams.
            load(requestParams);
        }
    };

    @Override
    protected void onFail(int error, String messageToDisplay) {
        super.onFail(error, messageToDisplay);
        retryCount--;
        // Retries after a failure regardless of the payment state, still bounded by retryCount.
        startRetryListener();
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        retryCount--;
        if (isPending())
            startRetryListener();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void retry() {
        // Clears any scheduled poll first, so a manual retry does not overlap a queued one.
        handler.removeCallbacks(retryRunnable);
        super.retry();
    }

    // Polls the payment status again after the configured interval (in seconds) while retries remain.
    public void startRetryListener() {
        if (retryCount > 0)
            handler.postDelayed(retryRunnable, interval * 1000);
    }

    public void stopRetryListenerAndCancelRequest() {
        handler.removeCallbacks(retryRunnable);
        super.cancelRequest();
    }

}
