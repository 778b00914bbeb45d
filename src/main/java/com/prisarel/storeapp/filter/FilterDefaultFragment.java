/*
 * Shows the values of one filter category and turns each tap on a value into a
 * "FILTER_SELECTION_EVENT" sent through CoreLib's dispatcher. onCreate reads the category and
 * filter from the arguments, and onCreateView finds the views and calls updateView. updateView can
 * be called again later to switch categories, and it keeps the search text when the filter type
 * stays the same. It then picks a colour grid, size flow, expandable level list or plain list. The
 * other recycler adapters are set to null, so the search listener only filters the one on screen.
 */
package com.prisarel.storeapp.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.product.plp.business.model.Filter;
import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

public class FilterDefaultFragment extends Fragment {
    /**
     * Argument keys: the category is stored under ARG_PARAM1 and the Filter under ARG_PARAM2;
     * onCreate reads them back with the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "filters";

    private RecyclerView filterSubCategoryRecycler;
    private ExpandableListView filterSubCategoryExpandableList;
    /**
     * Its text is passed to the current adapter on each change, and updateView keeps it only while
     * searchViewLayout is visible.
     */
    protected SearchView searchView;
    protected RelativeLayout searchViewLayout;
    /**
     * Replaced by each updateView call; the click listeners look up tapped values by position in
     * this object's list.
     */
    public FilterCategory filterCategory;
    Filter filter;
    /**
     * After setAdapter or setGlobalSearchAdapter, at most one of mSubCategoryAdapter,
     * mFilterColorAdapter and mSizeAdapter is non-null, and it is the one bound to the recycler.
     */
    FilterDefaultAdapter mSubCategoryAdapter;
    FilterColorAdapter mFilterColorAdapter;
    FilterSizeAdapter mSizeAdapter;
    /**
     * Built the first time a "level" category is shown and kept for later level categories.
     */
    FilterLevelAdapter mFilterLevelAdapter;
    /**
     * Position of the last tapped value in filterCategory's list, or -1 when its tag matched no
     * value.
     */
    int currentSubCategory;
    /**
     * Plain list taps: the view's tag holds the value string, which is mapped back to its
     * FilterItem. The checkbox is set to the opposite of the item's current flag, and that new
     * state is sent as add or remove.
     */
    private View.OnClickListener subCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getPositionForValue gives -1 for an unknown value, which the next check filters out
            // so the list lookup cannot fail.
            currentSubCategory = filterCategory.getPositionForValue((String) view.getTag());
            if (currentSubCategory != -1) {
                FilterItem filterItem = (FilterItem) filterCategory.getList().get(currentSubCategory);
                boolean isSelected = !filterItem.isSelected();
                ((CheckBox) view).setChecked(isSelected);
                updateFilterRequest(filterCategory, filterItem, isSelected);

            }
        }
    };

    /**
     * Colour taps flip the item's own selected flag and redraw the whole colour adapter, so each
     * swatch shows its current state.
     */
    private View.OnClickListener subCategoryColorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            currentSubCategory = filterCategory.getPositionForValue((String) view.getTag());
            if (currentSubCategory != -1) {
                FilterItem filterItem = (FilterItem) filterCategory.getList().get(currentSubCategory);
                // Read before the flip so the event carries the new state. Example: an unselected
                // item gives isSelected true, the flag becomes true and the event is an add.
                boolean isSelected = !filterItem.isSelected();
                filterItem.setSelected(!filterItem.isSelected());
                updateFilterRequest(filterCategory, filterItem, isSelected);
                mFilterColorAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Promotion taps carry two tags: the default tag holds the PromotionFilter and the
     * R.id.checkbox tag holds its group position in the expandable list.
     */
    private View.OnClickListener promotionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PromotionFilter promotionFilter = (PromotionFilter) view.getTag();
            // A CheckBox toggles itself before its click listener runs, so isChecked() is already
            // the new state.
            boolean isSelected = ((CheckBox) view).isChecked();
            updatePromotionRequest(filterCategory, promotionFilter, isSelected);
            int groupPosition = (int) view.getTag(R.id.checkbox);
            // Only promotions with no child filters expand or collapse their group on tap. Those
            // with children are left to the expandable list's own group handling.
            if (promotionFilter.getFilters() == null || promotionFilter.getFilters().isEmpty()) {
                if (filterSubCategoryExpandableList.isGroupExpanded(groupPosition)) {
                    filterSubCategoryExpandableList.collapseGroup(groupPosition);
                } else {
                    filterSubCategoryExpandableList.expandGroup(groupPosition);
                }
            }
        }
    };

    /**
     * Like the colour handler, but it notifies only the tapped position (a range of one) instead
     * of redrawing every size.
     */
    private View.OnClickListener subCategorySizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            currentSubCategory = filterCategory.getPositionForValue((String) view.getTag());
            if (currentSubCategory != -1) {
                FilterItem filterItem = (FilterItem) filterCategory.getList().get(currentSubCategory);
                boolean isSelected = !filterItem.isSelected();
                filterItem.setSelected(!filterItem.isSelected());
                updateFilterRequest(filterCategory, filterItem, isSelected);
                mSizeAdapter.notifyItemRangeChanged(currentSubCategory, 1);
            }
        }
    };

    /**
     * Search text is only filtered live; returning false leaves submit and change handling to
     * SearchView's own behaviour.
     */
    private SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Each adapter is checked for null because only one of them is bound at a time. An
            // empty query is passed on like any other text.
            if (mFilterColorAdapter != null) {
                mFilterColorAdapter.getFilter().filter(s);
            }
            if (mSizeAdapter != null) {
                mSizeAdapter.getFilter().filter(s);
            }
            if (mSubCategoryAdapter != null) {
                mSubCategoryAdapter.getFilter().filter(s);
            }
            return false;
        }
    };


    /**
     * Both objects are put in the arguments Bundle as Parcelables so the fragment can be rebuilt
     * from them.
     */
    public static FilterDefaultFragment newInstance(FilterCategory filterCategory, Filter filter) {
        FilterDefaultFragment fragment = new FilterDefaultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, filterCategory);
        args.putParcelable(ARG_PARAM2, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments filterCategory stays null, and updateView in onCreateView dereferences
        // it. The fragment therefore needs to be created through newInstance.
        if (getArguments() != null) {
            filterCategory = getArguments().getParcelable(ARG_PARAM1);
            filter = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewInflater = layoutInflater.inflate(R.layout.filter_default_fragment, viewGroup, false);
        this.filterSubCategoryRecycler = (RecyclerView) viewInflater.findViewById(R.id.filter_subcategory_recyclerview);
        this.filterSubCategoryExpandableList = (ExpandableListView) viewInflater.findViewById(R.id.filter_subcategory_expandablelist);
        this.searchView = (SearchView) viewInflater.findViewById(R.id.filter_search);
        this.searchViewLayout = (RelativeLayout) viewInflater.findViewById(R.id.filter_search_layout);
        // The item count changes with search filtering and adapter swaps, so the recycler's size
        // is not fixed.
        this.filterSubCategoryRecycler.setHasFixedSize(false);
        this.searchView.setOnQueryTextListener(searchQueryListener);
        Utils.changeSearchViewTextColor(this.searchView, getContext(), ResourcesCompat.getColor(getResources(), R.color.searchViewHint, null), R.style.filter_search_style);
        // On first display this.filterCategory is the same object as the argument, so the type
        // check in updateView does not clear the query.
        updateView(filterCategory, filter);
        return viewInflater;
    }

    /**
     * Works out which query to carry over before the fields change. A different filter type clears
     * the box; a hidden or empty box gives ""; otherwise the typed text is kept. Example: staying
     * on "Color" with "bl" typed builds the new adapter already filtered by "bl".
     */
    public void updateView(FilterCategory filterCategory, Filter filter) {
        String query;
        if (this.filterCategory != null && !this.filterCategory.getFilterType().equals(filterCategory.getFilterType())) {
            this.searchView.setQuery("", false);
            query = "";
        } else if (this.searchViewLayout.getVisibility() != 0 || this.searchView.getQuery() == null || this.searchView.getQuery().length() <= 0) {
            query = "";
        } else {
            query = this.searchView.getQuery().toString();
        }
        // "Article Type" gets a fixed label string in the hint instead of the category's display
        // name.
        if (filterCategory.getFilterType().equals("Article Type")) {
            this.searchView.setQueryHint(getString(R.string.txt_search_in) + " " + getString(R.string.category_for_article_type));
        } else {
            this.searchView.setQueryHint(getString(R.string.txt_search_in) + " " + filterCategory.getDisplayName());
        }
        // Assigned only after the query is chosen, because the first check compares the old
        // category with the new one.
        this.filterCategory = filterCategory;
        this.filter = filter;
        // Hidden first; only the paths that call updateSearchView can show it again. Level,
        // minMaxRange and the global "Price" case leave it hidden.
        hideSearchView();
        // A category with no display type is handled by setGlobalSearchAdapter, which switches on
        // the filter type instead.
        if (filterCategory.getDisplayType() != null) {
            setAdapter(query);
        } else {
            setGlobalSearchAdapter(query);
        }
    }

    /**
     * Shows the search box once the list reaches the remote-config limit. Example: with a limit of
     * 10, a list of 12 values shows it and a list of 9 hides it.
     */
    private void updateSearchView() {
        if (RemoteConfigManager.getInstance().getFilterSearchLimit() <= filterCategory.getList().size()) {
            showSearchView();
        } else {
            hideSearchView();
        }
    }

    /**
     * Besides showing the box, sets the recycler's left margin. The cast depends on which
     * LayoutParams class the recycler's parent gave it.
     */
    private void showSearchView() {
        this.searchViewLayout.setVisibility(View.VISIBLE);
        if (filterSubCategoryRecycler.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) filterSubCategoryRecycler.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin), 0, 0, 0);
        } else {
            ((GridLayoutManager.LayoutParams) filterSubCategoryRecycler.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin), 0, 0, 0);
        }
    }

    /**
     * Mirror of showSearchView, using the narrower margin meant for when no search box is shown.
     */
    private void hideSearchView() {
        this.searchViewLayout.setVisibility(View.GONE);
        if (filterSubCategoryRecycler.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) filterSubCategoryRecycler.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin_without_search), 0, 0, 0);
        } else {
            ((GridLayoutManager.LayoutParams) filterSubCategoryRecycler.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin_without_search), 0, 0, 0);
        }
    }

    /**
     * Chooses an adapter from the filter type alone. "Color" gets a grid, and "Price" and every
     * other type get a plain list, which is always built new here.
     */
    private void setGlobalSearchAdapter(String query) {
        switch (filterCategory.getFilterType()) {
            case "Color":
                updateSearchView();
                mFilterColorAdapter = new FilterColorAdapter(getActivity(), filterCategory, query, subCategoryColorClickListener);
                // Columns = (screen width − category column width) / colour cell width, rounded
                // down. Example: (1080 − 360) / 120 = 6. The cell must fit at least once, since
                // GridLayoutManager rejects a span count below 1.
                int spanCount = (int) ((CoreLib.getActualWidth() - getResources().getDimension(R.dimen.filter_category_item_width)) / getResources().getDimension(R.dimen.filter_color_item_width));
                this.filterSubCategoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                this.filterSubCategoryRecycler.setAdapter(mFilterColorAdapter);
                this.mSizeAdapter = null;
                this.mSubCategoryAdapter = null;
                return;
            // Price never calls updateSearchView, so the box stays hidden from updateView whatever
            // the list size.
            case "Price":
                this.mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener);
                this.filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.filterSubCategoryRecycler.setAdapter(this.mSubCategoryAdapter);
                this.mSizeAdapter = null;
                this.mFilterColorAdapter = null;
                return;
            default:
                updateSearchView();
                this.mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener);
                this.filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.filterSubCategoryRecycler.setAdapter(this.mSubCategoryAdapter);
                this.mSizeAdapter = null;
                this.mFilterColorAdapter = null;
                return;
        }
    }

    /**
     * Handles the new-arrivals and on-sale views, and is only passed to the five-argument
     * FilterDefaultAdapter. Each case sends the tapped flag inverted and the other flag as it is,
     * with null counted as unselected. The model flag is flipped after the event.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.new_arrivals_filter:
                    // Example: new arrivals off and on sale on sends (true, true), then new
                    // arrivals becomes selected.
                    updateFilterRequest(!filter.getNewArrivals().isSelected(), filter.getOnSale() != null && filter.getOnSale().isSelected());
                    filter.getNewArrivals().setSelected(!filter.getNewArrivals().isSelected());
                    break;
                case R.id.on_sale_filter:
                    updateFilterRequest(filter.getNewArrivals() != null && filter.getNewArrivals().isSelected(), !filter.getOnSale().isSelected());
                    filter.getOnSale().setSelected(!filter.getOnSale().isSelected());
                    break;
            }
        }
    };

    /**
     * Switches on the display type and reuses the current adapter through updateDataSource when
     * its filter type matches. Otherwise it builds a new adapter and layout manager. The recycler
     * is made visible first because the "level" path may have hidden it.
     */
    private void setAdapter(String query) {
        this.filterSubCategoryRecycler.setVisibility(View.VISIBLE);
        this.filterSubCategoryExpandableList.setVisibility(View.GONE);
        switch (filterCategory.getDisplayType()) {
            case "color":
                updateSearchView();
                if (this.mFilterColorAdapter == null || !this.mFilterColorAdapter.getFilterType().equals(filterCategory.getFilterType())) {
                    // Colour lists longer than 20 values fall back to plain list rows. Example: 25
                    // colours go to applyDefaultFilter instead of a grid.
                    if (filterCategory.getList().size() <= 20) {
                        this.mFilterColorAdapter = new FilterColorAdapter(getActivity(), filterCategory, query, subCategoryColorClickListener);
                        int spanCount = (int) ((CoreLib.getActualWidth() - getResources().getDimension(R.dimen.filter_category_item_width)) / getResources().getDimension(R.dimen.filter_color_item_width));
                        this.filterSubCategoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                        this.filterSubCategoryRecycler.setAdapter(this.mFilterColorAdapter);
                        this.mSizeAdapter = null;
                        this.mSubCategoryAdapter = null;
                        return;
                    }
                    applyDefaultFilter(query);
                    return;
                }
                // Same filter type as the bound colour adapter: only its data and query are
                // replaced, and the grid layout manager is kept.
                this.mFilterColorAdapter.updateDataSource(filterCategory, query);
                this.mSizeAdapter = null;
                this.mSubCategoryAdapter = null;
                return;
            // Level categories use the expandable list instead of the recycler, with no search
            // box.
            case "level":
                hideSearchView();
                this.filterSubCategoryRecycler.setVisibility(View.GONE);
                this.filterSubCategoryExpandableList.setVisibility(View.VISIBLE);
                if (this.mFilterLevelAdapter == null) {
                    this.mFilterLevelAdapter = new FilterLevelAdapter(getActivity(), filterCategory, promotionClickListener);
                    this.filterSubCategoryExpandableList.setAdapter(this.mFilterLevelAdapter);
                }
                // Returning false lets ExpandableListView run its default expand and collapse on
                // group taps.
                this.filterSubCategoryExpandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> false);
                // A null indicator removes the default expand arrow drawn beside each group.
                this.filterSubCategoryExpandableList.setGroupIndicator(null);
                this.mSizeAdapter = null;
                this.mFilterColorAdapter = null;
                this.mSubCategoryAdapter = null;
                return;
            // Range categories always use the plain list and never call updateSearchView, so they
            // have no search box.
            case "minMaxRange":
                applyDefaultFilter(query);
                return;
            default:
                updateSearchView();
                // The filter type is matched case-insensitively against "size". Sizes use a flow
                // layout, so the values wrap like chips.
                if (filterCategory.getFilterType().equalsIgnoreCase("size")) {
                    if (this.mSizeAdapter == null || !this.mSizeAdapter.getFilterType().equals(filterCategory.getFilterType())) {
                        this.mSizeAdapter = new FilterSizeAdapter(getActivity(), filterCategory, query, subCategorySizeClickListener);
                        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                        flowLayoutManager.setAutoMeasureEnabled(true);
                        this.filterSubCategoryRecycler.setLayoutManager(flowLayoutManager);
                        this.filterSubCategoryRecycler.setAdapter(this.mSizeAdapter);
                    } else {
                        this.mSizeAdapter.updateDataSource(filterCategory, query);
                    }
                    this.mFilterColorAdapter = null;
                    this.mSubCategoryAdapter = null;
                    return;
                } else if (this.mSubCategoryAdapter == null || !this.mSubCategoryAdapter.getFilterType().equals(filterCategory.getFilterType())) {
                    // The five-argument constructor also receives mClickListener; the global Price
                    // and default paths use the four-argument form without it.
                    this.mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener, mClickListener);
                    this.filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    this.filterSubCategoryRecycler.setAdapter(this.mSubCategoryAdapter);
                    this.mSizeAdapter = null;
                    this.mFilterColorAdapter = null;
                    return;
                } else {
                    this.mSubCategoryAdapter.updateDataSource(filterCategory, query);
                    this.mSizeAdapter = null;
                    this.mFilterColorAdapter = null;
                    return;
                }
        }
    }

    /**
     * Every selection change is wrapped in a FilterUpdateEvent under the "DATA" key. It is
     * dispatched as "FILTER_SELECTION_EVENT", the same name and key used by the other two senders.
     */
    private void updateFilterRequest(FilterCategory filterCategory, FilterItem filterItem, boolean isAdd) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(filterCategory, filterItem, isAdd));
        CoreEvent coreEvent = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Overload for the new-arrivals and on-sale flags, which are sent as a pair instead of as one
     * FilterItem.
     */
    private void updateFilterRequest(boolean newArrivals, boolean onSale) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(newArrivals, onSale));
        CoreEvent coreEvent = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Same event as the item overloads, but it carries a PromotionFilter in place of a FilterItem.
     */
    private void updatePromotionRequest(FilterCategory filterCategory, PromotionFilter promotionFilter, boolean isAdd) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(filterCategory, promotionFilter, isAdd));
        CoreEvent coreEvent = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Shared plain-list path for "minMaxRange" and colour lists over 20 values. It reuses the list
     * adapter only if it was built for the same filter type. Example: an adapter made for "Brand"
     * is replaced when a long "Color" list arrives.
     */
    private void applyDefaultFilter(String query) {
        if (this.mSubCategoryAdapter == null || !this.mSubCategoryAdapter.getFilterType().equals(filterCategory.getFilterType())) {
            this.mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener);
            this.filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.filterSubCategoryRecycler.setAdapter(this.mSubCategoryAdapter);
        } else {
            this.mSubCategoryAdapter.updateDataSource(filterCategory, query);
        }
        this.mSizeAdapter = null;
        this.mFilterColorAdapter = null;
    }
}
