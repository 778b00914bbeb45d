/*
 * Request body for the store lookup: a list of SKUs and a pin code, with checks on whether the
 * request is complete enough to send. Each has method looks only at the first SKU or at the pin
 * code, so the sku checks need a non-empty list.
 */
package com.prisarel.appui.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShippingAndStoreDetailsRequest implements Parcelable {
    public List<Sku> skus = new ArrayList<>();
    public String pincode;

    public ShippingAndStoreDetailsRequest(Parcel in) {
        skus = new ArrayList<>();
        in.readList(skus, Sku.class.getClassLoader());
        pincode = in.readString();
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list. It reads quantity, not qty, so a Sku
     * built with Sku(id, 2) still returns false here until quantity is set.
     */
    public boolean hasQuantity() {
        return skus.get(0).quantity > 0;
    }

    public boolean hasPincode() {
        // Only the length is checked: "123456" passes, "12345" and "1234567" fail, and letters are
        // not rejected.
        return pincode != null && pincode.length() == 6;
    }

    public boolean hasSize() {
        // True when the first SKU has a non-null, non-empty id.
        return (skus.get(0).skuId != null && skus.get(0).skuId.length() > 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(skus);
        dest.writeString(pincode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ShippingAndStoreDetailsRequest(List<Sku> skus, String pincode) {
        this.skus = new ArrayList<>();
        // skus ends up as the caller's list itself, so later changes to that list show through
        // here.
        this.skus = skus;
        this.pincode = pincode;
    }

    public static class Sku implements Parcelable {
        public String skuId;
        public int qty;
        public int quantity;
        public int requiredFcInventory;

        /**
         * The read order skuId, qty, quantity, requiredFcInventory must match writeToParcel.
         */
        public Sku(Parcel in) {
            skuId = in.readString();
            qty = in.readInt();
            quantity = in.readInt();
            requiredFcInventory = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeInt(qty);
            dest.writeInt(quantity);
            dest.writeInt(requiredFcInventory);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Sku> CREATOR = new Creator<Sku>() {
            @Override
            public Sku createFromParcel(Parcel in) {
                return new Sku(in);
            }

            @Override
            public Sku[] newArray(int size) {
                return new Sku[size];
            }
        };

        public Sku(String skuId, int qty) {
            this.skuId = skuId;
            this.qty = qty;
            // requiredFcInventory mirrors qty, so Sku("A", 2) has qty 2, requiredFcInventory 2 and
            // quantity 0.
            this.requiredFcInventory = qty;
        }
    }

    public static final Creator<ShippingAndStoreDetailsRequest> CREATOR = new Creator<ShippingAndStoreDetailsRequest>() {
        @Override
        public ShippingAndStoreDetailsRequest createFromParcel(Parcel in) {
            return new ShippingAndStoreDetailsRequest(in);
        }

        @Override
        public ShippingAndStoreDetailsRequest[] newArray(int size) {
            return new ShippingAndStoreDetailsRequest[size];
        }
    };
}
