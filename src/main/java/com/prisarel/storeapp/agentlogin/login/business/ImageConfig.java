/*
 * Parcelable holder for an array of image type names, an int array of widths and a scale factor.
 * Its only constructor rebuilds it from a Parcel, reading the two arrays and then the float in the
 * order writeToParcel writes them.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageConfig implements Parcelable {

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
    /**
     * The two arrays are written independently, so nothing here ties their lengths together, and
     * the getters hand out the arrays themselves.
     */
    String[] types;
    int[] typesWidth;
    float scaleFactor;

    protected ImageConfig(Parcel in) {
        types = in.createStringArray();
        typesWidth = in.createIntArray();
        scaleFactor = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(types);
        dest.writeIntArray(typesWidth);
        dest.writeFloat(scaleFactor);
    }

    public String[] getTypes() {
        return types;
    }

    public int[] getTypesWidth() {
        return typesWidth;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }
}
