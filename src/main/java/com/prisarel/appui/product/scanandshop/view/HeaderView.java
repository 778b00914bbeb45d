/*
 * Toolbar header shared by the scan screens. A back tap dispatches the event from
 * getBackActionEvent, and a help tap dispatches HELP_CTA_EVENT, both through the shared
 * dispatcher. createView also wraps the inflated view in a MoreMenuView, which onDestroyView tears
 * down after the base view.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.moremenu.MoreMenuView;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class HeaderView extends BaseView {

    /**
     * Default back event, returned by getBackActionEvent unless a subclass overrides it.
     */
    public static final String NAVIGATE_BACK_EVENT = "NAVIGATE_BACK_EVENT";
    public static final String HELP_CTA_EVENT = "HELP_CTA_EVENT";

    @BindView(R.id.text_tool_bar_title)
    protected AppCompatTextView title;
    public MoreMenuView moreMenuView;

    @OnClick(R.id.button_back)
    void onBackClick() {
        CoreLib.getmDispatcher()
                .dispatchEvent(new CoreEvent(getBackActionEvent(), null));
    }


    @OnClick(R.id.button_help)
    protected void onHelpClick() {
        CoreLib.getmDispatcher()
                .dispatchEvent(new CoreEvent(HELP_CTA_EVENT, null));
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        super.createView(layoutInflater, container);
        // Needs the view assigned by super.createView, so it must stay after that call.
        moreMenuView = new MoreMenuView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        moreMenuView.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.scan_activity_header;
    }

    /**
     * Requires title to be bound; calling it after unbind throws a NullPointerException.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Hook that lets subclasses send a different event from the back button.
     */
    protected String getBackActionEvent() {
        return NAVIGATE_BACK_EVENT;
    }
}
