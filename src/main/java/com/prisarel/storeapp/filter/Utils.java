/*
 * Static helpers for the filter screen. getFilteByList turns the selected entries of supported
 * filter categories into a map keyed by filter type, using getSelectedPromotionFilter for nested
 * promotion categories. getArticleTypeList collects the selected values of one category.
 * getStylesListing starts an asynchronous style request, and changeSearchViewTextColor restyles
 * every TextView in a view tree.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.FilterSubCategoryBase;
import com.prisarel.appui.product.plp.business.model.PriceRangeString;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;
import com.prisarel.appui.product.plp.business.model.PromotionFilterSubCategory;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.client.StorePlpClient;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class Utils {

    /**
     * Returns null only when both arguments are null; otherwise a map, empty when filters is null
     * or nothing supported is selected.
     */
    public static HashMap<String, List> getFilteByList(List<FilterCategory> filters, FilterCategory selectedFilters) {
        if (filters == null && selectedFilters == null) return null;

        HashMap<String, List> filterMap = new HashMap<String, List>();
        if (filters != null) {
            for (FilterCategory category : filters) {
                // Null categories, categories without a display type and types not supported by
                // FilterCategoryTransform are skipped.
                if (category != null && category.getDisplayType() != null && FilterCategoryTransform.SupportedFilterDisplayTypes.isTypeSupported(category.getDisplayType())) {
                    List<Object> valList = new ArrayList<>();
                    // Price: each selected item adds one PriceRangeString built from its min and
                    // max as strings; non-FilterItem entries are ignored.
                    if (category.getDisplayType().equals(FilterCategoryTransform.SupportedFilterDisplayTypes.PRICE.getValue())) {
                        for (FilterSubCategoryBase baseSubCategory : category.getList()) {
                            if (baseSubCategory != null && baseSubCategory instanceof FilterItem) {
                                FilterItem item = (FilterItem) baseSubCategory;
                                if (item.isSelected())
                                    valList.add(new PriceRangeString(String.valueOf(item.getMin()), String.valueOf(item.getMax())));
                            }
                        }
                    } else if (category.getDisplayType().equals(FilterCategoryTransform.SupportedFilterDisplayTypes.LEVEL.getValue())) {
                        // Level: a FilterItem adds a PromotionFilter of its value; any other entry
                        // is cast to PromotionFilterSubCategory and, when selected, contributes
                        // its nested selections.
                        for (FilterSubCategoryBase subCategoryBase : category.getList()) {
                            if (subCategoryBase != null && subCategoryBase instanceof FilterItem) {
                                FilterItem item = (FilterItem) subCategoryBase;
                                if (item.isSelected()) valList.add(new PromotionFilter(item.getValue()));
                            } else {
                                PromotionFilterSubCategory subCategory = (PromotionFilterSubCategory) subCategoryBase;
                                if (subCategory.isSelected()) {
                                    // Adds at most one entry, and none when the sub-category has
                                    // no nested filters.
                                    valList.addAll(getSelectedPromotionFilter(subCategory));
                                }
                            }
                        }
                    } else {
                        // Other supported types add the raw value of each selected FilterItem.
                        for (FilterSubCategoryBase baseSubCategory : category.getList()) {
                            if (baseSubCategory != null && baseSubCategory instanceof FilterItem) {
                                FilterItem item = (FilterItem) baseSubCategory;
                                if (item.isSelected()) valList.add(item.getValue());
                            }
                        }
                    }

                    // Only categories with at least one selection get a key; if two categories
                    // share a filter type, the later one's list replaces the earlier.
                    if (valList.size() > 0) {
                        filterMap.put(category.getFilterType(), valList);
                    }
                }
            }
        }
        return filterMap;
    }

    /**
     * Returns an empty list unless the sub-category is selected and has nested filters. Otherwise,
     * builds one entry carrying the sub-category value and the selections of all its nested
     * categories.
     */
    private static List<PromotionFilter> getSelectedPromotionFilter(PromotionFilterSubCategory category) {
        List<PromotionFilter> filterCategory = new ArrayList<>();
        if (category != null && category.isSelected() && category.getFilters() != null && category.getFilters().size() > 0) {
            PromotionFilter promotionFilter = new PromotionFilter();
            promotionFilter.setValue(category.getValue());
            // Keyed by nested filter type and holding only nested categories with a selection; it
            // may end up empty while the entry is still returned.
            HashMap<String, List<PromotionFilter>> innerFilterMap = new HashMap<>();
            // Example: nested categories of types A, with two selected items, and B, with none,
            // give one entry whose map holds only A with two PromotionFilters.
            for (FilterCategory filter : category.getFilters()) {
                List<PromotionFilter> filters = new ArrayList<>();
                for (FilterSubCategoryBase subCategory : filter.getList()) {
                    // Only FilterItem entries count inside nested categories; other subtypes are
                    // ignored.
                    if (subCategory instanceof FilterItem) {
                        FilterItem item = (FilterItem) subCategory;
                        if (item.isSelected())
                            filters.add(new PromotionFilter(item.getValue()));
                    }
                }
                if (filters.size() > 0) {
                    innerFilterMap.put(filter.getFilterType(), filters);
                }
            }
            promotionFilter.setFilters(innerFilterMap);
            filterCategory.add(promotionFilter);
        }
        return filterCategory;
    }

    public static List<String> getArticleTypeList(FilterCategory filterCategory) {
        List<String> valList = new ArrayList<>();
        // Returns an empty list when the category is null or has no entries; otherwise the values
        // of its selected FilterItems in list order.
        if (filterCategory != null && filterCategory.getList().size() > 0) {
            for (FilterSubCategoryBase baseSubCategory : filterCategory.getList()) {
                if (baseSubCategory instanceof FilterItem) {
                    FilterItem item = (FilterItem) baseSubCategory;
                    if (baseSubCategory != null && item.isSelected())
                        valList.add(item.getValue());
                }
            }
        }
        return valList;
    }

    public static Call<StoreStyleResponse> getStylesListing(Callback<StoreStyleResponse> callback, StoreStyleRequest request) {
        Call<StoreStyleResponse> styleResponseCall = StorePlpClient.getInstance().stylesAndFilters(request, null,
                null);
        // enqueue sends the request asynchronously and reports to the callback; the returned Call
        // lets the caller cancel it.
        styleResponseCall.enqueue(callback);
        return styleResponseCall;
    }

    /**
     * Recursively applies the text color, hint color and text appearance to every TextView under the given view
     */
    public static void changeSearchViewTextColor(View view, Context context, int color, int font) {
        // Null views are ignored, and views that are neither TextView nor ViewGroup are left as
        // they are.
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(color);
                // font is passed as a text appearance style resource id.
                textView.setTextAppearance(context, font);
                textView.setHintTextColor(color);
                // Padding of every matched TextView is reset to zero.
                view.setPadding(0, 0, 0, 0);
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Recurses depth-first into every child, so nested groups are covered.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i), context, color, font);
                }
            }
        }
    }
}
