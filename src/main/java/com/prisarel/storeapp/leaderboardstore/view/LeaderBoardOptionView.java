/*
 * Lets the user pick a leaderboard duration (custom, last week or last month) from three text
 * views found in a view passed in. Week and month clicks send a LEADERBOARD_DURATION event that
 * carries the duration in one shared bundle. A custom click opens a date popup on tablets and
 * sends LEADERBOARD_DIALOG elsewhere. Dates applied in the popup are kept in `arguments`, which
 * lives for the whole view. Those dates feed both the next popup and `updateView`, which sets the
 * labels and selection states from a header and, on tablets, adds a styled date range to the
 * custom label.
 */
package com.prisarel.storeapp.leaderboardstore.view;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderboardDialogArguments;
import com.prisarel.storeapp.leaderboardstore.buisness.mapper.LeaderBoardMapper;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardHeader;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.flow.CustomTypeSpan;

public class LeaderBoardOptionView extends BaseView {
    public static final String LEADERBOARD_CUSTOM = "LEADERBOARD_CUSTOM";
    public static final String LEADERBOARD_DIALOG = "LEADERBOARD_DIALOG";
    public static final String LEADERBOARD_DURATION = "LEADERBOARD_DURATION";
    public static final String CUSTOM = "CUSTOM";
    public static final String MONTH = "MONTH";
    public static final String DURATION = "duration";
    public static final String WEEK = "WEEK";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private AppCompatTextView custom;
    private AppCompatTextView lastMonth;
    private AppCompatTextView lastWeek;
    /**
     * One event object is reused for every duration click, so its bundle is shared and `putString`
     * replaces the DURATION value on each dispatch.
     */
    private CoreEvent event = new CoreEvent(LEADERBOARD_DURATION, new Bundle());
    private PopupWindow window = null;
    /**
     * Holds the start and end dates between popups; a new popup is filled from it, and
     * `updateView` reads it to build the custom label.
     */
    private LeaderboardDialogArguments arguments = new LeaderboardDialogArguments();
    private LeaderBoardCustomView leaderBoardCustomView;

