/*
 * Holds a flag's unicode text so it can be parcelled and cloned.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FlagInfo implements Parcelable,Cloneable, Serializable {
    private String unicode;
    /**
     * Not written to the parcel, so it is null after unparcelling; only unicode travels.
     */
    private CharSequence fomattedCode;

    protected FlagInfo(Parcel in) {
        unicode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unicode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlagInfo> CREATOR = new Creator<FlagInfo>() {
        @Override
        public FlagInfo createFromParcel(Parcel in) {
            return new FlagInfo(in);
        }

        @Override
        public FlagInfo[] newArray(int size) {
            return new FlagInfo[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Makes a shallow copy through Object.clone, and stays protected, so only this package and
        // subclasses can call it.
        return super.clone();
    }
}
