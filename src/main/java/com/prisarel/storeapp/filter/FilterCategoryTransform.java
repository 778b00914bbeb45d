/*
 * Builds the list of filter categories the filter screen shows from a Filter model, keeping only
 * categories whose display type matches one of the enum's strings. The article-type category comes
 * first, and when new-arrivals or on-sale has a positive count it gets a combined tile inserted at
 * index 0 of its own list, which changes the input model. The filterBy categories that pass the
 * same check follow in their input order. A null filter gives a FilterVO with an empty list.
 */
package com.prisarel.storeapp.filter;

import android.view.View;

import com.prisarel.appui.product.plp.business.model.Filter;
import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterNewArrivalsVO;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryTransform {

    /**
     * Each constant holds the exact display-type string a category must carry to be shown; PRICE
     * matches "minMaxRange", not "price".
     */
    public enum SupportedFilterDisplayTypes {
        DEFAULT("default"),
        COLOR("color"),
        CUSTOM("custom"),
        PRICE("minMaxRange"),
        LEVEL("level");

        private String type;

        SupportedFilterDisplayTypes(String type){
           this.type = type;
        }

        /**
         * Scans every constant and compares with equals, so the match is exact and case-sensitive:
         * "minMaxRange" returns true, "MinMaxRange" returns false. A null argument would throw,
         * which is why callers check for null first.
         */
        public static boolean isTypeSupported(String typeToCheck){
            SupportedFilterDisplayTypes[] supportedTypes = SupportedFilterDisplayTypes.values();
            for(SupportedFilterDisplayTypes type : supportedTypes){
                if(typeToCheck.equals(type.getValue()))
                    return true;
            }
            return false;
        }

        public String getValue() {
            return type;
        }
    }

    public static FilterVO transform(Filter filter) {
        FilterVO filterVO = new FilterVO();
        List<FilterCategory> list = new ArrayList<FilterCategory>();
        if (filter != null) {
            // An article type with no display type, or an unsupported one, is dropped entirely,
            // tile included.
            if(filter.getArticleType()!=null&&filter.getArticleType().getDisplayType()!=null&&
                    SupportedFilterDisplayTypes.isTypeSupported(filter.getArticleType().getDisplayType())) {
                FilterCategory articleType = filter.getArticleType();
                // Prepend the new arrivals / on sale tile once
                if(articleType.getList().isEmpty() || !(articleType.getList().get(0) instanceof FilterNewArrivalsVO)) {
                    // Checking the first element stops a second transform of the same Filter from
                    // stacking another tile; an empty list also gets one.
                    FilterNewArrivalsVO filterNewArrivalsVO = new FilterNewArrivalsVO();
                    if (filter.getNewArrivals() != null &&
                            filter.getNewArrivals().getCount() > 0) {
                        filterNewArrivalsVO.setNewArrivalVisibility(View.VISIBLE);
                        filterNewArrivalsVO.setNewArrivalSelected(filter.getNewArrivals().isSelected());
                        // The label is the localized text plus the count in brackets, for example
                        // a count of 12 adds " (12)".
                        filterNewArrivalsVO.setNewArrivalCount(CoreLib.getAppContext().getString(R.string.txt_new_arrivals) + " ("
                                + filter.getNewArrivals().getCount() + ")");
                    } else {
                        filterNewArrivalsVO.setNewArrivalVisibility(View.GONE);
                    }
                    if (filter.getOnSale() != null &&
                            filter.getOnSale().getCount() > 0) {
                        filterNewArrivalsVO.setOnSaleVisibility(View.VISIBLE);
                        filterNewArrivalsVO.setOnSaleSelected(filter.getOnSale().isSelected());
                        // Unlike the new-arrivals label, the on-sale text is upper-cased before
                        // the count is appended.
                        filterNewArrivalsVO.setOnSaleCount(CoreLib.getAppContext().getString(R.string.text_filter_on_sale).toUpperCase() + " ("
                                + filter.getOnSale().getCount() + ")");
                    } else {
                        filterNewArrivalsVO.setOnSaleVisibility(View.GONE);
                    }

                    // The tile is inserted only if at least one half is visible; otherwise it is
                    // discarded, so a later transform builds and checks it again.
                    if (filterNewArrivalsVO.newArrivalVisibility == View.VISIBLE ||
                            filterNewArrivalsVO.onSaleVisibility == View.VISIBLE) {

                        filterNewArrivalsVO.setContainerVisibility(View.VISIBLE);
                        articleType.getList().add(0, filterNewArrivalsVO);
                    } else {
                        filterNewArrivalsVO.setContainerVisibility(View.GONE);
                    }

                }
                // The article type is added whether or not a tile was inserted.
                list.add(articleType);
            }
            if (filter.getFilterBy() != null) {
                for (FilterCategory category : filter.getFilterBy()) {
                    // Categories without a display type are skipped, not rejected, so one bad
                    // entry does not hide the rest.
                    if(category.getDisplayType()!=null && SupportedFilterDisplayTypes.isTypeSupported(category.getDisplayType()))
                        list.add(category);
                }
            }
        }
        filterVO.setList(list);
        return filterVO;
    }
}
