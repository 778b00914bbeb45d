/*
 * Adds an optional icon string to the shared FilterCategory and carries it through Parcel round
 * trips, with the parent's fields written first and the icon appended after them.
 */
package com.prisarel.appui.search.business.model;

import android.os.Parcel;

import com.prisarel.appui.product.plp.business.model.FilterCategory;

public class SearchFilterCategory extends FilterCategory {

    public static final String DISPLAY_TYPE_LIST = "list";
    public static final String DISPLAY_TYPE_COLOR = "color";
    /**
     * The chip display type is matched by the string "default", not by "chip".
     */
    public static final String DISPLAY_TYPE_CHIP = "default";
    public static final String DISPLAY_TYPE_RADIO = "radio";

    String icon;

    public SearchFilterCategory() {
    }

    /**
     * The icon is read last, so it must stay the final value written in writeToParcel; changing
     * the order in only one of the two methods corrupts the restored object.
     */
    protected SearchFilterCategory(Parcel in) {
        super(in);
        icon = in.readString();
    }

    public static final Creator<SearchFilterCategory> CREATOR = new Creator<SearchFilterCategory>() {
        @Override
        public SearchFilterCategory createFromParcel(Parcel in) {
            return new SearchFilterCategory(in);
        }

        @Override
        public SearchFilterCategory[] newArray(int size) {
            return new SearchFilterCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(icon);
    }

    @Override
    public SearchFilterCategory clone() {
        throw new UnsupportedOperationException("Implement if u want to use it :p");
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
