/*
 * Carries the state of the new-arrival and on-sale toggles: three visibility integers, two
 * selection flags and two counts held as strings. getType returns NEWARRIVAL, so the base class
 * tags the Parcel with that value and its CREATOR calls createTo here. writeTo and the Parcel
 * constructor must keep the same field order. The entry has no searchable text.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterNewArrivalsVO extends FilterSubCategoryBase {
    public int containerVisibility, newArrivalVisibility, onSaleVisibility;
    public String newArrivalCount, onSaleCount;
    boolean isNewArrivalSelected, isOnSaleSelected;

    /**
     * Field order mirrors writeTo: three ints, then two flag bytes, then the two count strings.
     */
    protected FilterNewArrivalsVO(Parcel in) {
        this.containerVisibility = in.readInt();
        this.newArrivalVisibility = in.readInt();
        this.onSaleVisibility = in.readInt();
        this.isNewArrivalSelected = in.readByte() != 0;
        this.isOnSaleSelected = in.readByte() != 0;
        this.newArrivalCount = in.readString();
        this.onSaleCount = in.readString();
    }

    public static final Creator<FilterNewArrivalsVO> CREATOR = new Creator<FilterNewArrivalsVO>() {
        @Override
        public FilterNewArrivalsVO createFromParcel(Parcel source) {
            return new FilterNewArrivalsVO(source);
        }

        @Override
        public FilterNewArrivalsVO[] newArray(int size) {
            return new FilterNewArrivalsVO[size];
        }
    };

    public FilterNewArrivalsVO() {

    }

    /**
     * Entered from the base CREATOR once the type tag has been read, so reading starts at
     * containerVisibility.
     */
    public static FilterSubCategoryBase createTo(Parcel source) {
        return new FilterNewArrivalsVO(source);
    }

    @Override
    public String getSearchableValue() {
        // There is no text to search on; returning the empty string keeps callers of
        // getSearchableValue from receiving null.
        return "";
    }

    public int getNewArrivalVisibility() {
        return newArrivalVisibility;
    }

    public void setNewArrivalVisibility(int newArrivalVisibility) {
        this.newArrivalVisibility = newArrivalVisibility;
    }

    public int getOnSaleVisibility() {
        return onSaleVisibility;
    }

    public void setOnSaleVisibility(int onSaleVisibility) {
        this.onSaleVisibility = onSaleVisibility;
    }

    public int getContainerVisibility() {
        return containerVisibility;
    }

    public void setContainerVisibility(int containerVisibility) {
        this.containerVisibility = containerVisibility;
    }

    public boolean isNewArrivalSelected() {
        return isNewArrivalSelected;
    }

    public void setNewArrivalSelected(boolean newArrivalSelected) {
        isNewArrivalSelected = newArrivalSelected;
    }

    public boolean isOnSaleSelected() {
        return isOnSaleSelected;
    }

    public void setOnSaleSelected(boolean onSaleSelected) {
        isOnSaleSelected = onSaleSelected;
    }

    public String getNewArrivalCount() {
        return newArrivalCount;
    }

    public void setNewArrivalCount(String newArrivalCount) {
        this.newArrivalCount = newArrivalCount;
    }

    public String getOnSaleCount() {
        return onSaleCount;
    }

    public void setOnSaleCount(String onSaleCount) {
        this.onSaleCount = onSaleCount;
    }

    /**
     * Sets the tag that the base writeToParcel writes first; changing it changes which class the
     * base CREATOR rebuilds.
     */
    @Override
    public int getType() {
        return NEWARRIVAL;
    }

    @Override
    public void writeTo(Parcel dest) {
        dest.writeInt(this.containerVisibility);
        dest.writeInt(this.newArrivalVisibility);
        dest.writeInt(this.onSaleVisibility);
        // Booleans go as single bytes, 1 for true and 0 for false, and are read back as true when
        // non-zero.
        dest.writeByte(this.isNewArrivalSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOnSaleSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.newArrivalCount);
        dest.writeString(this.onSaleCount);
    }

    /**
     * Every pair compares as equal, replacing the base class's ordering by searchable value.
     */
    @Override
    public int compareTo(com.daldelia.arvind.localsearch.ISearchBase o) {
        return 0;
    }


}
