/*
 * Content of a bottom sheet for picking a custom leaderboard date range. It keeps two pairs of
 * calendars: startCalendar and endCalendar hold the committed range, and tempStartCalendar and
 * tempEndCalendar hold the dates being edited. Both pairs start at one year ago through today. The
 * date pickers write only to the temp pair and to the button labels. Apply copies the temp pair
 * into the committed pair, widens it to whole days and dispatches a LEADERBOARD_CUSTOM event, then
 * hands off to the registered listener or dispatches CLOSE_EVENT.
 */
package com.prisarel.storeapp.leaderboardstore.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderboardDialogArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LeaderBoardCustomView extends BaseView {

    /**
     * Used both to draw the button labels and to parse the dates passed in
     * LeaderboardDialogArguments, so incoming dates must use this same pattern.
     */
    public static final String DATE_MONTH_YEAR_FORMAT = "dd MMM yyyy";
    /**
     * Bundle keys of the LEADERBOARD_CUSTOM event. The date keys carry UTC timestamps and the
     * *_TEXT keys carry the labels exactly as shown on the buttons.
     */
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String START_DATE_TEXT = "startDateText";
    public static final String END_DATE_TEXT = "endDateText";

    private AppCompatTextView ctaCancel, ctaApply, ctaStart, ctaEnd;
    private Calendar startCalendar, endCalendar, tempStartCalendar, tempEndCalendar;
    /**
     * Held weakly, so this view does not keep the listener alive. Once it has been collected,
     * Apply and Cancel fall back to dispatching CLOSE_EVENT.
     */
    private WeakReference<onClickListener> onClickListener;

    /**
     * Refuses a start date that falls after the pending end date and shows a toast instead. An
     * accepted date updates only the pending start and its label.
     */
    DatePickerDialog.OnDateSetListener startDateListener = (view, year, monthOfYear, dayOfMonth) -> {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        // The new calendar carries the current time of day, so choosing the end date's own day can
        // compare as later by a few seconds. The second condition still accepts it because the
        // year, month and day all match.
        if (!calendar.before(tempEndCalendar) && (tempEndCalendar.get(Calendar.YEAR) != year || tempEndCalendar.get(Calendar.MONTH) != monthOfYear || tempEndCalendar.get(Calendar.DATE) != dayOfMonth)) {
            showToast(getView().getContext().getResources().getString(R.string.start_date_smaller_message));
        } else {
            setCalendar(tempStartCalendar, calendar);
            ctaStart.setText(getDate(tempStartCalendar));
        }
    };

    /**
     * Mirror of startDateListener: an end date earlier than the pending start is refused with a
     * toast, and the start's own calendar day is accepted.
     */
    DatePickerDialog.OnDateSetListener endDateListener = (view, year, monthOfYear, dayOfMonth) -> {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        if (!calendar.after(tempStartCalendar) && (tempStartCalendar.get(Calendar.YEAR) != year || tempStartCalendar.get(Calendar.MONTH) != monthOfYear || tempStartCalendar.get(Calendar.DATE) != dayOfMonth)) {
            showToast(getView().getContext().getString(R.string.end_date_greater_message));
        } else {
            setCalendar(tempEndCalendar, calendar);
            ctaEnd.setText(getDate(tempEndCalendar));
        }
    };

    public LeaderBoardCustomView() {
    }

    public LeaderBoardCustomView(View view) {
        super(view);
    }

    /**
     * All four buttons share one click handler. The committed and pending calendars are both set
     * to one year ago through today, and the labels show that range before any arguments arrive.
     * updateView depends on the calendars and labels created here.
     */
    @Override
    protected void init() {
        super.init();
        ctaCancel = getView().findViewById(R.id.cta_cancel);
        ctaCancel.setOnClickListener(this::popUpWindowClick);
        ctaApply = getView().findViewById(R.id.cta_apply);
        ctaApply.setOnClickListener(this::popUpWindowClick);
        ctaStart = getView().findViewById(R.id.cta_start);
        ctaStart.setOnClickListener(this::popUpWindowClick);
        ctaEnd = getView().findViewById(R.id.cta_end);
        ctaEnd.setOnClickListener(this::popUpWindowClick);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -1);
        resetTempCalendar();
        String startDate = new SimpleDateFormat(DATE_MONTH_YEAR_FORMAT).format(startCalendar.getTime());
        ctaStart.setText(startDate);
        String endDate = new SimpleDateFormat(DATE_MONTH_YEAR_FORMAT).format(endCalendar.getTime());
        ctaEnd.setText(endDate);
    }

    private void resetTempCalendar() {
        tempStartCalendar = Calendar.getInstance();
        tempEndCalendar = Calendar.getInstance();
        tempStartCalendar.add(Calendar.YEAR, -1);
    }

    /**
     * Seeds both the committed and the pending calendars from the arguments, which must be in dd
     * MMM yyyy. A null date keeps the one-year default. A string that fails to parse leaves the
     * calendar unchanged, and its label is still redrawn from that calendar.
     */
    public void updateView(LeaderboardDialogArguments leaderboardDialogArguments) {
        if (leaderboardDialogArguments.getStartDate() != null) {
            setCalendar(leaderboardDialogArguments.getStartDate(), startCalendar);
            setCalendar(leaderboardDialogArguments.getStartDate(), tempStartCalendar);
            String startDate = new SimpleDateFormat(DATE_MONTH_YEAR_FORMAT).format(startCalendar.getTime());
            ctaStart.setText(startDate);
        }
        if (leaderboardDialogArguments.getEndDate() != null) {
            setCalendar(leaderboardDialogArguments.getEndDate(), endCalendar);
            setCalendar(leaderboardDialogArguments.getEndDate(), tempEndCalendar);
            String endDate = new SimpleDateFormat(DATE_MONTH_YEAR_FORMAT).format(endCalendar.getTime());
            ctaEnd.setText(endDate);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.leaderboard_custom_layout;
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    public void popUpWindowClick(View view) {
        switch (view.getId()) {
            case R.id.cta_apply:
                CoreEvent event =new CoreEvent("LEADERBOARD_CUSTOM",new Bundle());
                // This is the (target, source) overload, so the pending dates become the committed
                // ones. Only dates the pickers accepted are applied.
                setCalendar(startCalendar, tempStartCalendar);
                setCalendar(endCalendar, tempEndCalendar);
                event.getmExtra().putString("duration", "CUSTOM");
                // Sets the start to 00:00:00 and the end to 23:59:59 local time, so both end days
                // are fully included before conversion to UTC.
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                endCalendar.set(Calendar.MINUTE, 59);
                endCalendar.set(Calendar.SECOND, 59);
                event.getmExtra().putString(START_DATE, DateUtils.getUTCTimeStampWithDate(startCalendar.getTime()));
                event.getmExtra().putString(END_DATE, DateUtils.getUTCTimeStampWithDate(endCalendar.getTime()));
                event.getmExtra().putString(START_DATE_TEXT, ctaStart.getText().toString());
                event.getmExtra().putString(END_DATE_TEXT, ctaEnd.getText().toString());
                CoreLib.getmDispatcher().dispatchEvent(event);
                // The custom event has already been dispatched. A live listener then handles the
                // click; otherwise a CLOSE_EVENT is dispatched.
                onClickListener applyListener = onClickListener != null ? onClickListener.get() : null;
                if (applyListener == null) {
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT",null));
                } else {
                    applyListener.onClick(view);
                }
                break;
            case R.id.cta_cancel:
                // Puts the pending calendars back to the one-year default, not to the committed
                // range. The committed calendars and the button labels are left as they are.
                resetTempCalendar();
                onClickListener cancelListener = onClickListener != null ? onClickListener.get() : null;
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                } else {
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT",null));
                }
                break;
            case R.id.cta_start:

                // Opens on the pending start date. The maximum is capped at the current time, so
                // future days cannot be picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getView().getContext(), startDateListener,
                        tempStartCalendar.get(Calendar.YEAR), tempStartCalendar.get(Calendar.MONTH),
                        tempStartCalendar.get(Calendar.DATE));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.cta_end:
                // Opens on the pending end date, capped at the current time like the start picker.
                DatePickerDialog datePickerDialogDate = new DatePickerDialog(getView().getContext(), endDateListener,
                        tempEndCalendar.get(Calendar.YEAR), tempEndCalendar.get(Calendar.MONTH),
                        tempEndCalendar.get(Calendar.DATE));
                datePickerDialogDate.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialogDate.show();
                break;
        }
    }

    private String getDate(Calendar calendar) {
        return new SimpleDateFormat(DATE_MONTH_YEAR_FORMAT).format(calendar.getTime());
    }

    /**
     * Copies only the year, month and day parsed from date into calendar, keeping its time of day.
     * Unlike the private overload, the string here is the source and the calendar is the one
     * written. On a ParseException the stack trace is printed and calendar is left untouched.
     */
    protected void setCalendar(String date, Calendar calendar) {
        Date currentDate = null;
        try {
            currentDate = new SimpleDateFormat(DATE_MONTH_YEAR_FORMAT).parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(currentDate);
            calendar.set(Calendar.YEAR, c.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, c.get(Calendar.MONTH));
            calendar.set(Calendar.DATE, c.get(Calendar.DATE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the date fields. The first argument is the one written, the reverse of the
     * String overload's order.
     */
    private void setCalendar(Calendar target, Calendar source) {
        target.set(Calendar.YEAR, source.get(Calendar.YEAR));
        target.set(Calendar.MONTH, source.get(Calendar.MONTH));
        target.set(Calendar.DATE, source.get(Calendar.DATE));
    }

    /**
     * Replaces any earlier listener. Because the reference is weak, the caller must keep the
     * listener reachable for as long as it should receive clicks.
     */
    public void registerListener(onClickListener onClickListener) {
        this.onClickListener = new WeakReference<>(onClickListener);
    }

    public AppCompatTextView getCtaStart() {
        return ctaStart;
    }

    public AppCompatTextView getCtaEnd() {
        return ctaEnd;
    }

    /**
     * Called for Apply and Cancel only, with the clicked button as the view.
     */
    public interface onClickListener {
        void onClick(View view);
    }
}
