/*
 * Price band whose bounds are kept as strings. It is parcelled min then max, prints as "min-max",
 * matches bounds regardless of case and sorts numerically by its minimum.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceRangeString implements Parcelable, Comparable{
    String min;
    String max;

    public PriceRangeString(String min, String max) {
        this.min = min;
        this.max = max;
    }

    protected PriceRangeString(Parcel in) {
        min = in.readString();
        max = in.readString();
    }

    public static final Creator<PriceRangeString> CREATOR = new Creator<PriceRangeString>() {
        @Override
        public PriceRangeString createFromParcel(Parcel in) {
            return new PriceRangeString(in);
        }

        @Override
        public PriceRangeString[] newArray(int size) {
            return new PriceRangeString[size];
        }
    };

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    @Override
    public boolean equals(Object obj) {

        if(obj instanceof PriceRangeString){
            PriceRangeString p = (PriceRangeString) obj;
            // Both bounds are compared with equalsIgnoreCase; when they differ it falls back to
            // identity comparison.
            if(p.getMax().equalsIgnoreCase(this.max) && p.getMin().equalsIgnoreCase(this.min))
                return true;
        }
        return super.equals(obj);
    }

    /**
     * Orders by the minimum alone, parsed as int, and ignores the maximum. Example: this "500"
     * against other "1000" returns -1, so this range sorts first. A non-numeric minimum throws
     * NumberFormatException, and an argument of another class throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        PriceRangeString other=((PriceRangeString)o);
        int val_min=0;

        if(Integer.parseInt(other.getMin()) < Integer.parseInt(getMin())){
            val_min=1;
        }else if(Integer.parseInt(other.getMin()) > Integer.parseInt(getMin())) {
            val_min=-1;
        }
        return val_min;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(min);
        dest.writeString(max);
    }

    @Override
    public String toString() {
        // A min of "500" and a max of "1000" give "500-1000".
        return  min +"-"+max;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
