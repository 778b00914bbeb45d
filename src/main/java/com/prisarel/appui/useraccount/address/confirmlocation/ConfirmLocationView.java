/*
 * Holds the widgets of the confirm-location screen and turns its clicks into dispatcher events for
 * the fragment and the surrounding navigation. Back and change both hide the keyboard and dispatch
 * CLOSE_EVENT. Locate-me and confirm log an analytics click and dispatch LOCATE_ME_EVENT or
 * CTA_GO_TO_ADD_ADDRESS_EVENT with no payload, so the fragment builds any data from its own state.
 */
package com.prisarel.appui.useraccount.address.confirmlocation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ConfirmLocationView extends BaseView {

    @BindView(R.id.tool_bar_back_button)
    AppCompatImageView back;
    @BindView(R.id.place_name)
    AppCompatTextView placeName;
    @BindView(R.id.address_details)
    AppCompatTextView addressDetails;
    @BindView(R.id.rl_info)
    RelativeLayout infoLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * Not bound by annotation; createView looks it up by id and sets its click listener.
     */
    RelativeLayout layoutLocateMe;

    /**
     * GO_TO_ADD_ADDRESS_EVENT is dispatched by the fragment with the address bundle; the other two
     * come from this view's clicks.
     */
    public static final String GO_TO_ADD_ADDRESS_EVENT = "GO_TO_ADD_ADDRESS_EVENT";
    public static final String LOCATE_ME_EVENT = "LOCATE_ME_EVENT";
    public static final String CTA_GO_TO_ADD_ADDRESS_EVENT = "CTA_GO_TO_ADD_ADDRESS_EVENT";

    @Override
    protected int getLayout() {
        return R.layout.fragment_confirm_location;
    }

    @OnClick(R.id.tool_bar_back_button)
    public void onBackPress() {
        dismissKeyBoard();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        // The lookup below reads view, so it has to follow the base creation.
        super.createView(inflater, parent);
        layoutLocateMe = view.findViewById(R.id.rl_locate_me);
        layoutLocateMe.setOnClickListener(view -> {
            NowAnalytics.nowAnalyticsClickEvents("Adsch_lctme__click");
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(LOCATE_ME_EVENT, null));
        });
    }

    @OnClick(R.id.cta_txt_change)
    public void onChange() {
        dismissKeyBoard();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @OnClick(R.id.cta_confirm_location)
    public void onConfirmLocation() {
        NowAnalytics.nowAnalyticsClickEvents("Adsch_cnfmloc__click");
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(CTA_GO_TO_ADD_ADDRESS_EVENT, null));
    }

    /**
     * Hides the soft keyboard for this view's window; flags 0 requests no special behaviour.
     */
    protected void dismissKeyBoard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
