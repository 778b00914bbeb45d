/*
 * Holds one sort option with a code, a label and a selected flag, and can be passed between
 * components in a Parcel.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SortItem implements Parcelable {
    String code;
    String displayName;
    boolean selected;

    public SortItem(String code, String displayName, boolean selected){
        this.code = code;
        this.displayName = displayName;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Two items are equal when code and selected match; the label is ignored. A null or
     * non-SortItem argument, or a null code on this item, ends in a caught exception and gives
     * false, so two items that both have null codes are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        try{
            SortItem sortItem = (SortItem) obj;
            return this.code.equals(sortItem.getCode()) && this.selected == sortItem.isSelected();
        }catch(NullPointerException | ClassCastException e){
            return false;
        }
    }

    /**
     * Reads code, label and a one-byte flag in the order writeToParcel writes them; any nonzero
     * byte counts as selected.
     */
    protected SortItem(Parcel in) {
        code = in.readString();
        displayName = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<SortItem> CREATOR = new Creator<SortItem>() {
        @Override
        public SortItem createFromParcel(Parcel in) {
            return new SortItem(in);
        }

        @Override
        public SortItem[] newArray(int size) {
            return new SortItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(displayName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
