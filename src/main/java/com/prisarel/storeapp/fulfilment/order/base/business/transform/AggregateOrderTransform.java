/*
 * Holds a visibility code, an item count and a display value for an aggregate order summary.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.transform;

public class AggregateOrderTransform {

    /**
     * These fields are package-private and start at 0 until set.
     */
    int visibility,totalItems;
    /**
     * The value is kept as text, unlike the double in ConsignmentList, so any number formatting
     * must happen before it is set.
     */
    String aggregateOrderValue;

    public AggregateOrderTransform(){

    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public String getAggregateOrderValue() {
        return aggregateOrderValue;
    }

    public void setAggregateOrderValue(String aggregateOrderValue) {
        this.aggregateOrderValue = aggregateOrderValue;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }
}
