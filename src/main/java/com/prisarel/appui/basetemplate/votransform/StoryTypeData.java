package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.votransform.RedirectionType;

/**
 * What a product carousel lists: its type ("collection", "newArrivals" or "onSale") and its
 * pcmData, from which getCollectionId reads the collection id, plus the raw collection,
 * newArrivals and onSale values of the template.
 */
public class StoryTypeData extends RedirectionType {

    String collection;
    String newArrivals;
    String onSale;

    public StoryTypeData(String type, String pcmData) {
        super(type, pcmData);
    }

    /**
     * The RedirectionType fields come first, then collection, newArrivals and onSale, matching
     * writeToParcel.
     */
    protected StoryTypeData(Parcel in) {
        super(in);
        collection = in.readString();
        newArrivals = in.readString();
        onSale = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(collection);
        dest.writeString(newArrivals);
        dest.writeString(onSale);
    }

    public static final Parcelable.Creator<StoryTypeData> CREATOR = new Parcelable.Creator<StoryTypeData>() {
        @Override
        public StoryTypeData createFromParcel(Parcel in) {
            return new StoryTypeData(in);
        }

        @Override
        public StoryTypeData[] newArray(int size) {
            return new StoryTypeData[size];
        }
    };

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setNewArrivals(String newArrivals) {
        this.newArrivals = newArrivals;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }
}
