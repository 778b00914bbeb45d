/*
 * Event that reports a filter action to listeners under the type FILTER_SELECTION_EVENT. It
 * carries which action happened (clear, apply or selection) and, optionally, the filter involved.
 * Its fields are mutable, so one instance can be reused and retargeted before each dispatch.
 */
package com.prisarel.appui.product.filter.event;

import androidx.annotation.IntDef;

import com.prisarel.appui.product.filter.transform.FilterItemBaseTransform;
import com.daldelia.arvind.events.CoreEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterSelectionEvent extends CoreEvent {

    public static final int CLEAR = 1;
    public static final int APPLY = 2;

    public static final int SELECTION = 3;

    public static final String FILTER_SELECTION_EVENT = "FILTER_SELECTION_EVENT";

    /**
     * Null until setSelectedFilter is called; the constructor does not set it.
     */
    private FilterItemBaseTransform selectedFilter;
    @FilterOption
    private int filterOption;

    public FilterSelectionEvent(final @FilterOption int filterOption) {
        super(FILTER_SELECTION_EVENT, null);
        this.filterOption = filterOption;
    }

    public FilterItemBaseTransform getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedFilter(FilterItemBaseTransform selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @FilterOption
    public int getFilterOption() {
        return filterOption;
    }

    public void setFilterOption(@FilterOption int filterOption) {
        this.filterOption = filterOption;
    }

    /**
     * Returns the constant no matter what the superclass stores as its type.
     */
    @Override
    public String getType() {
        return FILTER_SELECTION_EVENT;
    }

    @IntDef({CLEAR,APPLY,SELECTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterOption{}
}
