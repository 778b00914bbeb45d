/*
 * A Parcelable argument base with no state of its own, so parcelling it writes and reads nothing.
 */
package com.daldelia.arvind.communication;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseComponentArguments implements Parcelable {
    public BaseComponentArguments() {
    }

    protected BaseComponentArguments(Parcel in) {
    }

    /**
     * Always builds the base class. A subclass with fields needs its own CREATOR and must read its
     * fields in the order writeToParcel writes them.
     */
    public static final Creator<BaseComponentArguments> CREATOR = new Creator<BaseComponentArguments>() {
        @Override
        public BaseComponentArguments createFromParcel(Parcel in) {
            return new BaseComponentArguments(in);
        }

        @Override
        public BaseComponentArguments[] newArray(int size) {
            return new BaseComponentArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
