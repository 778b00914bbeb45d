/*
 * Holds one page of attribute rows together with its filter state, and also the aggregate totals,
 * longest duration and return and consignment IDs that belong to the list. The constructor
 * replaces the inherited items with an empty ArrayList, so rows can be added before any page
 * arrives. hasAppliedFilter treats a missing filter as no applied filter.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.transform;

import com.prisarel.appui.pagination.PaginationTransform;
import com.prisarel.appui.product.filter.transform.FilterTransform;

import java.util.ArrayList;

public class ConsignmentListTransform extends PaginationTransform<AttributeRowTransform, FilterTransform> {
    private long longestDuration;
    private AggregateOrderTransform aggregateOrderTransform;

    public ConsignmentListTransform() {
        this.items = new ArrayList<>();
    }

    /**
     * A public flag with no accessor, which callers read and write directly.
     */
    public boolean isItemsProcessed;
    public String returnID;
    public String consignmentID;

    public AggregateOrderTransform getAggregateOrderTransform() {
        return aggregateOrderTransform;
    }

    public void setAggregateOrderTransform(AggregateOrderTransform aggregateOrderTransform) {
        this.aggregateOrderTransform = aggregateOrderTransform;
    }


    public long getLongestDuration() {
        return longestDuration;
    }

    public void setLongestDuration(long longestDuration) {
        this.longestDuration = longestDuration;
    }

    public boolean hasAppliedFilter() {
        return this.getFilters() != null && this.getFilters().hasAppliedFilter();
    }

    public String getReturnID() {
        return returnID;
    }

    public void setReturnID(String returnID) {
        this.returnID = returnID;
    }

    public String getConsignmentID() {
        return consignmentID;
    }

    public void setConsignmentID(String consignmentID) {
        this.consignmentID = consignmentID;
    }
}
