/*
 * Shows a running timer split into hour, minute and second counters, with an optional label.
 * update stores the timer data and schedules a runnable on the supplied handler. Each second the
 * runnable refills timerVO from timeInMilliSeconds and redraws the counters. In hyper-local mode
 * there is no hours counter. Ticks continue until stopCounter or onDestroyView removes the
 * runnable. The handler belongs to the caller.
 */
package com.prisarel.appui.mvp.view;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.math.DateUtils;
import com.daldelia.arvind.logging.AppLogger;

import java.util.concurrent.TimeUnit;

public class TimerView extends BaseView {

    CounterItemView hoursCounter;
    CounterItemView minuteCounter;
    CounterItemView secondsCounter;
    long timeInMilliSeconds;

    /**
     * hoursCounter is created only when isHyperLocal is false and stays null otherwise. updateView
     * relies on the isHyperLocal flag for this, and the other methods check for null.
     */
    public TimerView(View view, Handler handler, View.OnClickListener clickListener, boolean isHyperLocal) {
        super(view);
        this.handler = handler;
        tvLabel = view.findViewById(R.id.label);
        if (!isHyperLocal) {
            hoursCounter = new CounterItemView(view.findViewById(R.id.hour_counter_text), getResources().getString(R.string.hour), clickListener, isHyperLocal);
        }
        minuteCounter = new CounterItemView(view.findViewById(R.id.minutes_counter_text), getResources().getString(R.string.min), clickListener, isHyperLocal);
        secondsCounter = new CounterItemView(view.findViewById(R.id.seconds_counter_text), getResources().getString(R.string.sec), clickListener, isHyperLocal);
        this.isHyperLocal = isHyperLocal;

    }

    CounterItemView.TimerVO timerVO;

    /**
     * Removing the runnable first keeps repeated update calls from stacking several tick chains.
     * Without it, two calls would redraw twice per second. updateView then shows timerVO at once
     * instead of after the first delay.
     */
    public void update(CounterItemView.TimerVO timerVO, String pageType, long timeInMilliSeconds, String pendingOffer) {
        // A non-null pendingOffer shows the label. In hyper-local mode the label gets a fixed
        // string resource instead of the offer text.
        if (pendingOffer != null) {
            tvLabel.setVisibility(View.VISIBLE);
            if (isHyperLocal) {
                tvLabel.setText(R.string.hyperlocal_timer_hr_min_sec);
            } else {
                tvLabel.setText(pendingOffer);
            }
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        handler.removeCallbacks(runnable);
        this.pageType = pageType;
        this.timerVO = timerVO;
        this.timeInMilliSeconds = timeInMilliSeconds;
        handler.postDelayed(runnable, getPostDelay(timeInMilliSeconds));
        updateView();
    }

    String pageType;
    boolean isHyperLocal = false;
    Handler handler;
    final static int interval = 1000; // 1 second in millis
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // pageType must be non-null by the first tick. "PENDING_INVENTORY_UPDATE" (any case)
            // uses getIncrementDurationInSeconds, and any other type uses getDurationInSeconds.
            // Either way, timerVO is passed in, and updateView then reads its hours, minutes and
            // seconds.
            if (pageType.equalsIgnoreCase("PENDING_INVENTORY_UPDATE")) {
                DateUtils.convertSecondsToDateFormat(TimeUnit.SECONDS, DateUtils.getIncrementDurationInSeconds(timeInMilliSeconds), timerVO);
            } else {
                DateUtils.convertSecondsToDateFormat(TimeUnit.SECONDS, DateUtils.getDurationInSeconds(timeInMilliSeconds), timerVO);
            }
            updateView();
            long delay = getPostDelay(timeInMilliSeconds);
            // The delay is always 1000, so the runnable keeps rescheduling itself until its
            // callbacks are removed.
            if (delay > 0) {
                handler.postDelayed(this, delay);
            }
        }
    };

    /**
     * Logs the sub-second offset to endTime and returns a fixed one-second tick delay.
     */
    private long getPostDelay(long endTime) {
        // When endTime is 5,300 ms ahead this logs 300; once endTime has passed by 1,300 ms,
        // Java's remainder keeps the sign and logs -300.
        AppLogger.debug("TimerView :: Delay ", "" + (endTime - System.currentTimeMillis()) % 1000);
        return 1000L;
    }

    public void stopCounter() {
        // Cancels the next tick before resetting the counters, so a pending run does not overwrite
        // the reset.
        handler.removeCallbacks(runnable);
        if (hoursCounter != null)
            hoursCounter.reset();
        minuteCounter.reset();
        secondsCounter.reset();
    }

    AppCompatTextView tvLabel;

    @Override
    protected int getLayout() {
        return 0;
    }

    private void updateView() {
        if (!isHyperLocal)
            hoursCounter.update(timerVO.getHour());
        minuteCounter.update(timerVO.getMinute());
        secondsCounter.update(timerVO.getSeconds());
    }

    @Override
    public void onDestroyView() {
        // The runnable is removed before the counters are nulled, so a queued tick cannot call
        // update on a null counter.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
        if (hoursCounter != null)
            hoursCounter.onDestroyView();
        minuteCounter.onDestroyView();
        secondsCounter.onDestroyView();
        secondsCounter = null;
        minuteCounter = null;
        hoursCounter = null;

        // destroying handler is your responsibility
    }
}
