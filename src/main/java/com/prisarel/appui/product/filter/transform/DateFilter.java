/*
 * Represents a date-range filter as two SelectableFilter endpoints that are parcelled after the
 * base fields; clear, recycle and getId each act on both endpoints.
 */
package com.prisarel.appui.product.filter.transform;

import android.os.Parcel;

public class DateFilter extends FilterItemBaseTransform {

    private SelectableFilter fromDate;
    private SelectableFilter toDate;

    /**
     * Both endpoints start null, so setFromDate and setToDate must run before clear or getId
     * dereference them.
     */
    public DateFilter() {
        super();
        filterType = DATE_FILTER;
    }

    /**
     * Reads fromDate and then toDate after the base fields, which is the same order writeToParcel
     * writes them.
     */
    protected DateFilter(Parcel in) {
        super(in);
        fromDate = in.readParcelable(SelectableFilter.class.getClassLoader());
        toDate = in.readParcelable(SelectableFilter.class.getClassLoader());
    }

    public static final Creator<DateFilter> CREATOR = new Creator<DateFilter>() {
        @Override
        public DateFilter createFromParcel(Parcel in) {
            return new DateFilter(in);
        }

        @Override
        public DateFilter[] newArray(int size) {
            return new DateFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(fromDate, flags);
        dest.writeParcelable(toDate, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void clear() {
        super.clear();
        fromDate.clear();
        toDate.clear();
    }

    public SelectableFilter getFromDate() {
        return fromDate;
    }

    public void setFromDate(SelectableFilter fromDate) {
        this.fromDate = fromDate;
    }

    public SelectableFilter getToDate() {
        return toDate;
    }

    public void setToDate(SelectableFilter toDate) {
        this.toDate = toDate;
    }

    @Override
    public void recycle() {
        super.recycle();
        fromDate = null;
        toDate = null;
    }

    @Override
    public String getId() {
        // Concatenates the two endpoint ids with no separator, relying on each SelectableFilter id
        // ending in a space; e.g. a selected from value "a" and an unselected to value "b" give
        // "aselectionTypeFiltertrue bselectionTypeFilterfalse ".
        return fromDate.getId() + toDate.getId();
    }
}
