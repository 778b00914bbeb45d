/*
 * Groups a list of filter items of one element type under a heading and a group type, with Android
 * view visibility flags for its title and indicator. It parcels its own fields after the base ones
 * and then the items, and it passes clear and recycle on to every item it holds. The group type is
 * fixed by the constructor, and the FilterType annotation limits it to the five string constants.
 */
package com.prisarel.appui.product.filter.transform;

import android.os.Parcel;
import android.view.View;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FilterGroupTransform<T extends FilterItemBaseTransform> extends FilterItemBaseTransform {

    public static final String HOLD_STATUS_TYPE = "holdStatus";
    public static final String ORDER_DATE_RANGE = "orderDateRange";
    public static final String ORDER_TYPE = "orderType";
    public static final String CONSIGNMENT_STATUS = "consignmentStatus";
    public static final String ORDER_IDS = "orderIds";

    private List<T> filterItems;
    private String heading;
    private String filterGroupType;
    /**
     * These are Android View visibility constants; the indicator starts hidden and the title
     * starts shown.
     */
    private int indicatorVisibility = View.INVISIBLE;
    private int titleVisibility = View.VISIBLE;

    public FilterGroupTransform(String type) {
        super();
        filterItems = new ArrayList<>();
        filterGroupType = type;
    }

    /**
     * Mirrors writeToParcel: heading, group type, both visibilities, then an item count that is
     * used only as a present-or-absent flag. The list is always created here, so a group parcelled
     * with no items comes back with an empty list rather than null.
     */
    protected FilterGroupTransform(Parcel in) {
        super(in);
        filterItems = new ArrayList();
        heading = in.readString();
        filterGroupType = in.readString();
        indicatorVisibility = in.readInt();
        titleVisibility = in.readInt();

        if (in.readInt() > 0) {
            // Every item is read with the class loader of the first item's class, which
            // writeToParcel recorded just ahead of the list.
            Class objType = (Class) in.readSerializable();
            in.readList(filterItems, objType.getClassLoader());
        }
    }

    public static final Creator<FilterGroupTransform> CREATOR = new Creator<FilterGroupTransform>() {
        @Override
        public FilterGroupTransform createFromParcel(Parcel in) {
            return new FilterGroupTransform(in);
        }

        @Override
        public FilterGroupTransform[] newArray(int size) {
            return new FilterGroupTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(heading);
        dest.writeString(filterGroupType);
        dest.writeInt(indicatorVisibility);
        dest.writeInt(titleVisibility);
        // A null or empty list writes only a 0, so the reader skips both the class and the list;
        // e.g. a recycled group, whose filterItems is null, writes 0 and is read back with an
        // empty list.
        if (hasFilterItems()) {
            dest.writeInt(filterItems.size());
            dest.writeSerializable(filterItems.get(0).getClass());
            dest.writeList(filterItems);
        } else {
            dest.writeInt(0);
        }
    }

    public List<T> getFilterItems() {
        return filterItems;
    }

    public void setFilterItems(List<T> filterItems) {
        this.filterItems = filterItems;
    }

    public boolean hasFilterItems() {
        return filterItems != null && !filterItems.isEmpty();
    }

    @Override
    public void clear() {
        super.clear();
        if (filterItems != null) {
            for (FilterItemBaseTransform item : filterItems) {
                item.clear();
            }
        }
    }

    @Override
    public void recycle() {
        // Recycles each item and then drops the list, after which hasFilterItems is false and
        // getFilterItems returns null.
        super.recycle();
        if (filterItems != null) {
            for (FilterItemBaseTransform item : filterItems) {
                item.recycle();
            }
            filterItems = null;
        }
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getFilterGroupType() {
        return filterGroupType;
    }

    public void setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    /**
     * Source-only marker that restricts a String to the five group type constants; it is not kept
     * in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({HOLD_STATUS_TYPE, ORDER_TYPE, ORDER_DATE_RANGE, CONSIGNMENT_STATUS, ORDER_IDS})
    public @interface FilterType {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
