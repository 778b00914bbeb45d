/*
 * Parcelable pair of a lookbook id and a flag saying whether it has images;
 * BrandConfig.hasLookBook combines the two to decide whether a lookbook is available.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import android.os.Parcel;
import android.os.Parcelable;

public class LookBookConfig implements Parcelable {

    public static final Creator<LookBookConfig> CREATOR = new Creator<LookBookConfig>() {
        @Override
        public LookBookConfig createFromParcel(Parcel in) {
            return new LookBookConfig(in);
        }

        @Override
        public LookBookConfig[] newArray(int size) {
            return new LookBookConfig[size];
        }
    };
    String lookBookId;
    boolean hasImages;

    /**
     * Reads the id and then the one-byte flag, where any non-zero byte means true, matching the 1
     * or 0 that writeToParcel writes.
     */
    protected LookBookConfig(Parcel in) {
        lookBookId = in.readString();
        hasImages = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(lookBookId);
        parcel.writeByte((byte) (hasImages ? 1 : 0));
    }

    public String getLookBookId() {
        return lookBookId;
    }

    public boolean isHasImages() {
        return hasImages;
    }
}
