/*
 * Builds the filter panel for a listing response from its filter groups, using one
 * FilterGroupMapper that is kept across calls.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.mapper;

import android.view.View;

import com.prisarel.appui.product.filter.transform.FilterTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentList;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

public class FilterMapper extends Mapper<ConsignmentList, FilterTransform> {

    final FilterGroupMapper groupMapper = new FilterGroupMapper();

    @Override
    public FilterTransform map(ConsignmentList arg) {
        FilterTransform filterTransform = new FilterTransform();
        filterTransform.setTitle(CoreLib.getAppContext().getString(R.string.filter_heading));
        // The group mapper only adds to this count, so it is zeroed before each pass;
        // appliedFilters is reset inside the group list map.
        groupMapper.selectedFilterCount = 0;
        if(arg.filters != null){
            filterTransform.setFilterGroups(groupMapper.map(arg.filters));
            // The first group starts selected with its indicator shown, which needs at least one
            // group in the list.
            filterTransform.setSelectedGroup(0);
            filterTransform.getFilterGroups().get(filterTransform.getSelectedGroup()).setIndicatorVisibility(View.VISIBLE);
        }
        // With no filters the count stays 0, and appliedFilters keeps whatever the group mapper
        // last held.
        filterTransform.setSelectedFilterCount(groupMapper.selectedFilterCount);
        filterTransform.setAppliedFilters(groupMapper.appliedFilters);
        return filterTransform;
    }

    @Override
    public ConsignmentList reverseMap(FilterTransform arg) {
        throw new UnsupportedOperationException();
    }


}
