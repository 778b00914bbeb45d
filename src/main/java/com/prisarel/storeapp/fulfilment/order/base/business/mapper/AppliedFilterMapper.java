/*
 * Turns the filter groups a user has set in the filter UI into request-body filters, the opposite
 * direction of FilterGroupMapper. The single-group map reads each group's type and builds a
 * payload only from selected items: two UTC date strings for a date range, a list of FilterItem
 * for selection groups, or a split string array for query lists. A group with nothing selected
 * yields null instead of a filter. The list map wraps the base mapper and replaces a null result
 * with an empty list, and reverse mapping is not supported.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.mapper;

import android.text.TextUtils;

import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.product.filter.transform.DateFilter;
import com.prisarel.appui.product.filter.transform.FilterGroupTransform;
import com.prisarel.appui.product.filter.transform.QueryFilter;
import com.prisarel.appui.product.filter.transform.SelectableFilter;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.RequestBody;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class AppliedFilterMapper extends Mapper<FilterGroupTransform, RequestBody.Filter> {

    @Override
    public List<RequestBody.Filter> map(final List<FilterGroupTransform> filterGroups) {
        // If the base mapper returns null, callers of this override get an empty list instead.
        List<RequestBody.Filter> list = super.map(filterGroups);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    @Override
    public RequestBody.Filter map(final FilterGroupTransform arg) {
        // Stays null unless a selected item is found; the check after the switch turns that into a
        // null result, and a group type outside the three cases also ends there.
        Object filterObject = null;
        switch (arg.getFilterGroupType()) {
            case "dateRangeFilter":

                if (arg.hasFilterItems()) {
                    // Only the first item of a date-range group is read, and it is expected to be
                    // a DateFilter.
                    DateFilter dateFilter = (DateFilter) arg.getFilterItems().get(0);
                    if (dateFilter.isSelected()) {
                        filterObject = getDateFilter(dateFilter);
                    }
                }

                break;

            case "selectionTypeFilter":
                ArrayList<FilterItem> list = null;
                for (SelectableFilter selectableFilter : (List<SelectableFilter>) arg.getFilterItems()) {
                    if (selectableFilter.isSelected()) {
                        // The list is created on the first selected item only. Items A selected, B
                        // not and C selected give the two-element list [A, C]; with none selected
                        // filterObject stays null and the group is dropped.
                        if (filterObject == null) {
                            list = new ArrayList<>();
                        }
                        filterObject = list;
                        list.add(new FilterItem(selectableFilter.getValue(), selectableFilter.isSelected(), selectableFilter.getTitle()));
                    }
                }

                break;


            case "listStrings":
                QueryFilter queryFilter = arg.hasFilterItems() ? (QueryFilter) arg.getFilterItems().get(0) : null;
                if (queryFilter != null && queryFilter.isSelected()) {
                    // Undoes the comma join done when filters are read in: a query of "A12,B7"
                    // becomes the array ["A12", "B7"].
                    filterObject = TextUtils.split(queryFilter.getQuery(), ",");
                }

                break;

        }

        if (filterObject == null) {
            return null;
        }
        RequestBody.Filter filter = new RequestBody.Filter();
        filter.filterDisplayType = arg.getFilterGroupType();
        filter.filterType = arg.getFilterType();
        filter.filter = filterObject;
        return filter;
    }

    private Object getDateFilter(DateFilter dateFilter) {
        List<String> list = new ArrayList<>(2);
        // The from date is sent first and the to date second, with the last flag false for the
        // start and true for the end.
        list.add(DateUtils.getUtcString(dateFilter.getFromDate().getValue(), false));
        list.add(DateUtils.getUtcString(dateFilter.getToDate().getValue(), true));

        return list;
    }

    @Override
    public FilterGroupTransform reverseMap(final RequestBody.Filter arg) {
        throw new UnsupportedOperationException();
    }


    /**
     * Payload for one chosen option of a selection group; only selected options are built, so
     * selected is always true here.
     */
    public static class FilterItem {
        final String value;
        final boolean selected;
        final String displayName;

        public FilterItem(
                final String value,
                final boolean selected,
                final String displayName) {

            this.value = value;
            this.selected = selected;
            this.displayName = displayName;
        }
    }
}
