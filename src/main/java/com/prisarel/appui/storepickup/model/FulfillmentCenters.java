/*
 * Response model holding a list of stores. Gson reads it from either a stores or a data key, and
 * it moves between Android components as a Parcelable that carries only that list.
 */
package com.prisarel.appui.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FulfillmentCenters implements Parcelable {
    /**
     * alternate lets the same class parse responses that name the list data instead of stores.
     */
    @SerializedName(value = "stores", alternate = "data")
    private List<Store> stores = new ArrayList<>();

    public FulfillmentCenters() {
    }

    public FulfillmentCenters(Parcel in) {
        // The list must exist before readList can fill it.
        stores = new ArrayList<>();
        in.readList(stores, Store.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(stores);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FulfillmentCenters> CREATOR = new Creator<FulfillmentCenters>() {
        @Override
        public FulfillmentCenters createFromParcel(Parcel in) {
            return new FulfillmentCenters(in);
        }

        @Override
        public FulfillmentCenters[] newArray(int size) {
            return new FulfillmentCenters[size];
        }
    };

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public boolean hasStores() {
        // Returns false for a null list, which setStores or a JSON null can leave, and also for an
        // empty list.
        return stores != null && !stores.isEmpty();
    }
}
