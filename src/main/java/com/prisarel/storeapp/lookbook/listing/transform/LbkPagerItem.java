/*
 * One swipe page in the lookbook pager, holding one or two images, the product's global index and
 * a numeric id. It travels as a Parcel, written and read in the same field order.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.logging.AppLogger;

import java.util.List;

public class LbkPagerItem extends BaseComponentArguments {
    List<LbkImageItem> image;
    int index;
    long pagerItemId;
    String description;

    /**
     * image must be non-empty, because the id uses the first image's URL.
     */
    public LbkPagerItem(List<LbkImageItem> image, int index, int indicatorIndex) {
        this.image = image;
        this.index = index;
        AppLogger.debug("Lookbook", " pagerID ="  + (indicatorIndex + (index * 1000) + (image.size() * 100) + image.get(0).image.hashCode()));
        // Id equals indicatorIndex + index * 1000 + image count * 100 + first URL hash. Index 23,
        // indicatorIndex 1 and two images give 1 + 23000 + 200 + hash, worked in int and then
        // widened to long.
        this.pagerItemId = indicatorIndex + (index * 1000) + (image.size() * 100) +  image.get(0).image.hashCode();
    }

    /**
     * Reads image list, index, description and id in the order writeToParcel writes them.
     */
    protected LbkPagerItem(Parcel in) {
        image = in.createTypedArrayList(LbkImageItem.CREATOR);
        index = in.readInt();
        description = in.readString();
        pagerItemId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(image);
        dest.writeInt(index);
        dest.writeString(description);
        dest.writeLong(pagerItemId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LbkPagerItem> CREATOR = new Parcelable.Creator<LbkPagerItem>() {
        @Override
        public LbkPagerItem createFromParcel(Parcel in) {
            return new LbkPagerItem(in);
        }

        @Override
        public LbkPagerItem[] newArray(int size) {
            return new LbkPagerItem[size];
        }
    };

    public List<LbkImageItem> getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public long getPagerItemId() {
        return pagerItemId;
    }
}
