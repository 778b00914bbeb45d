/*
 * Shipping and store details response: a status flag plus a Data block listing shipping methods,
 * per-key delivery modes, stores and a pin code. All three classes implement Parcelable by hand.
 * Booleans are written as 1 or 0 ints, and every parcelled field is read back in the same order it
 * was written. Data's store list comes from the storesDetails JSON key.
 */
package com.prisarel.appui.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippingAndStoreDetails implements Parcelable {
    public boolean status;
    public Data data;

    public ShippingAndStoreDetails(Parcel in) {
        // Any value other than 1 reads back as false.
        status = in.readInt() == 1;
        // Data's class loader is passed so the nested parcelable can be recreated.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status ? 1 : 0);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShippingAndStoreDetails> CREATOR = new Creator<ShippingAndStoreDetails>() {
        @Override
        public ShippingAndStoreDetails createFromParcel(Parcel in) {
            return new ShippingAndStoreDetails(in);
        }

        @Override
        public ShippingAndStoreDetails[] newArray(int size) {
            return new ShippingAndStoreDetails[size];
        }
    };

    public static class Data implements Parcelable {
        /**
         * This field is not written to or read from the parcel, so a parcelled copy reads it back
         * as 0.
         */
        public int availableStoresCount;
        public List<String> availableShippingMethods = new ArrayList<>();
        /**
         * Keys are strings. When the object comes from a parcel, readHashMap replaces this initial
         * map.
         */
        public HashMap<String, DeliveryMode> deliveryDetails = new HashMap<>();
        @SerializedName("storesDetails")
        public List<Store> fulfillmentCenters = new ArrayList<>();
        public String pinCode;

        public Data(Parcel in) {
            pinCode = in.readString();
            // The order must stay pin code, shipping methods, delivery map, stores, matching
            // writeToParcel.
            in.readList(availableShippingMethods, String.class.getClassLoader());
            deliveryDetails = in.readHashMap(DeliveryMode.class.getClassLoader());
            in.readList(fulfillmentCenters, Store.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pinCode);
            dest.writeList(availableShippingMethods);
            dest.writeMap(deliveryDetails);
            dest.writeList(fulfillmentCenters);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    public static class DeliveryMode implements Parcelable {
        public boolean available;
        public String header;

        public DeliveryMode(Parcel in) {
            // Reads available and then header, the same order writeToParcel uses.
            available = in.readInt() == 1;
            header = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(available ? 1 : 0);
            dest.writeString(header);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DeliveryMode> CREATOR = new Creator<DeliveryMode>() {
            @Override
            public DeliveryMode createFromParcel(Parcel in) {
                return new DeliveryMode(in);
            }

            @Override
            public DeliveryMode[] newArray(int size) {
                return new DeliveryMode[size];
            }
        };
    }
}
