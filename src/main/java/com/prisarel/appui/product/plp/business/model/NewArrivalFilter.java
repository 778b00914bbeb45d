/*
 * Parcelable count and selection flag for the new-arrivals filter. The only constructor is the
 * protected Parcel one, and only the selection has a setter.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewArrivalFilter implements Parcelable {
    int count;
    boolean isSelected;

    /**
     * Reads the count and then the selection byte, the same order writeToParcel uses.
     */
    protected NewArrivalFilter(Parcel in) {
        count = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewArrivalFilter> CREATOR = new Creator<NewArrivalFilter>() {
        @Override
        public NewArrivalFilter createFromParcel(Parcel in) {
            return new NewArrivalFilter(in);
        }

        @Override
        public NewArrivalFilter[] newArray(int size) {
            return new NewArrivalFilter[size];
        }
    };


}
