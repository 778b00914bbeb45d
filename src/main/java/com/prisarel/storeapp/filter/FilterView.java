/*
 * Screen view for the filter activity. It supplies the filter_activity layout to its BaseView
 * parent. In init it looks up the pager, tab strip, progress overlay, close button, and the clear
 * and apply buttons.
 */
package com.prisarel.storeapp.filter;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.google.android.material.tabs.TabLayout;

public class FilterView extends BaseView {
    public ViewPager mViewPager;
    TabLayout mTabLayout;
    FrameLayout filterProgress;
    ImageView closeButton;
    Button clearFilters, applyFilters;

    protected void init() {
        // Runs before the lookups below, which all read the inherited view field.
        super.init();
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mTabLayout = (TabLayout) view.findViewById(R.id.filter_tab_layout);
        filterProgress = (FrameLayout) view.findViewById(R.id.filter_progress);
        clearFilters = (Button) view.findViewById(R.id.clear_filter);
        closeButton = (ImageView) view.findViewById(R.id.menu_close_button);
        applyFilters = (Button) view.findViewById(R.id.apply_filter);
        // The apply button gets the filled rectangle selector background here in code.
        applyFilters.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
    }

    @Override
    protected int getLayout() {
        return R.layout.filter_activity;
    }

}
