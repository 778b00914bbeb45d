package com.prisarel.appui.mvp.view;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.product.filter.transform.DateFilter;

import java.util.Date;

/**
 * From and to date fields of a date range filter. A date that would put the start after the end
 * is refused, so the range always runs forward.
 */
public class CustomizeCalendarView extends BaseView {

    CalendarView fromDate;
    CalendarView toDate;

    public CustomizeCalendarView(View view) {
        super(view);
        fromDate = new CalendarView(view.findViewById(R.id.from_date), new CalendarView.OnDateChanged() {
            @Override
            public boolean onDateSelected(Date date) {
                return toDate.getSelectedDate() == null || !date.after(toDate.getSelectedDate());
            }

            @Override
            public void onDateChanged() {
            }
        });
        toDate = new CalendarView(view.findViewById(R.id.to_date), new CalendarView.OnDateChanged() {
            @Override
            public boolean onDateSelected(Date date) {
                return fromDate.getSelectedDate() == null || !date.before(fromDate.getSelectedDate());
            }

            @Override
            public void onDateChanged() {
            }
        });
    }

    /**
     * Both bounds of the filter must be set.
     */
    public void update(DateFilter filter) {
        fromDate.update(filter.getFromDate());
        toDate.update(filter.getToDate());
    }

    @Override
    public void onDestroyView() {
        fromDate.onDestroyView();
        toDate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
