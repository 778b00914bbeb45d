/*
 * Binds an AggregateOrderTransform to a summary strip showing the formatted item count, the
 * aggregate amount and the strip's visibility, and also drives a three-tab hold bar. init must run
 * first because it looks up every widget the other methods use. Selecting a tab broadcasts a
 * HOLD_TAB_CLICK CoreEvent through the CoreLib dispatcher, with the section name under RESULT.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AggregateOrderTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class AggregateOrderView extends BaseModelView<AggregateOrderTransform> {
    ConstraintLayout clAggregateLayout;
    AppCompatTextView orderCount, amount;
    LinearLayout llHoldTab;
    AppBarLayout aggregateLayout;
    TabLayout mTabLayout;
    String totalItems;

    public AggregateOrderView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        aggregateLayout = getView().findViewById(R.id.aggregate_layout);
        clAggregateLayout = getView().findViewById(R.id.cl_aggregate_layout);
        mTabLayout = view.findViewById(R.id.tab_layout_on_hold);
        llHoldTab = view.findViewById(R.id.ll_hold_tab_view);
        orderCount = getView().findViewById(R.id.order_count);
        amount = getView().findViewById(R.id.aggregate_amount);
    }

    public void setTabVisibility(int visibility) {
        llHoldTab.setVisibility(visibility);
    }

    /**
     * Call this once per view: each call appends three more tabs and another listener.
     */
    public void initTabViews(String section){
        // The first tab added is selected at once, before the listener below exists, so that
        // selection dispatches no event.
        mTabLayout.addTab(mTabLayout.newTab().setText("Hold"));
        mTabLayout.addTab(mTabLayout.newTab().setText("MarketPlace"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Logistics"));


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // This shadows the method parameter, and positions outside 0 to 2 fall back to
                // HOLD. The strings sent differ from the tab labels: tab 1 is labelled MarketPlace
                // but sends Marketplace.
                String section = "HOLD";
                switch (position) {
                    case 0:
                        section = "HOLD";
                        break;
                    case 1:
                        section = "Marketplace";
                        break;
                    case 2:
                        section = "Logistics";
                        break;
                }
                Bundle data = new Bundle();
                data.putString("RESULT",section);
                CoreEvent event = new CoreEvent("HOLD_TAB_CLICK", data);
                CoreLib.getmDispatcher().dispatchEvent(event);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The comparisons are case-sensitive and null-safe, so null, HOLD or any other text
        // selects tab 0. Tab 0 is already selected, so picking it again is a reselect and
        // dispatches nothing. Marketplace or Logistics fire onTabSelected and broadcast that
        // section.
        try {
            if(Objects.equals(section, "Marketplace")){
                TabLayout.Tab tab = mTabLayout.getTabAt(1);
                Objects.requireNonNull(tab).select();
            }else if(Objects.equals(section, "Logistics")){
                TabLayout.Tab tab = mTabLayout.getTabAt(2);
                Objects.requireNonNull(tab).select();
            }else {
                TabLayout.Tab tab = mTabLayout.getTabAt(0);
                Objects.requireNonNull(tab).select();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        setTabVisibility(View.VISIBLE);
    }

    @Override
    public void update(AggregateOrderTransform aggregateOrderTransform) {
        // The total item count is inserted into the order_aggregate string resource with
        // String.format.
        totalItems = String.format(getResources().getString(R.string.order_aggregate), (aggregateOrderTransform.getTotalItems()));
        orderCount.setText(totalItems);
        amount.setText(aggregateOrderTransform.getAggregateOrderValue());
        // The transform's value is used directly as a View visibility constant.
        clAggregateLayout.setVisibility(aggregateOrderTransform.getVisibility());
    }

    /**
     * This overrides the transform's visibility until the next update call.
     */
    public void setVisibility(boolean visibility){
        clAggregateLayout.setVisibility(visibility?View.VISIBLE:View.GONE);
    }

}
