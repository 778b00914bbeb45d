/*
 * A timer cell whose constructor turns its content, a date-time string, into milliseconds and then
 * into a CounterItemView.TimerVO through DateUtils. The page type PENDING_INVENTORY_UPDATE takes
 * the increment-duration path, and every other page type takes the plain duration path. The
 * TimerVO is computed only once, and this class never refreshes it.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.transform;

import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.mvp.view.CounterItemView;

import java.util.concurrent.TimeUnit;

public class ConsignmentTimerVO extends ConsignmentAttribute {
    private CounterItemView.TimerVO timerVO;
    private long timeInMilliSeconds;
    private boolean expired;
    private String pageType;

    public ConsignmentTimerVO(String content, int type, String pageType, String columnName, boolean expired) {
        super(content, type,columnName);
        this.pageType = pageType;
        timerVO = new CounterItemView.TimerVO();
        // Null or empty content gives 0 ms instead of being parsed.
        this.timeInMilliSeconds = content != null && !content.isEmpty() ? DateUtils.getTimeInMilliSecond(content) : 0;
        // pageType must be non-null because equalsIgnoreCase is called on it; the match ignores
        // case.
        if(pageType.equalsIgnoreCase("PENDING_INVENTORY_UPDATE")){
            DateUtils.convertSecondsToDateFormat(TimeUnit.SECONDS, DateUtils.getIncrementDurationInSeconds(this.timeInMilliSeconds), timerVO);
        }else {
            DateUtils.convertSecondsToDateFormat(TimeUnit.SECONDS, DateUtils.getDurationInSeconds(this.timeInMilliSeconds), timerVO);
        }

        this.expired = expired;
    }

    public CounterItemView.TimerVO getTimerVO() {
        return timerVO;
    }

    public long getTimeInMilliSeconds() {
        return timeInMilliSeconds;
    }

    public boolean isExpired() {
        return expired;
    }

    public String getPageType() {
        return pageType;
    }
}