    /**
     * Apply copies the start and end field texts into `arguments` before the popup view reference
     * is dropped, so reading comes first. Cancel closes the popup without touching the stored
     * dates.
     */
    LeaderBoardCustomView.onClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.cta_apply:
                arguments.setStartDate(leaderBoardCustomView.getCtaStart().getText().toString());
                arguments.setEndDate(leaderBoardCustomView.getCtaEnd().getText().toString());
                leaderBoardCustomView = null;
                window.dismiss();
                break;
            case R.id.cta_cancel:
                window.dismiss();
                leaderBoardCustomView = null;
                break;
        }
    };

    public LeaderBoardOptionView(View view) {
        super(view);
        init();
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        custom = getView().findViewById(R.id.custom_duration);
        lastMonth = getView().findViewById(R.id.last_month_duration);
        lastWeek = getView().findViewById(R.id.last_week_duration);
        // Above Lollipop the plain tablet background is used; older devices get the `_19` variant.
        setResource(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? R.drawable.rectangle_leaderboard_option_tablet : R.drawable.rectangle_leaderboard_option_tablet_19);
        setClickListener();


    }

    private void setResource(int resource) {
        custom.setBackgroundResource(resource);
        lastWeek.setBackgroundResource(resource);
        lastMonth.setBackgroundResource(resource);
    }

    private void setClickListener() {
        custom.setOnClickListener(this::onClick);
        lastMonth.setOnClickListener(this::onClick);
        lastWeek.setOnClickListener(this::onClick);
        // Last month starts selected, so clicking it sends nothing until a header update changes
        // the selection.
        lastMonth.setSelected(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_duration:
                // On tablets the picker opens inline; other devices dispatch LEADERBOARD_DIALOG
                // with no extras.
                if (CoreLib.isTablet)
                    showCustomPicker();
                else
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(LEADERBOARD_DIALOG, null));
                break;
            case R.id.last_week_duration:
                // Skips re-requesting the duration already shown; selection state here changes
                // only through `updateView`, not on click.
                if (!lastWeek.isSelected()) {
                    event.getmExtra().putString(DURATION, WEEK);
                    CoreLib.getmDispatcher().dispatchEvent(event);
                }
                break;
            case R.id.last_month_duration:
                if (!lastMonth.isSelected()) {
                    event.getmExtra().putString(DURATION, MONTH);
                    CoreLib.getmDispatcher().dispatchEvent(event);
                }
                break;
        }
    }

    /*
      Pop up dialog for selecting the custom date
     */
    private void showCustomPicker() {
        // The popup is placed from this view's screen position: x + 50 and y * 3 - 20, so a view
        // at (100, 200) puts the popup at (150, 580).
        int[] location = new int[2];
        getView().getLocationOnScreen(location);
        View popUpView = View.inflate(getView().getContext(), R.layout.leaderboard_tool_tip_window, null);
        leaderBoardCustomView = new LeaderBoardCustomView(popUpView);
        leaderBoardCustomView.updateView(arguments);
        leaderBoardCustomView.registerListener(onClickListener);
        // The window is kept in a field so the apply and cancel listener can dismiss it.
        window = new PopupWindow(popUpView, WRAP_CONTENT, WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.showAtLocation(getView().getRootView(), Gravity.NO_GRAVITY, location[0] + 50, location[1] * 3 - 20);
    }

    public void updateView(LeaderBoardHeader header) {
        CharSequence category = null;
        // Each stored date must split on whitespace into at least two tokens with a numeric first
        // token, which gives the day number and the time. Otherwise `parseInt` or the `[1]` index
        // throws.
        if (CoreLib.isTablet && arguments.getStartDate() != null && arguments.getEndDate() != null) {
            String[] startDate = arguments.getStartDate().split("\\s+");
            String[] endDate = arguments.getEndDate().split("\\s+");
            CharSequence start = getDate(startDate[0], LeaderBoardMapper.getDayNumberSuffix(Integer.parseInt(startDate[0])), startDate[1]);
            CharSequence end = getDate(endDate[0], LeaderBoardMapper.getDayNumberSuffix(Integer.parseInt(endDate[0])), endDate[1]);
            category = new SpannableStringBuilder(header.getCustomDisplayName()).append(" (").append(start).append("-").append(end).append(")");
            TextUtils.concat(header.getCustomDisplayName() + " (", start + "-" + end + ")");
            // Styling starts at the display name's length, so only the appended " (start-end)"
            // part gets the smaller size and colour.
            getTitle((SpannableStringBuilder) category, header.getCustomDisplayName().length(), category.length(), header.isCustomSelected());
        }
        // Without a tablet or without both dates, the custom label is just the header's display
        // name.
        custom.setText(category == null ? header.getCustomDisplayName() : category);
        custom.setSelected(header.isCustomSelected());
        lastWeek.setText(header.getLast7DaysDisplayName());
        lastWeek.setSelected(header.isLast7DaysSelected());
        lastMonth.setText(header.getLast30DaysDisplayName());
        lastMonth.setSelected(header.isLast30DaysSelected());
    }

    /*
     Dates should not be large in size.
    */
    private SpannableStringBuilder getDate(String date, String day, String time) {
        // `x` marks the end of the suffix. With date "12" and a two-character suffix, both spans
        // cover [2, 4), shrinking only the suffix to 75%.
        int x = date.length() + day.length();
        SpannableStringBuilder cs = new SpannableStringBuilder(date + day + time);
        cs.setSpan(new RelativeSizeSpan((float) 0.75), date.length(), x, SPAN_EXCLUSIVE_EXCLUSIVE);
        cs.setSpan(new LeaderBoardMapper.CustomCharacterSpan(), date.length(), x, SPAN_EXCLUSIVE_EXCLUSIVE);
        return cs;
    }

    /**
     * Bold covers the whole label, from 0 to `fin`. The size span covers `start` to `fin`. The
     * colour span is added only when custom is not selected, so a selected label keeps the view's
     * own text colour.
     */
    private void getTitle(SpannableStringBuilder cs, int start, int fin, boolean isCustomSelected) {
        cs.setSpan(new CustomTypeSpan(ResourcesCompat.getFont(CoreLib.getAppContext(), R.font.roboto_bold)), 0, fin, SPAN_EXCLUSIVE_EXCLUSIVE);
        cs.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_12)), start, fin, SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!isCustomSelected) {
            cs.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CoreLib.getAppContext(), R.color.leaderboard_text_color)),
                    start, fin, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
