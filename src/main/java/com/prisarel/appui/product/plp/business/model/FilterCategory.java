/*
 * Parcelable, cloneable filter category holding a type, display name, display type and order, a
 * selected flag, and its sub-category entries. getPositionForValue finds the index of the entry
 * matching a selected value, and price entries are compared by their minimum.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterCategory implements Parcelable, Cloneable {
    /**
     * UI selection state, which is parcelled and cloned along with the data fields.
     */
    public boolean selected = false;
    String filterType;
    String displayName;
    String displayType;
    int displayOrder;
    /**
     * A mixed list: the category parser fills it with both FilterItem and
     * PromotionFilterSubCategory entries.
     */
    List<FilterSubCategoryBase> list;

    public FilterCategory() {

    }

    /**
     * Field order matches writeToParcel, and list entries are rebuilt through
     * FilterSubCategoryBase.CREATOR.
     */
    protected FilterCategory(Parcel in) {
        selected = in.readByte() != 0;
        filterType = in.readString();
        displayName = in.readString();
        displayType = in.readString();
        displayOrder = in.readInt();
        list = in.createTypedArrayList(FilterSubCategoryBase.CREATOR);
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<FilterSubCategoryBase> getList() {
        return list;
    }

    public void setList(List<FilterSubCategoryBase> list) {
        this.list = list;
    }

    public static final Creator<FilterCategory> CREATOR = new Creator<FilterCategory>() {
        @Override
        public FilterCategory createFromParcel(Parcel in) {
            return new FilterCategory(in);
        }

        @Override
        public FilterCategory[] newArray(int size) {
            return new FilterCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(filterType);
        dest.writeString(displayName);
        dest.writeString(displayType);
        dest.writeInt(displayOrder);
        dest.writeTypedList(list);
    }

    /**
     * Copies the scalar fields and makes a new list holding the same entry objects. Adding or
     * removing entries on the clone leaves the original alone, but changing an entry affects both.
     * list must be non-null, because addAll rejects null.
     */
    @Override
    public FilterCategory clone() {
        FilterCategory clonedFilterCategory = new FilterCategory();
        clonedFilterCategory.selected = this.selected;
        clonedFilterCategory.filterType = this.filterType;
        clonedFilterCategory.displayName = this.displayName;
        clonedFilterCategory.displayType = this.displayType;
        clonedFilterCategory.displayOrder = this.displayOrder;

        List<FilterSubCategoryBase> clonedList = new ArrayList<>();
        clonedList.addAll(this.list);
        clonedFilterCategory.list = clonedList;
        return clonedFilterCategory;
    }

    /**
     * Returns the index of the first matching entry. It returns -1 when nothing matches, when list
     * is null or empty, or when value is null or empty.
     */
    public int getPositionForValue(String value) {
        int position = -1;
        if (list == null || list.size() == 0 || value == null || value.isEmpty()) {
            return position;
        }
        int count = list.size();
        // filterType must be non-null here. In the Price branch every entry is cast to FilterItem,
        // and an entry matches when String.valueOf of its minimum equals value, ignoring case.
        if (filterType.equals("Price")) {
            for (int i = 0; i < count; i++) {
                if (String.valueOf(((FilterItem) list.get(i)).getMin()).equalsIgnoreCase(value)) {
                    position = i;
                    break;
                }
            }
        } else {
            // FilterItem values must match exactly, while PromotionFilterSubCategory values match
            // ignoring case. For example, value red matches a promotion valued Red but not a
            // FilterItem valued Red.
            for (int i = 0; i < count; i++) {
                if (list.get(i) instanceof FilterItem &&
                        ((FilterItem) list.get(i)).getValue().equals(value)) {
                    position = i;
                    break;
                } else if (list.get(i) instanceof PromotionFilterSubCategory &&
                        ((PromotionFilterSubCategory) list.get(i)).getValue().equalsIgnoreCase(value)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }
}
