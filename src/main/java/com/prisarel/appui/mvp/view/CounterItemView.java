package com.prisarel.appui.mvp.view;

import android.view.View;
import android.widget.TextView;

/**
 * One counter of a TimerView (hours, minutes or seconds) on a TextView. The value shows with its
 * label, e.g. "05 min"; the hyperlocal timer names the units once in its label line, so there the
 * value shows alone.
 */
public class CounterItemView extends BaseView {

    private final String label;
    private final boolean isHyperLocal;

    public CounterItemView(View view, String label, View.OnClickListener clickListener, boolean isHyperLocal) {
        super(view);
        this.label = label;
        this.isHyperLocal = isHyperLocal;
        view.setOnClickListener(clickListener);
    }

    /**
     * A disabled item (30 minutes or less left) draws the counter in its disabled state.
     */
    public void update(TimerItem item) {
        ((TextView) view).setText(isHyperLocal ? item.getValue() : item.getValue() + " " + label);
        view.setEnabled(item.isEnabled());
    }

    public void reset() {
        update(new TimerItem());
    }

    @Override
    public void onDestroyView() {
        view.setOnClickListener(null);
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * Value and state of one counter. A new item reads "00" and is enabled.
     */
    public static class TimerItem {
        private String value = "00";
        private boolean enabled = true;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * The hour, minute and second items DateUtils.convertSecondsToDateFormat fills in.
     */
    public static class TimerVO {
        private final TimerItem hour = new TimerItem();
        private final TimerItem minute = new TimerItem();
        private final TimerItem seconds = new TimerItem();

        public TimerItem getHour() {
            return hour;
        }

        public TimerItem getMinute() {
            return minute;
        }

        public TimerItem getSeconds() {
            return seconds;
        }
    }
}
