/*
 * Bundles a search filter group and one of its items into one Parcelable, so both can travel
 * together in an event's Bundle. The Parcel constructor reads the two values in the same order
 * that writeToParcel writes them, group first and then item. Those two orders must stay matched,
 * or each value is rebuilt from the other's bytes.
 */
package com.prisarel.appui.search.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.search.business.transform.SearchVO;

public class FilterSelectionArgument implements Parcelable {

    SearchVO searchVO;
    FilterItem filterItem;

    public static final Creator<FilterSelectionArgument> CREATOR = new Creator<FilterSelectionArgument>() {
        @Override
        public FilterSelectionArgument createFromParcel(Parcel in) {
            return new FilterSelectionArgument(in);
        }

        @Override
        public FilterSelectionArgument[] newArray(int size) {
            return new FilterSelectionArgument[size];
        }
    };

    public FilterSelectionArgument(SearchVO searchVO, FilterItem filterItem) {
        this.searchVO = searchVO;
        this.filterItem = filterItem;
    }

    protected FilterSelectionArgument(Parcel in) {
        // Each nested Parcelable is read with its own class's loader, so that its concrete type
        // can be rebuilt from the Parcel.
        searchVO = in.readParcelable(SearchVO.class.getClassLoader());
        filterItem = in.readParcelable(FilterItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(searchVO, flags);
        dest.writeParcelable(filterItem, flags);
    }

    public SearchVO getSearchVO() {
        return searchVO;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }
}
