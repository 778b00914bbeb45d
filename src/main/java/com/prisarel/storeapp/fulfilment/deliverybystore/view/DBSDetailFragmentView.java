/*
 * Holds the detail screen's list, toolbar and three action buttons. The buttons and divider start
 * hidden in init and become visible only when the presenter's onComplete calls updateView, so no
 * action can start before the detail has loaded. A click is mapped by view id to a
 * DBSDetailFragmentPresenter event type and dispatched on the global dispatcher, where
 * DBSDetailFragment picks it up.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDetailFragmentTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class DBSDetailFragmentView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    private Toolbar toolbar;
    private AppCompatButton ctaComeLater,ctaDelivered,ctaReturn;
    private View divider;

    @Override
    protected void init() {
        super.init();
        // The views come from dbs_consignment_detail_layout. The delivered button gets the filled
        // background and the other two get a bordered one.
        ctaReturn = view.findViewById(R.id.cta_return);
        ctaComeLater = view.findViewById(R.id.cta_come_later);
        ctaDelivered = view.findViewById(R.id.cta_delivered);
        ctaDelivered.setBackgroundResource(R.drawable.btn_rectangle_filled_enable);
        ctaComeLater.setBackgroundResource(R.drawable.white_button_with_black_border);
        ctaReturn.setBackgroundResource(R.drawable.white_button_with_black_border);
        toolbar = view.findViewById(R.id.toolbar);
        divider = view.findViewById(R.id.divider1);
        // Listeners are attached before the buttons are hidden, so the buttons work as soon as
        // updateView shows them.
        setOnClickListener();
        buttonVisibility(View.GONE);
    }

    private void setOnClickListener() {
        ctaComeLater.setOnClickListener(this::onClick);
        ctaDelivered.setOnClickListener(this::onClick);
        ctaReturn.setOnClickListener(this::onClick);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        // The empty state is drawn inside container_empty_view of the same layout.
        return  new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL, false);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.dbs_consignment_detail_layout;
    }

    /**
     * The action is not passed to the presenter directly. It goes out as a CoreEvent with no
     * extra, and only a resumed DBSDetailFragment receives it.
     */
    public void onClick(View view) {
        String action = null;
        switch (view.getId()) {
            case R.id.cta_delivered:
                action = DBSDetailFragmentPresenter.DELIVERED;
                break;
            case R.id.cta_come_later:
                action = DBSDetailFragmentPresenter.COME_LATER;
                break;
            case R.id.cta_return:
                action = DBSDetailFragmentPresenter.RETURN;
                break;

        }
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(action, null));
    }

    /**
     * The result is not read; this call only reveals the buttons and the divider.
     */
    public void updateView(DBSDetailFragmentTransform result) {
        buttonVisibility(View.VISIBLE);
    }

    private void buttonVisibility(int buttonStatus) {
        ctaComeLater.setVisibility(buttonStatus);
        ctaDelivered.setVisibility(buttonStatus);
        ctaReturn.setVisibility(buttonStatus);
        divider.setVisibility(buttonStatus);
    }
}
