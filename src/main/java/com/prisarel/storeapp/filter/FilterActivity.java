/*
 * Full-screen filter and sort picker: a ViewPager shows the filter page at index 0 and the sort
 * page at index 1, under a tab bar with custom icon tabs. The caller passes in the current style
 * request and filter as intent extras. Apply copies the sort fragment's selection into the filter
 * fragment's request and returns it with RESULT_OK, while Clear resets both fragments. The
 * isApplyEnabled and isClearEnabled flags mirror the button states and gate the click handlers,
 * and each page switch logs a listing_filter or listing_sort screen view.
 */
package com.prisarel.storeapp.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.plp.business.model.Filter;
import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.FilterSubCategoryBase;
import com.prisarel.appui.product.plp.business.model.PromotionFilterSubCategory;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class FilterActivity extends MVActivity<FilterView, BaseComponentArguments, FilterNavigator> {

    public SortFilterPagerAdapter mPagerAdapter;

    public boolean progressStatus = false;

    /**
     * Kept in step with the Apply button by enableApplyButton(boolean). The click handler ignores
     * Apply while this is false, and onResume pushes it back to the button.
     */
    boolean isApplyEnabled = false;

    boolean isClearEnabled = false;

    /**
     * One listener is shared by Apply, Clear and Close, and it chooses the action by the clicked
     * view's id.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.apply_filter:
                if (isApplyEnabled) {
                    applyFilters();
                }
                break;
            case R.id.clear_filter:
                clearAllFilters();
                break;
            case R.id.menu_close_button:
                onBackPressed();
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // If the extras bundle or either parcelable is missing, the result is set to
        // RESULT_CANCELED and finish() is requested.
        if (getIntent().getExtras() == null || getIntent().getExtras().getParcelable("STYLE_FILTER_LIST_EXTRA") == null
                || getIntent().getExtras().getParcelable("STYLE_FILTER_EXTRA") == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        // Created before super.onCreate, and onBindView later hands this same instance to the
        // ViewPager.
        mPagerAdapter = new SortFilterPagerAdapter(getSupportFragmentManager());
        super.onCreate(savedInstanceState);
    }

    private void setUpTabLayoutViews() {
        // Linking the tab bar to the pager builds the tabs from the adapter's pages, so the custom
        // views must be set after this call, and they are set again on every resume.
        getview().mTabLayout.setupWithViewPager(getview().mViewPager, true);

        if (getview().mTabLayout.getTabAt(0) != null) {

            // Both tabs use the same custom layout with an icon selector and the adapter's page
            // title; tab 0 is the filter page and tab 1 is the sort page.
            View filterTab = getLayoutInflater().inflate(R.layout.filter_tab_custom_layout, getview().mTabLayout, false);
            ((ImageView) filterTab.findViewById(R.id.icon)).setImageResource(R.drawable.tab_filter_selector);
            ((TextView) filterTab.findViewById(R.id.text)).setText(mPagerAdapter.getPageTitle(0));
            View sortTab = getLayoutInflater().inflate(R.layout.filter_tab_custom_layout, getview().mTabLayout, false);
            ((ImageView) sortTab.findViewById(R.id.icon)).setImageResource(R.drawable.tab_sort_selector);
            ((TextView) sortTab.findViewById(R.id.text)).setText(mPagerAdapter.getPageTitle(1));

            getview().mTabLayout.getTabAt(0).setCustomView(filterTab);
            getview().mTabLayout.getTabAt(1).setCustomView(sortTab);
            getview().mTabLayout.invalidate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

         setUpTabLayoutViews();
         enableApplyButton(isApplyEnabled);
    }

    @Override
    protected void onBindView() {
        getview().mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than index 1 counts as the filter page for analytics.
                if (position != 1) {
                    NowAnalytics.getInstance().logScreenView("listing_filter", null);
                } else {
                    NowAnalytics.getInstance().logScreenView("listing_sort", null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getview().mViewPager.setAdapter(mPagerAdapter);

        // IS_FILTER defaults to true, so the filter page opens first when the extra is absent.
        boolean isFilterPage = getIntent().getBooleanExtra("IS_FILTER", true);
        setFilterPageSelected(isFilterPage);
        // Opening on the sort page is logged by the listener above when setCurrentItem(1) selects
        // it, so only the filter page is logged here.
        if (isFilterPage) {
            NowAnalytics.getInstance().logScreenView("listing_filter", null);
        }

        getview().applyFilters.setOnClickListener(clickListener);
        getview().clearFilters.setOnClickListener(clickListener);
        getview().closeButton.setOnClickListener(clickListener);
    }

    @Override
    protected FilterNavigator getNavigator() {
        return new FilterNavigator(this, null);
    }

    @Override
    public Class<FilterView> getViewClass() {
        return FilterView.class;
    }

    private void setFilterPageSelected(boolean select) {
        if (select) {
            getview().mViewPager.setCurrentItem(0);
        } else {
            getview().mViewPager.setCurrentItem(1);
        }
    }

    public void showProgress(boolean show) {
        progressStatus = show;
        if (show) {
            getview().filterProgress.setVisibility(View.VISIBLE);
        } else {
            getview().filterProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless Clear is enabled. It shows the progress overlay and sets Apply from
     * whether the incoming filter had any selection. It then resets both fragments, disables
     * Clear, and recomputes Apply by comparing the fragments' current state with their initial
     * state.
     */
    private void clearAllFilters() {
        if (!isClearEnabled) {
            return;
        }
        showProgress(true);
        if (isAnyFilterApplied()) {
            enableApplyButton(true);
        } else {
            enableApplyButton(false);
        }
        ((FilterFragment) mPagerAdapter.getItem(0)).clearFilters();
        ((SortFragment) mPagerAdapter.getItem(1)).clearSort();
        enableClearButton(false);
        enableApplyButton();
    }

    private void applyFilters() {
        Intent intent = new Intent();
        // The filter fragment's own request object is modified and returned, under the same extra
        // key the caller used for input.
        StoreStyleRequest request = ((FilterFragment) mPagerAdapter.getItem(0)).stylesListRequest;
        request.setSortBy(((SortFragment) mPagerAdapter.getItem(1)).getSelectedItem());
        intent.putExtra("STYLE_FILTER_LIST_EXTRA", request);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void enableApplyButton(boolean enable) {
        getview().applyFilters.setEnabled(enable);
        isApplyEnabled = enable;
    }

    /**
     * Enables Apply when either the sort list or the style request differs from its initial copy.
     * sortEnable and filterEnable are true when nothing has changed, and a null list or request
     * counts as unchanged. For example, an unchanged sort list with a modified request gives
     * sortEnable true and filterEnable false, so Apply is enabled.
     */
    public void enableApplyButton() {
        boolean sortEnable;
        if (((SortFragment) mPagerAdapter.getItem(1)).sortItemList != null) {
            sortEnable = ((SortFragment) mPagerAdapter.getItem(1)).sortItemList.equals(((SortFragment) mPagerAdapter.getItem(1)).initialSortItemList);
        } else {
            sortEnable = true;
        }
        boolean filterEnable = true;
        if (((FilterFragment) mPagerAdapter.getItem(0)).stylesListRequest != null) {
            filterEnable = sortEnable && ((FilterFragment) mPagerAdapter.getItem(0)).stylesListRequest.equals(((FilterFragment) mPagerAdapter.getItem(0)).initialStylesRequest);
        } else {
            filterEnable = sortEnable;
        }
        enableApplyButton(!filterEnable);
    }

    public void enableClearButton(boolean enable) {
        getview().clearFilters.setEnabled(enable);
        isClearEnabled = enable;
    }


    /**
     * Checks the filter passed in through the intent, not the fragments' current state. It is true
     * when any item in a filterBy category or in the article type is selected, or when the
     * new-arrivals or on-sale flag is set.
     */
    private boolean isAnyFilterApplied() {
        boolean isAnyFilterSelected = false;
        boolean isAnyNnnowSelected = false;
        Filter filter = getIntent().getParcelableExtra("STYLE_FILTER_EXTRA");
        if (filter != null) {
            for (FilterCategory filterCategory : filter.getFilterBy()) {
                isAnyFilterSelected = isAnyFilterSelected || isAnySubCategorySelected(filterCategory);
            }
            isAnyFilterSelected = isAnyFilterSelected || isAnySubCategorySelected(filter.getArticleType());
        }
        isAnyNnnowSelected = isAnyFilterSelected || filter.getNewArrivals().isSelected();
        return isAnyNnnowSelected || filter.getOnSale().isSelected();
    }

    /**
     * Walks a category's list: a FilterItem counts when it is selected, and a
     * PromotionFilterSubCategory is searched recursively through its nested categories. A null
     * category counts as no selection, and other subcategory types are ignored.
     */
    private boolean isAnySubCategorySelected(FilterCategory filterCategory) {
        boolean isAnySubCategorySelected = false;
        if (filterCategory != null) {
            for (FilterSubCategoryBase filterSubCategoryBase : filterCategory.getList()) {
                if (filterSubCategoryBase instanceof FilterItem) {
                    isAnySubCategorySelected = isAnySubCategorySelected || ((FilterItem) filterSubCategoryBase).isSelected();
                } else if (filterSubCategoryBase instanceof PromotionFilterSubCategory) {
                    for (FilterCategory nestedFilterCategory : ((PromotionFilterSubCategory) filterSubCategoryBase).getFilters()) {
                        isAnySubCategorySelected = isAnySubCategorySelected || isAnySubCategorySelected(nestedFilterCategory);
                    }
                }
            }
        }
        return isAnySubCategorySelected;
    }
}
