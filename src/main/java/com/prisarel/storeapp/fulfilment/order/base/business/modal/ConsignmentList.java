/*
 * One page of consignments with paging counts, field descriptions, filters and an aggregate value.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsignmentList {
    public int totalElements;
    public int totalPages;
    public int pageSize;
    public int pageNumber;
    public List<Column> fields;
    public List<BaseConsignment> content;
    /**
     * Gson reads this list from either a "filters" or a "filter" JSON key, and writes it as
     * "filters".
     */
    @SerializedName(value = "filters", alternate = "filter")
    public List<FilterGroup> filters;
    public double aggregateOrderValue;
}
