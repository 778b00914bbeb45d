/*
 * Holds one promotion entry of a filter list: a display name, a count, a selected flag, a value
 * and a nested list of FilterCategory items. It is written to a Parcel through writeTo and rebuilt
 * through createTo or CREATOR, both of which end in the Parcel constructor. It reports PROMOTION
 * as its type and its value as the text to search on.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.localsearch.ISearchBase;

import java.util.ArrayList;
import java.util.List;

public class PromotionFilterSubCategory extends FilterSubCategoryBase {
    public static final Parcelable.Creator<PromotionFilterSubCategory> CREATOR = new Parcelable.Creator<PromotionFilterSubCategory>() {
        @Override
        public PromotionFilterSubCategory createFromParcel(Parcel in) {
            return new PromotionFilterSubCategory(in);
        }

        @Override
        public PromotionFilterSubCategory[] newArray(int size) {
            return new PromotionFilterSubCategory[size];
        }
    };
    int count;
    String displayName;
    List<FilterCategory> filters;
    boolean isSelected;
    String value;

    public PromotionFilterSubCategory() {
    }

    /**
     * Reads fields in the exact order writeTo writes them: count, display name, typed list of
     * FilterCategory, selected as one byte, value; changing one side without the other shifts
     * every later field.
     */
    protected PromotionFilterSubCategory(Parcel in) {
        this.count = in.readInt();
        this.displayName = in.readString();
        this.filters = in.createTypedArrayList(FilterCategory.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.value = in.readString();
    }

    /**
     * Static factory that rebuilds an instance from a Parcel and hands it back as the base type.
     */
    static FilterSubCategoryBase createTo(Parcel in) {
        return new PromotionFilterSubCategory(in);
    }
    @Override
    public void writeTo(Parcel dest) {
        dest.writeInt(count);
        dest.writeString(displayName);
        dest.writeTypedList(filters);
        // One byte, 1 for true, matching the nonzero check on read.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(value);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<FilterCategory> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterCategory> filters) {
        this.filters = filters;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        PromotionFilterSubCategory filterSubCategory = new PromotionFilterSubCategory();
        filterSubCategory.setDisplayName(displayName);
        filterSubCategory.setSelected(isSelected);
        filterSubCategory.setCount(count);
        filterSubCategory.setValue(value);
        List<FilterCategory> clonedFilterList = filters == null ? null : new ArrayList<FilterCategory>();
        if (filters != null) {
            for (FilterCategory filter : filters) {
                clonedFilterList.add(filter.clone());
            }
        }
        filterSubCategory.setFilters(clonedFilterList);
        return filterSubCategory;
    }

    @Override
    public String getSearchableValue() {
        return getValue();
    }

    @Override
    public int getType() {
        return PROMOTION;
    }

    @Override
    public int compareTo(ISearchBase iSearchBase) {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
