/*
 * Shows the filter categories of a style listing in a RecyclerView and the items of the
 * highlighted category in a child FilterDefaultFragment, and keeps a StoreStyleRequest in step
 * with the user's choices. Selections arrive as FILTER_SELECTION_EVENT events while the fragment
 * is resumed, and onEvent routes them to one of the updateFilterRequest overloads. Those overloads
 * toggle values in the request's filterBy map or article type list, then call getUpdatedResponse.
 * getUpdatedResponse cancels any started call and issues a new styles request, whose callback
 * rebuilds filterVO, the category adapter and the subcategory pane. currentSection holds the
 * filter type of the highlighted row and is shared by the click listener, the Handler and
 * upsertSubCategoryView; onAttach must run before onCreateView because view setup reads the intent
 * of the cached FilterActivity.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.Filter;
import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.FilterSubCategoryBase;
import com.prisarel.appui.product.plp.business.model.PriceRange;
import com.prisarel.appui.product.plp.business.model.PriceRangeString;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.plp.business.StoreFilters;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.logging.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FilterFragment extends Fragment implements EventListener {
    /**
     * Event type that clearFilters dispatches through the CoreLib dispatcher with a null extra.
     */
    public static final String CLEAR_ALL = "CLEAR_ALL";
    private static final String TAG = "FilterFragment";
    /**
     * View model built by FilterCategoryTransform from the current Filter; its list order gives
     * the adapter positions that getIndexForCategory returns.
     */
    public FilterVO filterVO;
    FilterCategoryRecyclerAdapter mCategoryAdapter;
    /**
     * Default request built from the agent's store brand names and the catalog list; onCreateView
     * overwrites it with the intent extra, and initialiseStyleListRequest rebuilds it if that
     * extra is null.
     */
    public StoreStyleRequest stylesListRequest = new StoreStyleRequest(AgentManager.getInstance()
            .getAccountData().getStoreDetails().getBrandNames(),
            "", com.prisarel.appui.Utils.getCatalogList());
    public StoreStyleRequest initialStylesRequest;
    Filter filter;
    public OmniFilterResponse deliveryOptionsResponse;
    public OmniFilterResponse nearbyStoreResponse;
    /**
     * Filter type of the highlighted category; empty means no category is highlighted.
     */
    String currentSection = "";
    private FilterActivity activity;
    /**
     * Latest styles call; getUpdatedResponse cancels it when it has started, before issuing
     * another.
     */
    private Call styleCall;
    private FrameLayout mCategoryProgress;
    private RecyclerView filterCategoryRecycler;
    private FilterDefaultFragment subCategoryFragment;
    /**
     * Delayed messages: what 1 re-highlights currentSection after a response, and what 2 (sent
     * from onStart) also builds the subcategory pane once the list has a laid-out row at that
     * index; exceptions from a list that is not ready are swallowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setSelected(getIndexForCategory(currentSection), true);
            }
            if (msg.what == 2) {
                try {
                    // getChildAt indexes laid-out child views, so this check passes only once the
                    // row view for the current category exists.
                    if (filterCategoryRecycler.getChildAt(getIndexForCategory(currentSection)) != null) {
                        setSelected(getIndexForCategory(currentSection), true);
                        upsertSubCategoryView();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Row tags carry the category's filter type string.
     */
    private View.OnClickListener categoryClickListener = view -> {
        // Reference comparison of the tag with currentSection; when they differ, the old row is
        // unhighlighted, the new one highlighted and the subcategory pane switched to it.
        if (view.getTag() != currentSection) {
            if (!currentSection.isEmpty()) {
                setSelected(getIndexForCategory(currentSection), false);
            }
            currentSection = (String) view.getTag();
            setSelected(getIndexForCategory(currentSection), true);
            upsertSubCategoryView();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.filter_fragment, container, false);

        filterCategoryRecycler = mRootView
                .findViewById(R.id.filter_category_recyclerview);
        mCategoryProgress = mRootView
                .findViewById(R.id.filter_category_progress);

        // Filter passed by the starting activity; it may be null, which skips the merge below.
        filter = activity.getIntent().getParcelableExtra("STYLE_FILTER_EXTRA");
        boolean isAnyFilterApplied = false;
        filterVO = FilterCategoryTransform.transform(filter);

        // Defaults the highlight to the first category, e.g. a list [Article Type, Price]
        // highlights Article Type.
        if (filterVO.getList().size() > 0 && currentSection.isEmpty()) {
            FilterCategory category = filterVO.getList().get(0);
            currentSection = category.getFilterType();
        }


        // A request passed by the caller replaces the default field; when it is null or has no
        // filters, initialiseStyleListRequest fills in empty filters and page size 0.
        stylesListRequest = activity.getIntent().getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
        if (stylesListRequest == null || stylesListRequest.getFilters() == null)
            initialiseStyleListRequest();

        if (filter != null) {
            // Rebuilds filterBy from the passed Filter, but any delivery_time and nearby_stores
            // lists already in the request take priority over those derived from the filter.
            HashMap<String, List> ogFilterBy = Utils.getFilteByList(filter.getFilterBy(), filter.getArticleType());

            // Keep the delivery time and nearby stores lists already present in the request.
            if (stylesListRequest.getFilters().getFilterBy() != null && stylesListRequest.getFilters().getFilterBy().get("delivery_time") != null) {
                ogFilterBy.remove("delivery_time");
                ogFilterBy.put("delivery_time", stylesListRequest.getFilters().getFilterBy().get("delivery_time"));
            }

            if (stylesListRequest.getFilters().getFilterBy() != null && stylesListRequest.getFilters().getFilterBy().get("nearby_stores") != null) {
                ogFilterBy.remove("nearby_stores");
                ogFilterBy.put("nearby_stores", stylesListRequest.getFilters().getFilterBy().get("nearby_stores"));
            }

            stylesListRequest.getFilters().setFilterBy(ogFilterBy);
            stylesListRequest.getFilters().setArticleType(Utils.getArticleTypeList(filter.getArticleType()));

        }

        // Snapshot of the request as it stands after the intent's filter has been merged in.
        initialStylesRequest = stylesListRequest.clone();
        // setup adapter
        mCategoryAdapter = new FilterCategoryRecyclerAdapter(activity, filterVO,
                categoryClickListener);
        filterCategoryRecycler.setAdapter(mCategoryAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                activity);
        filterCategoryRecycler.setLayoutManager(mLayoutManager);

        // The clear button is enabled only when there are categories and the request reports at
        // least one selected filter.
        isAnyFilterApplied = filterVO != null && !filterVO.getList().isEmpty() && stylesListRequest.getFilters().isAnyFilterSelected();
        activity.enableClearButton(isAnyFilterApplied);

        return mRootView;
    }


    /**
     * Replaces the request's current price ranges with one PriceRange per item of a Price
     * category; for any other category, or one with no items, the ranges are left cleared and an
     * error is logged.
     */
    private void setCurrentPriceRange(FilterCategory category) {
        if (stylesListRequest.getCurrentPriceRanges() != null)
            stylesListRequest.getCurrentPriceRanges().clear();

        if (category == null || category.getList() == null || category.getList().size() <= 0 || !category.getFilterType().equals("Price")) {
            AppLogger.error(TAG, "in setCurrentPriceRange() method arg " + category);
            return;
        }

        List<PriceRange> tempList = new ArrayList<>();
        for (FilterSubCategoryBase item : category.getList()) {
            // The cast assumes every item of a Price category is a FilterItem; a null item is
            // logged and skipped.
            FilterItem subCategoryItem = (FilterItem) item;
            if (subCategoryItem != null) {
                tempList.add(new PriceRange(subCategoryItem.getMin(), subCategoryItem.getMax()));
            } else {
                AppLogger.error(TAG, "setCurrentPriceRange() item is not price " + subCategoryItem + " in " + category);
            }
        }
        stylesListRequest.setCurrentPriceRanges(tempList);
    }

    /**
     * Sets the selected flag of a category row; -1 and out-of-range positions change nothing. The
     * adapter is refreshed only when selecting, so a deselect becomes visible at the next
     * selecting call, as in the click listener.
     */
    private void setSelected(int position, boolean selected) {
        if (position == -1) {
            return;
        }
        if (position < filterVO.getList().size())
            filterVO.getList().get(position).selected = selected;
        if (selected)
            mCategoryAdapter.notifyDataSetChanged();

    }

    /**
     * Empties article types and filterBy, clears the new-arrival and on-sale flags, sets page size
     * 1, refetches, then dispatches CLEAR_ALL.
     */
    public void clearFilters() {
        stylesListRequest.setPageSize(1);
        stylesListRequest.getFilters().setFilterBy(new HashMap<>());
        stylesListRequest.getFilters().setArticleType(new ArrayList<>());
        stylesListRequest.getFilters().setNewArrivals(false);
        stylesListRequest.getFilters().setOnSale(false);
        getUpdatedResponse();
        CoreLib.getmDispatcher().dispatchEvent(
                new CoreEvent(CLEAR_ALL, null));
        // instanceof is false for a null field, so this also covers the case where no subcategory
        // fragment has been created.
        if (subCategoryFragment instanceof FilterDefaultFragment)
            subCategoryFragment.mFilterLevelAdapter = null;
        // Hides the category spinner that getUpdatedResponse showed just above.
        showProgress(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caches the host; the cast throws ClassCastException if the host is not a FilterActivity.
        activity = (FilterActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Waits 10 ms so the list can lay out before the current category is highlighted and
        // shown.
        mHandler.sendEmptyMessageDelayed(2, 10);

    }

    @Override
    public void onResume() {
        // Selection events are handled only between onResume and onPause.
        CoreLib.getmDispatcher().addEventListener("FILTER_SELECTION_EVENT", this);
        super.onResume();
        activity = (FilterActivity) getActivity();
    }

    @Override
    public void onPause() {
        CoreLib.getmDispatcher().removeEventListener(
                "FILTER_SELECTION_EVENT", this);
        super.onPause();
    }

    /**
     * Path for events without a main filter: sets only the new-arrival and on-sale flags, keeping
     * other selections, then refetches and updates the Apply and Clear buttons.
     */
    public void updateFilterRequest(boolean isNewArrival, boolean isOnSale) {
        initialiseStyleListRequest();
        stylesListRequest.getFilters().setNewArrivals(isNewArrival);
        stylesListRequest.getFilters().setOnSale(isOnSale);
        AppLogger.debug(TAG, "update filter request " + stylesListRequest.toString());
        getUpdatedResponse();
        activity.enableApplyButton();
        boolean isAnyFilterApplied = stylesListRequest.getFilters().isAnyFilterSelected();
        activity.enableClearButton(isAnyFilterApplied);
    }

    /**
     * Toggles one value for the given category: article types live in their own list, every other
     * category in filterBy keyed by its filter type. Price toggles a min/max string pair,
     * promotion merges promotion sub filters, and other categories toggle item.getValue(); the
     * item's selected flag mirrors the outcome. synchronized serialises calls on this fragment
     * instance.
     */
    synchronized public void updateFilterRequest(FilterCategory category,
                                                 FilterItem item, PromotionFilter promotionSubFilter, boolean checkBoxSelected) {
        AppLogger.debug(TAG, "updatefilter called");

        initialiseStyleListRequest();

        String categoryName = category.getFilterType();


        // Example: with article types [Shirts], choosing Shirts empties the list and choosing
        // Jeans gives [Shirts, Jeans].
        if (categoryName.equals("Article Type")) {
            List<String> articleTypeList = stylesListRequest.getFilters()
                    .getArticleType();
            if (articleTypeList.contains(item.getValue())) {
                articleTypeList.remove(item.getValue());
                item.setSelected(false);
            } else {
                articleTypeList.add(item.getValue());
                item.setSelected(true);
            }
        } else {
            HashMap<String, List> filterByMap = stylesListRequest.getFilters()
                    .getFilterBy();
            // Creates the category's list on first use so the toggles below always have a list to
            // add to.
            if (filterByMap.get(categoryName) == null)
                filterByMap.put(categoryName, new ArrayList<>());
            if (categoryName.equals("Price")) {
                // Price entries are stored as PriceRangeString pairs, so contains and remove rely
                // on that class's equals.
                PriceRangeString priceRange = new PriceRangeString(String.valueOf(item.getMin()), String.valueOf(item.getMax()));
                if (filterByMap.get(categoryName).contains(priceRange)) {
                    filterByMap.get(categoryName).remove(priceRange);
                    item.setSelected(false);
                } else {
                    filterByMap.get(categoryName).add(priceRange);
                    item.setSelected(true);
                }
                // Refreshes the request's current price ranges from all items of the Price
                // category.
                setCurrentPriceRange(category);
            } else if (categoryName.equals("promotion")) {
                // Scans existing promotion entries for one with the same value; if none is
                // handled, the incoming promotion is appended.
                boolean promotionFound = false;
                for (Object existingPromotionFilters : filterByMap.get(categoryName)) {

                    if (((PromotionFilter) existingPromotionFilters).getValue().equals(promotionSubFilter.getValue())) {
                        // Cases for a matching promotion: no incoming sub filters removes it, an
                        // existing one without sub filters adopts the incoming ones, otherwise the
                        // sub filters are merged key by key.
                        if (promotionSubFilter.getFilters() == null || promotionSubFilter.getFilters().isEmpty()) {
                            // An empty sub filter removes the promotion.
                            promotionFound = true;
                            // break leaves the for-each loop right after the removal, so the
                            // list's iterator is not advanced after it was modified.
                            filterByMap.get(categoryName).remove(existingPromotionFilters);
                            break;
                        } else if (((PromotionFilter) existingPromotionFilters).getFilters() == null || ((PromotionFilter) existingPromotionFilters).getFilters().isEmpty()) {
                            ((PromotionFilter) existingPromotionFilters).setFilters(promotionSubFilter.getFilters());
                            promotionFound = true;
                        } else {
                            // Per key of the existing sub filters: a key missing from the incoming
                            // ones stops the merge, an equal promotion clears its sub filters,
                            // otherwise the first incoming value decides whether all incoming
                            // values are removed or added.
                            for (String key : ((PromotionFilter) existingPromotionFilters).getFilters().keySet()) {
                                if (promotionSubFilter.getFilters().get(key) == null) {
                                    AppLogger.error(getClass().getSimpleName(), "Promotion filter keyset not matching");
                                    break;
                                } else {
                                    if (((PromotionFilter) existingPromotionFilters).equals(promotionSubFilter)) {
                                        ((PromotionFilter) existingPromotionFilters).setFilters(null);
                                        promotionFound = true;
                                        break;
                                    } else {
                                        // Example: existing {size: [S, M]} with incoming {size:
                                        // [M]} finds M and removes it, leaving [S]; incoming
                                        // {size: [L]} is not found and is added, giving [S, M, L].
                                        if (((PromotionFilter) existingPromotionFilters).getFilters().get(key).contains(promotionSubFilter.getFilters().get(key).get(0)))
                                            ((PromotionFilter) existingPromotionFilters).getFilters().get(key).removeAll((promotionSubFilter.getFilters().get(key)));
                                        else
                                            ((PromotionFilter) existingPromotionFilters).getFilters().get(key).addAll(promotionSubFilter.getFilters().get(key));
                                    }
                                }
                                // Marks the promotion as handled so it is not appended again
                                // below.
                                promotionFound = true;
                            }
                        }
                    }
                }
                // Also the path for a promotion's first selection, while the list is still empty.
                if (!promotionFound)
                    filterByMap.get(categoryName).add(promotionSubFilter);
            } else if (filterByMap.get(categoryName).contains(
                    item.getValue())) {
                filterByMap.get(categoryName).remove(item.getValue());
                item.setSelected(false);
            } else {
                filterByMap.get(categoryName).add(item.getValue());
                item.setSelected(true);
            }
            // Removes the key once its list is empty, e.g. deselecting the only chosen value of a
            // category deletes that category from filterBy.
            if (filterByMap.get(categoryName).size() == 0)
                filterByMap.remove(categoryName);
        }

        AppLogger.debug(TAG, "update filter request " + stylesListRequest.toString());
        getUpdatedResponse();
        activity.enableApplyButton();
        boolean isAnyFilterApplied = stylesListRequest.getFilters().isAnyFilterSelected();
        activity.enableClearButton(isAnyFilterApplied);
    }

    /**
     * Fills in any missing request, filters, article type list or filterBy map without touching
     * existing selections, and sets page size 0 on every call; both update paths call it first so
     * the code after it can use these objects directly.
     */
    private void initialiseStyleListRequest() {
        if (stylesListRequest == null)
            stylesListRequest = new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(), "", new String[]{"content_image_done", "image_done"});

        if (stylesListRequest.getFilters() == null)
            stylesListRequest.setFilters(new StoreFilters(""));

        if (stylesListRequest.getFilters().getArticleType() == null)
            stylesListRequest.getFilters().setArticleType(
                    new ArrayList<String>());

        if (stylesListRequest.getFilters().getFilterBy() == null)
            stylesListRequest.getFilters().setFilterBy(
                    new HashMap<String, List>());
        stylesListRequest.setPageSize(0);
    }

    /**
     * Applies a styles response: its filters replace filter and filterVO, the category list and
     * subcategory pane are refreshed, and the highlight is restored after 10 ms. An empty filter
     * set instead clears the list and pane and returns early.
     */
    private retrofit2.Callback<StoreStyleResponse> StyleListResponseCallback = new retrofit2.Callback<StoreStyleResponse>() {
        @Override
        public void onResponse(Call<StoreStyleResponse> call,
                               Response<StoreStyleResponse> response) {
            //Safe Check
            if (getActivity() == null)
                return;
            AppLogger.debug(TAG, "style request = " + stylesListRequest.toString());
            activity.showProgress(false);
            // A non-successful response only hides progress and updates the buttons; filterVO
            // keeps its previous contents.
            if (response.isSuccessful()) {
                StoreStyleResponse.StoreStyleList styleList = response
                        .body().getData();
                filter = styleList.filters;
                filterVO = FilterCategoryTransform.transform(filter);

                if (filterVO == null || filterVO.getList() == null || filterVO.getList().size() == 0) {
                    // No filter.
                    currentSection = "";
                    // With currentSection emptied and the list empty, upsertSubCategoryView pops
                    // the subcategory pane.
                    filterCategoryRecycler.setAdapter(null);
                    upsertSubCategoryView();
                    showProgress(false);
                    return;
                }

                AppLogger.debug(TAG, "style response = " + styleList.toString());
                if (mCategoryAdapter == null) {
                    mCategoryAdapter = new FilterCategoryRecyclerAdapter(
                            activity, filterVO, categoryClickListener);
                    filterCategoryRecycler.setAdapter(mCategoryAdapter);
                } else {
                    mCategoryAdapter.updateDataSet(filterVO);
                }
                // Runs before upsertSubCategoryView; fills filterBy from the response only when
                // the request has no filterBy entries yet.
                updateStyleListRequest(styleList);
                filterCategoryRecycler.invalidate();
                upsertSubCategoryView();
                // Delays the highlight so it is applied after the adapter has rebound its rows.
                mHandler.sendEmptyMessageDelayed(1, 10);

            }
            showProgress(false);
            activity.enableApplyButton();
            activity.enableClearButton(stylesListRequest.getFilters().isAnyFilterSelected());
        }

        @Override
        public void onFailure(Call<StoreStyleResponse> call,
                              Throwable t) {
            try {
                // A call cancelled by getUpdatedResponse lands here as an IOException "Canceled";
                // progress is left alone because the newer call still owns it. Any exception here
                // is swallowed.
                if ((t instanceof IOException && "Canceled".equals(t.getMessage()))) {

                } else {
                    // Any failure other than a cancellation hides both the activity's and the
                    // fragment's progress.
                    activity.showProgress(false);
                    showProgress(false);

                }
            } catch (Exception e) {
            }
        }

    };

    /**
     * Seeds filterBy and the article type list from the response's filters, but only while the
     * request's filterBy is null or empty, e.g. right after clearFilters.
     */
    private void updateStyleListRequest(StoreStyleResponse.StoreStyleList styleList) {
        if (stylesListRequest.getFilters().getFilterBy() != null && stylesListRequest.getFilters().getFilterBy().size() != 0)
            return; // filterBy is only rebuilt when it is still empty

        HashMap<String, List> ogFilterBy = Utils.getFilteByList(styleList.filters.getFilterBy(), styleList.filters.getArticleType());

        // Keep the delivery time and nearby stores lists already present in the request.
        if (stylesListRequest.getFilters().getFilterBy() != null && stylesListRequest.getFilters().getFilterBy().get("delivery_time") != null) {
            ogFilterBy.remove("delivery_time");
            ogFilterBy.put("delivery_time", stylesListRequest.getFilters().getFilterBy().get("delivery_time"));
        }

        if (stylesListRequest.getFilters().getFilterBy() != null && stylesListRequest.getFilters().getFilterBy().get("nearby_stores") != null) {
            ogFilterBy.remove("nearby_stores");
            ogFilterBy.put("nearby_stores", stylesListRequest.getFilters().getFilterBy().get("nearby_stores"));
        }

        stylesListRequest.getFilters().setFilterBy(ogFilterBy);
        stylesListRequest.getFilters().setArticleType(Utils.getArticleTypeList(styleList.filters.getArticleType()));

    }

    /**
     * Cancels a call that has started, shows the category spinner, and requests the listing for
     * the current request. execute runs only when the call returned by Utils.getStylesListing has
     * not been started already, and an IOException from it is only printed.
     */
    private void getUpdatedResponse() {
        AppLogger.debug(TAG, "getUpdated response");
        if (styleCall != null && styleCall.isExecuted())
            styleCall.cancel();
        showProgress(true);
        styleCall = Utils.getStylesListing(StyleListResponseCallback,
                stylesListRequest);
        try {
            if (!styleCall.isExecuted()) {
                AppLogger.error(TAG, "Executing stylecall");
                styleCall.execute();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the items of currentSection in the child pane: pops the pane when there are no
     * categories, falls back to Article Type when the section is unset or absent, and skips CUSTOM
     * display types. The child fragment is created once and afterwards updated in place; if
     * Article Type is also absent, index is -1 and nothing changes.
     */
    private void upsertSubCategoryView() {
        if (filterVO.getList().size() == 0) {
            if (subCategoryFragment != null) {
                getChildFragmentManager().popBackStack();
                subCategoryFragment = null;
            }
            return;
        }
        if (currentSection.isEmpty() || getIndexForCategory(currentSection) < 0) {
            // Select default filter.
            currentSection = "Article Type";
        }
        int index = getIndexForCategory(currentSection);

        if (index >= 0) {
            filterCategoryRecycler.smoothScrollToPosition(index);
            if (filterVO.getList().get(index).getDisplayType()
                    .equals(FilterCategoryTransform.SupportedFilterDisplayTypes.CUSTOM.getValue())) {
                return;
            }
            if (subCategoryFragment == null) {
                // The child fragment is only committed while this fragment is added, because the
                // transaction uses getChildFragmentManager.
                if (isAdded()) {
                    subCategoryFragment = FilterDefaultFragment.newInstance(
                            filterVO.getList().get(index),
                            filter);

                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.filter_subcategory_frame,
                                    subCategoryFragment, "subcategory")
                            .commit();
                }
            } else
                subCategoryFragment.updateView(
                        filterVO.getList().get(index), filter);
        }
    }

    /**
     * Category spinner; does nothing once the fragment is detached, and is not shown while the
     * activity's full-screen progress is up. While it shows, the category list is set not
     * clickable.
     */
    private void showProgress(boolean progress) {
        if (!isAdded())
            return;
        if (progress) {
            if (activity.progressStatus) {
                // Main full screen progress is already showing.
                return;
            }
            mCategoryProgress.setVisibility(View.VISIBLE);
            filterCategoryRecycler.setClickable(false);
        } else {
            filterCategoryRecycler.setClickable(true);
            mCategoryProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search of filterVO by filter type; returns -1 for null, empty or unknown names and
     * when a NullPointerException is raised, e.g. a null filterVO. Example: list [Article Type,
     * Price] gives 1 for Price.
     */
    private int getIndexForCategory(String currentSection) {
        if (currentSection == null) {
            return -1;
        }
        if (currentSection.isEmpty()) {
            return -1;
        }

        try {
            for (int index = 0, l = filterVO.getList().size(); index < l; index++) {
                if (filterVO.getList().get(index).getFilterType()
                        .equals(currentSection)) {
                    return index;
                }
            }
        } catch (NullPointerException e) {
        }
        return -1;
    }

    @Override
    public void onEvent(Event event) {
        // The DATA parcelable carries the selection: with no main filter it is a new-arrival or
        // on-sale toggle, otherwise a category item or promotion toggle with its checkbox state.
        if (event.getType().equals("FILTER_SELECTION_EVENT")) {
            FilterUpdateEvent filterUpdateEvent = ((CoreEvent) event)
                    .getmExtra().getParcelable("DATA");
            if (filterUpdateEvent.getMainFilter() == null) {
                updateFilterRequest(filterUpdateEvent.isNewArrival(),
                        filterUpdateEvent.isOnSale());
                return;
            }
            updateFilterRequest(filterUpdateEvent.getMainFilter(),
                    filterUpdateEvent.getSubFilter(), filterUpdateEvent.getPromotionFilterReqiest(),
                    filterUpdateEvent.isStatus());
        }
    }

}
