/*
 * Integer minimum and maximum of a price band, parcelled as two ints with min first and compared
 * by value.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceRange implements Parcelable {
    int min,max;

    public PriceRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    protected PriceRange(Parcel in) {
        min = in.readInt();
        max = in.readInt();
    }

    public static final Creator<PriceRange> CREATOR = new Creator<PriceRange>() {
        @Override
        public PriceRange createFromParcel(Parcel in) {
            return new PriceRange(in);
        }

        @Override
        public PriceRange[] newArray(int size) {
            return new PriceRange[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(min);
        dest.writeInt(max);
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public boolean equals(Object obj) {

        if(obj instanceof PriceRange){
            PriceRange p = (PriceRange) obj;
            // Two ranges are equal when both bounds match, e.g. (500, 1000) equals (500, 1000);
            // otherwise, including for other classes, it falls back to Object's identity check.
            if(p.getMax()== max && p.getMin() == min)
                return true;
        }
        return super.equals(obj);
    }
}
