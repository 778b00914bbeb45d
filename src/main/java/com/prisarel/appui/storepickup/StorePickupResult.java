/*
 * Parcelable pair of the original shipping and store request and the store the user picked,
 * carried back as an activity result.
 */
package com.prisarel.appui.storepickup;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.storepickup.model.ShippingAndStoreDetailsRequest;
import com.prisarel.appui.storepickup.model.Store;

public class StorePickupResult implements Parcelable {

    final ShippingAndStoreDetailsRequest request;

    final Store store;

    public ShippingAndStoreDetailsRequest getRequest() {
        return request;
    }

    public Store getStore() {
        return store;
    }

    /**
     * Fields are read in the same order writeToParcel writes them, request then store; changing
     * one order without the other mixes them up.
     */
    protected StorePickupResult(Parcel in) {
        request = in.readParcelable(ShippingAndStoreDetailsRequest.class.getClassLoader());
        store = in.readParcelable(Store.class.getClassLoader());
    }

    public StorePickupResult(ShippingAndStoreDetailsRequest request, Store store) {
        this.request = request;
        this.store = store;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written as a Parcelable tagged with its class name, so reading
        // needs the matching class loader, which the parcel constructor supplies.
        dest.writeParcelable(request, flags);
        dest.writeParcelable(store, flags);
    }

    public static final Creator<StorePickupResult> CREATOR = new Creator<StorePickupResult>() {
        @Override
        public StorePickupResult createFromParcel(Parcel in) {
            return new StorePickupResult(in);
        }

        @Override
        public StorePickupResult[] newArray(int size) {
            return new StorePickupResult[size];
        }
    };
}
