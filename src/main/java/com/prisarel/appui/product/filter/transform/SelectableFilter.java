/*
 * Selectable filter item identified by a subtype and carrying an optional string value, parcelled
 * after the base fields; DateFilter uses two of these as its endpoints.
 */
package com.prisarel.appui.product.filter.transform;

import android.os.Parcel;

public class SelectableFilter extends FilterItemBaseTransform {

    private String subType;
    private String value;

    public SelectableFilter(String subType) {
        super();
        filterType = SELECTABLE_FILTER;
        this.subType = subType;
    }

    protected SelectableFilter(Parcel in) {
        super(in);
        subType = in.readString();
        value = in.readString();
    }

    public static final Creator<SelectableFilter> CREATOR = new Creator<SelectableFilter>() {
        @Override
        public SelectableFilter createFromParcel(Parcel in) {
            return new SelectableFilter(in);
        }

        @Override
        public SelectableFilter[] newArray(int size) {
            return new SelectableFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(subType);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void clear() {
        // Only the ORDER_DATE_RANGE subtype loses its value; any other subtype keeps it and only
        // becomes unselected. subType must be non-null here.
        super.clear();
        if (subType.equals(FilterGroupTransform.ORDER_DATE_RANGE)) {
            value = "";
        }
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void recycle() {
        // Goes through clear instead of the base recycle, so title and filterType stay as they
        // were; subType is then set to null.
        clear();
        subType = null;
    }

    @Override
    public String getId() {
        // With the default filterType, value "a" and selected true give "aselectionTypeFiltertrue
        // ".
        return getValue() + getFilterType() + String.valueOf(isSelected()) + " ";
    }
}
