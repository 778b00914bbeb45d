/*
 * Holds the ready-for-courier screen's widgets. init looks up the pager, tabs, container and
 * toolbar in the layout from getLayout and wraps the toolbar in a ToolBarView. onDestroyView
 * releases the ToolBarView and nulls every reference, so the fragment must not touch mViewPager or
 * mTabLayout until init runs again.
 */
package com.prisarel.storeapp.fulfilment.handover.readyforcouriers;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.storeapp.R;
import com.google.android.material.tabs.TabLayout;

public class ReadyForCourierMasterView extends BaseView {
    ViewPager mViewPager;
    TabLayout mTabLayout;
    CoordinatorLayout courier_content_master;
    Toolbar toolBar;
    ToolBarView toolbarStandAlone;

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    public ToolBarView getToolbarStandAlone() {
        return toolbarStandAlone;
    }

    @Override
    protected void init() {
        super.init();
        // Each of these ids must exist in the layout returned by getLayout, or its field stays
        // null.
        mViewPager = view.findViewById(R.id.viewpager_ready_for_courier);
        mTabLayout = view.findViewById(R.id.tab_layout_couriers);
        courier_content_master = view.findViewById(R.id.courier_content_master);
        toolBar = view.findViewById(R.id.toolbar);
        toolbarStandAlone = new ToolBarView(toolBar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released before the field is nulled, while the reference is still available.
        toolbarStandAlone.onDestroyView();
        mViewPager = null;
        mTabLayout = null;
        courier_content_master = null;
        toolBar = null;
        toolbarStandAlone = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.consignment_list_master_fragment_layout;
    }
}
