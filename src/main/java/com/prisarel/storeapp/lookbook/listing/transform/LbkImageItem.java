/*
 * Parcelable pair of an image URL and a placeholder int; LbkListTransformer fills the int with
 * Utils.getColor of the item's position. The Parcel constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class LbkImageItem implements Parcelable {
    String image;
    int placeHolder;

    public LbkImageItem(String image, int placeHolder) {
        this.image = image;
        this.placeHolder = placeHolder;
    }

    protected LbkImageItem(Parcel in) {
        image = in.readString();
        placeHolder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeInt(placeHolder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LbkImageItem> CREATOR = new Creator<LbkImageItem>() {
        @Override
        public LbkImageItem createFromParcel(Parcel in) {
            return new LbkImageItem(in);
        }

        @Override
        public LbkImageItem[] newArray(int size) {
            return new LbkImageItem[size];
        }
    };

    public String getImage() {
        return image;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }
}
