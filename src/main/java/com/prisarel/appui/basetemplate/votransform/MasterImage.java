package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image sized for its tile: the path with the url prefix, the height in px and a placeholder
 * color. The width in px is kept as the base width string.
 */
public class MasterImage extends BaseMasterItemTransform {

    String path;
    int height;
    int placeHolder;

    public MasterImage() {
        super(null, null, null);
    }

    /**
     * Base fields come first, then path, height and placeHolder, matching writeToParcel.
     */
    protected MasterImage(Parcel in) {
        super(in);
        path = in.readString();
        height = in.readInt();
        placeHolder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(path);
        dest.writeInt(height);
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

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stored as text in the base width, so 320 becomes "320".
     */
    public void setImageWidth(int imageWidth) {
        setWidth(imageWidth + "");
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }
}
