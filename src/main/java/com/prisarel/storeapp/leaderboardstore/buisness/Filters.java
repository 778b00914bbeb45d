/*
 * Builds one filter group for the leaderboard screen, holding a list of sub-filter options that a
 * caller appends by calling one fill method after construction, as LeaderBoardRequest does. The
 * date-range fill adds last 7 days, last 30 days (preselected) and a custom entry. The two
 * store-type fills each add a this-store and an all-stores option, the latter preselected, and
 * differ only in the content given to the all-stores option.
 */
package com.prisarel.storeapp.leaderboardstore.buisness;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public class Filters extends FilterGroup {

    public static final String LAST_7_DAYS = "LAST 7 DAYS";
    public static final String LAST_30_DAYS = "LAST 30 DAYS";
    public static final String CUSTOM = "Custom";
    public static final String AGENT = "agent";
    public static final String STORE = "store";

    public Filters(String filterType, String displayName, String displayNameTitle, String filterDisplayType) {
        super();
        // The inherited filter list is replaced with a fresh empty list, so each instance starts
        // with no options and the fill methods append to it in call order.
        filter = new ArrayList<>();
        this.filterType = filterType;
        this.displayName = displayName;
        this.displayNameTitle = displayNameTitle;
        this.filterDisplayType = filterDisplayType;
    }

    public void fillAbstractSubFilter() {
        addDataToAbstractSubFilter(LAST_7_DAYS, LAST_7_DAYS, false);
        addDataToAbstractSubFilter(LAST_30_DAYS, LAST_30_DAYS, true);
        // Custom is given empty content, but addDataToAbstractSubFilter ignores content for it and
        // passes an empty value array instead.
        addDataToAbstractSubFilter(CUSTOM, "", false);
    }

    public void fillSubFilter() {
        addDataToSubFilter("THIS STORE", AGENT, false);
        addDataToSubFilter("ALL STORES", AGENT, true);
    }

    public void fillSubFilterStore() {
        addDataToSubFilter("THIS STORE", AGENT, false);
        // Unlike fillSubFilter, the all-stores option here carries the store content rather than
        // agent.
        addDataToSubFilter("ALL STORES", STORE, true);
    }

    private void addDataToAbstractSubFilter(String displayName, String content, boolean isSelected) {
        String[] value = {};
        // The check ignores case, so "custom" also gets an empty value; every other name wraps its
        // content in a one-element array, e.g. {"LAST 7 DAYS"}.
        if (!displayName.equalsIgnoreCase(CUSTOM)) {
            value = new String[]{content};
        }
        SubFilter abstractSubFilter = new SubFilter<>(value, displayName, isSelected);
        ((List) filter).add(abstractSubFilter);
    }

    private void addDataToSubFilter(String displayName, String content, boolean isSelected) {
        SubFilter subFilter = new SubFilter<>(displayName, content, isSelected);
        ((List) filter).add(subFilter);
    }

    public String getFilterType() {
        return filterType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
