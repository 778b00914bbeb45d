/*
 * Base for filter items: a title, a display type, a selected flag and a saved id, parcelled in a
 * fixed order that each shown subclass extends by calling super first. Subclasses supply getId,
 * and saveState snapshots it so that a caller can compare the current id with getPrevState.
 */
package com.prisarel.appui.product.filter.transform;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterItemBaseTransform implements Parcelable {

    public static final String NONE = "none";
    public static final String QUERY_FILTER = "listStrings";
    public static final String SELECTABLE_FILTER = "selectionTypeFilter";
    public static final String DATE_FILTER = "dateRangeFilter";

    protected String title;
    protected String filterType;
    protected String id;
    private boolean selected;

    public FilterItemBaseTransform() {
    }

    /**
     * The field order here must match writeToParcel exactly; selected travels as one byte, where
     * any non-zero value means true.
     */
    protected FilterItemBaseTransform(Parcel in) {
        filterType = in.readString();
        title = in.readString();
        selected = in.readByte() != 0;
        id = in.readString();
    }

    public static final Creator<FilterItemBaseTransform> CREATOR = new Creator<FilterItemBaseTransform>() {
        @Override
        public FilterItemBaseTransform createFromParcel(Parcel in) {
            return new FilterItemBaseTransform(in);
        }

        @Override
        public FilterItemBaseTransform[] newArray(int size) {
            return new FilterItemBaseTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterType);
        dest.writeString(title);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(id);
    }

    public String getFilterType() {
        return filterType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void clear() {
        selected = false;
    }

    /**
     * Resets selection, title and display type but keeps the saved id, so getPrevState still
     * returns the last snapshot.
     */
    public void recycle() {
        selected = false;
        title = "";
        filterType = FilterItemBaseTransform.NONE;
    }

    public void saveState(){
        this.id = getId();
    }

    public String getId(){
        return "";
    }

    /**
     * Returns null until saveState has run or a parcel supplied an id.
     */
    public @Nullable String getPrevState(){
        return id;
    }

    /**
     * Source-only marker that limits filterType values to the four display type constants.
     */
    @StringDef({NONE, QUERY_FILTER, SELECTABLE_FILTER, DATE_FILTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterDisplayType {
    }
}
