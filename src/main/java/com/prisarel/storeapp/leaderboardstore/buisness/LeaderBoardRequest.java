/*
 * Holds the paging and filter parameters for a leaderboard request and builds its default filter
 * groups when constructed. The constructor records the page type and then adds two groups: a
 * date-range group with last 30 days preselected, and a store-type group whose options depend on
 * whether the page type is store. selectedFilter starts as the last-30-days label and is read by
 * the mapper to set the header's visibility. setFilters replaces the whole default list.
 */
package com.prisarel.storeapp.leaderboardstore.buisness;

import com.prisarel.appui.pagination.PaginationInteractorParam;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardRequest extends PaginationInteractorParam<List<FilterGroup>> {
    public static final String DATE_RANGE_FILTER = "dateRangeFilter";
    public static final String SELECTION_TYPE_FILTER = "selectionTypeFilter";

    public static final String ORDER_DATE = "Order date";
    public static final String ORDER_DATE_BETWEEN = "Order date between";
    public static final String SELECT_STORE_TYPE = "Select Store Type";
    public static final String AGENT = "agent";
    public static final String STORE = "store";
    public static final String STORE_TYPE = "Store Type";

    private String selectedFilter;

    public String getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedFilter(String selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public LeaderBoardRequest(String pageType) {
        // pageType must be set before addData runs because the store-type group depends on it; a
        // null page type would throw in equalsIgnoreCase.
        this.pageType = pageType;
        filters = new ArrayList<>();
        addData();
    }

    private void addData() {
        // This matches the option preselected in the date group.
        selectedFilter = Filters.LAST_30_DAYS;
        Filters orderDate = new Filters("orderDate", ORDER_DATE, ORDER_DATE_BETWEEN, DATE_RANGE_FILTER);
        orderDate.fillAbstractSubFilter();
        filters.add(orderDate);


        // Both branches build the same group and differ only in the fill method, so for page type
        // store, in any case, the all-stores option carries store instead of agent.
        if(pageType.equalsIgnoreCase(STORE)){
            Filters storeType = new Filters("storeType", STORE_TYPE, SELECT_STORE_TYPE, SELECTION_TYPE_FILTER);
            storeType.fillSubFilterStore();
            filters.add(storeType);
        } else{
            Filters storeType = new Filters("storeType", STORE_TYPE, SELECT_STORE_TYPE, SELECTION_TYPE_FILTER);
            storeType.fillSubFilter();
            filters.add(storeType);
        }

    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void setFilters(List<FilterGroup> filters) {
        // This replaces the default groups built in the constructor rather than merging with them.
        this.filters = filters;
    }
}
