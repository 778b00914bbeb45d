/*
 * Holds one ordinary filter option and flattens it into a Parcel: a label, a value, a sub-occasion
 * list, min/max bounds, a count, a colour code and a selection flag. Its searchable value is the
 * display name. getType reports NORMAL, and the base class writes that tag ahead of the fields so
 * its CREATOR can route back here.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterItem extends FilterSubCategoryBase implements com.daldelia.arvind.localsearch
        .ISearchBase {
    public static final Parcelable.Creator<FilterItem> CREATOR = new Parcelable.Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };
    String displayName;
    String value;
    /**
     * Initialised at declaration so the Parcel constructor has a non-null list for readStringList
     * to fill.
     */
    List<String> subOccasions = new ArrayList<>();
    int min, max, count;
    String colorCode;
    boolean isSelected;

    public FilterItem() {
    }

    /**
     * Reads fields in exactly the order writeTo writes them; changing one side without the other
     * misaligns every later field.
     */
    protected FilterItem(Parcel in) {
        this.displayName = in.readString();
        this.value = in.readString();
        in.readStringList(subOccasions);
        this.min = in.readInt();
        this.max = in.readInt();
        this.count = in.readInt();
        this.colorCode = in.readString();
        // The selection flag travels as one byte, 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Called by the base CREATOR after it has already consumed the type tag, so the Parcel is
     * positioned at displayName.
     */
    static FilterSubCategoryBase createTo(Parcel source) {
        return new FilterItem(source);
    }

    public String getSearchableValue() {
        return getDisplayName();
    }

    public int getType() {
        return NORMAL;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<String> getSubOccasions() {
        return subOccasions;
    }

    public void setSubOccasions(List<String> subOccasions) {
        this.subOccasions = subOccasions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(Parcel dest) {
        dest.writeString(this.displayName);
        dest.writeString(this.value);
        dest.writeStringList(this.subOccasions);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        dest.writeInt(this.count);
        dest.writeString(this.colorCode);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Replaces the base ordering by searchable value: every pair compares as equal, so a stable
     * sort keeps these items in their incoming order.
     */
    @Override
    public int compareTo(com.daldelia.arvind.localsearch.ISearchBase o) {
        return 0;
    }
}
