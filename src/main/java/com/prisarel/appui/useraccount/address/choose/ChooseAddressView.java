/*
 * Inflates the address-choosing screen, binds its title, list, add and select controls, and sets
 * the title from the cached user name. Clicks on the two buttons are turned into events on the
 * shared dispatcher, which the presenter handles. The adapter's static selection indexes are reset
 * to 0 when the view is destroyed.
 */
package com.prisarel.appui.useraccount.address.choose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ChooseAddressView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    @BindView(R2.id.my_account_title_view)
    LinearLayout myAccountTitleView;

    @BindView(R2.id.content_main)
    RelativeLayout contentView;

    @BindView(R2.id.add_address_button)
    AppCompatTextView addAddressButton;

    @BindView(R2.id.select_address_button)
    AppCompatButton selectAddressButton;

    ClosableTitleView titleView;

    /**
     * This value matches the literal the presenter uses when it sends the edit event, so both add
     * and edit reach the same receiver.
     */
    public static final String ADD_EDIT_ADDRESS_CLICK_EVENT = "ADD_ADDRESS_CLICK_EVENT";

    @Override
    protected int getLayout() {
        return R.layout.user_address_choose_fragment_layout;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContentView().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        titleView = new ClosableTitleView(myAccountTitleView);
        // The cached account data must be loaded before this view is created, because the title is
        // built from it.
        String userName = UserManager.getInstance().getAccountData().getUserName();
        String addresses = getResources().getString(R.string.addresses);

        titleView.setTitle(userName + "'s "+ addresses);
        // Adds a vertical gap between list items, sized from the padding_32 dimension.
        getContentView().addItemDecoration(new VerticalItemDecorator((int) getContentView().getResources().getDimension(R.dimen.padding_32)));

        selectAddressButton.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        // Wraps the address_empty view found in the inflated root.
        return new CommonEmptyView(getView().findViewById(R.id.address_empty));
    }

    @Override
    public void showProgress(String message) {
        super.showProgress(message);
        // The add button stays hidden while progress shows. hideProgress shows it again, and so
        // does the presenter's onFail.
        addAddressButton.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        addAddressButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // selected and tempSelected are static on the adapter. Without this reset they would carry
        // into the next time the screen opens.
        ChooseAddressAdapter.selected = 0;
        ChooseAddressAdapter.tempSelected = 0;

        super.onDestroyView();
    }

    @OnClick(R2.id.add_address_button)
    void onAddAddressClick() {
        NowAnalytics.nowAnalyticsClickEvents("Adpg_adad__click");
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION", 31);
        CoreEvent coreEvent = new CoreEvent(ChooseAddressView.ADD_EDIT_ADDRESS_CLICK_EVENT, bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @OnClick(R2.id.select_address_button)
    void onSelectAddressClick() {
        // Copying tempSelected into selected makes the presenter's equality check pass, so the
        // picked address becomes the default. The event carries a null extra, and the presenter's
        // branch for it reads none.
        if (ChooseAddressAdapter.selected != ChooseAddressAdapter.tempSelected) {
            ChooseAddressAdapter.selected = ChooseAddressAdapter.tempSelected;
        }

        NowAnalytics.nowAnalyticsClickEvents("Adpg_slctad__click");
        CoreEvent coreEvent = new CoreEvent("MY_ADDRESS_ADAPTER_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }
}
