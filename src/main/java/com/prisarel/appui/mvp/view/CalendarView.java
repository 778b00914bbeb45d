/*
 * A date field backed by a SelectableFilter: tapping the overlay opens a DatePickerDialog limited
 * to today and earlier. A picked date sets a shared Calendar to midnight of that day. The
 * OnDateChanged listener then decides whether the date is accepted, and the filter value, label
 * and divider colour follow. update(SelectableFilter) loads a filter and parses its dd/MM/yy text
 * into selectedDate. It must run before the first pick, because the dialog callback writes into
 * that filter.
 */
package com.prisarel.appui.mvp.view;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.product.filter.transform.SelectableFilter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarView
extends BaseView {

    public interface OnDateChanged {
        boolean onDateSelected(Date date);
        void onDateChanged();
    }

    @BindView(R2.id.date_text) TextView dateText;
    View divider;
    String myFormat = "dd/MM/yy";
    /**
     * Locale.US keeps digits and parsing independent of the device locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat, Locale.US);
    OnDateChanged listener;
    SelectableFilter dateValue;
    Date selectedDate;

    /**
     * Holds the last picked date, starting at now. The dialog opens on it, and update(filter) does
     * not change it.
     */
    Calendar calendar = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // reset the hour, minute and second fields.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        updateLabel();
    };

    public CalendarView(View view, OnDateChanged listener) {
        super(view);
        this.listener = listener;
    }

    @OnClick(R2.id.overlay)
    void onClick() {
        // The dialog opens on the calendar's current year, month and day and reports back through
        // the date callback.
        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), R.style.datepicker,
                date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.customize_calendar;
    }

    @Override
    protected void init() {
        super.init();
        divider = getView().findViewById(R.id.divider);
    }

    private void updateLabel() {
        // Rejected dates clear both the filter value and selectedDate, so a failed pick leaves
        // nothing selected, not the previous date.
        if(listener.onDateSelected(calendar.getTime())) {
            selectedDate = calendar.getTime();
            dateValue.setValue(simpleDateFormat.format(selectedDate));
            dateValue.setSelected(true);
        }
        else {
            selectedDate = null;
            dateValue.setValue("");
            dateValue.setSelected(false);
        }
        // The label is redrawn before the listener is told, so the listener sees the updated
        // filter and view.
        update();
        listener.onDateChanged();
    }

    /**
     * An empty or unparsable value makes selectedDate null but keeps the filter, whose text is
     * still shown.
     */
    public void update(SelectableFilter filter) {
        this.dateValue = filter;
        try {
            selectedDate = simpleDateFormat.parse(dateValue.getValue());
        } catch (Exception e)  {
            selectedDate = null;
        }
        update();
    }

    private void update() {
        dateText.setText(dateValue.getValue());
        dateText.setEnabled(dateValue.isSelected());
        // Selected filters get a white divider and others an opaque grey.
        divider.setBackgroundColor(dateValue.isSelected() ? Color.WHITE : 0xFF707070);
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

}
