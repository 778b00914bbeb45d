/*
 * Holds one image ready to show: the path, the height and width in px, and a placeholder color. It
 * is written to a Parcel so screens can pass it on, and CREATOR rebuilds it with the same four
 * values.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image scaled for the screen: its path, its size in px and the placeholder color shown while
 * it loads.
 */
public class MasterImage implements Parcelable {
    String path;
    int height;
    int width;
    int placeHolder;

    /**
     * placeHolder is not set here, so getPlaceHolder returns 0 until setPlaceHolder is called.
     */
    public MasterImage(String path, int height, int width) {
        this.path = path;
        this.height = height;
        this.width = width;
    }

    /**
     * Reads path, height, width and placeHolder, in the order writeToParcel writes them.
     */
    protected MasterImage(Parcel in) {
        path = in.readString();
        height = in.readInt();
        width = in.readInt();
        placeHolder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints follow the path in a fixed order. A new field must be written and read at
        // the same place in both methods, or every later value is read shifted.
        dest.writeString(path);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(placeHolder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MasterImage> CREATOR = new Parcelable.Creator<MasterImage>() {
        @Override
        public MasterImage createFromParcel(Parcel in) {
            return new MasterImage(in);
        }

        @Override
        public MasterImage[] newArray(int size) {
            return new MasterImage[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }
}
