/*
 * Top-level filter state: a title, a list of filter groups, the selected group position, a count
 * of selected filters and an applied-filters string, all carried through Parcel. The count changes
 * only through its setter or when clear zeroes it; hasFilters reads the count rather than counting
 * selected items. clear cascades into each group, and each group in turn clears its items.
 */
package com.prisarel.appui.product.filter.transform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterTransform implements Parcelable {

    private String title;
    private List<FilterGroupTransform> filterGroups;
    /**
     * Read and written by both getSelectedGroup/setSelectedGroup and
     * getSelectedGroupPosition/setSelectedGroupPosition, which are interchangeable.
     */
    private int selectedGroupPosition;
    private int selectedFilterCount;
    private String appliedFilters;

    public FilterTransform() {
        filterGroups = new ArrayList<>();
    }

    /**
     * Groups are rebuilt with FilterGroupTransform.CREATOR, so each group comes back as that
     * class; the order of reads must match writeToParcel.
     */
    protected FilterTransform(Parcel in) {
        title = in.readString();
        selectedGroupPosition = in.readInt();
        selectedFilterCount = in.readInt();
        filterGroups = in.createTypedArrayList(FilterGroupTransform.CREATOR);
        appliedFilters = in.readString();
    }

    public static final Creator<FilterTransform> CREATOR = new Creator<FilterTransform>() {
        @Override
        public FilterTransform createFromParcel(Parcel in) {
            return new FilterTransform(in);
        }

        @Override
        public FilterTransform[] newArray(int size) {
            return new FilterTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(selectedGroupPosition);
        dest.writeInt(selectedFilterCount);
        // Writes each group through its own writeToParcel, which also writes that group's items.
        dest.writeTypedList(filterGroups);
        dest.writeString(appliedFilters);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterGroupTransform> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroupTransform> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public int getSelectedGroup() {
        return selectedGroupPosition;
    }

    public void setSelectedGroup(int selectedGroupPosition) {
        this.selectedGroupPosition = selectedGroupPosition;
    }

    public int getSelectedGroupPosition() {
        return selectedGroupPosition;
    }

    public void setSelectedGroupPosition(int selectedGroupPosition) {
        this.selectedGroupPosition = selectedGroupPosition;
    }

    public int getSelectedFilterCount() {
        return selectedFilterCount;
    }

    public void setSelectedFilterCount(int selectedFilterCount) {
        this.selectedFilterCount = selectedFilterCount;
    }

    public String getAppliedFilters() {
        return appliedFilters;
    }

    public void setAppliedFilters(String appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public boolean hasFilters() {
        return selectedFilterCount > 0;
    }

    /**
     * Iterates filterGroups, so the list must be non-null; appliedFilters is left as it is, so
     * hasAppliedFilter can stay true after clear.
     */
    public void clear() {
        for (FilterGroupTransform filterGroup : filterGroups) {
            filterGroup.clear();
        }
        selectedFilterCount = 0;
    }

    public boolean hasAppliedFilter() {
        return appliedFilters != null && !appliedFilters.isEmpty();
    }
}
