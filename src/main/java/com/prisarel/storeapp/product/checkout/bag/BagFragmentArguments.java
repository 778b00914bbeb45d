/*
 * Bag-list arguments that travel in a Parcel: the base class's fields, then the SKU, then the
 * quantity, written and read in that order. hasSku decides whether the list adds an item, and
 * setSkuId(null) lets the list consume the SKU so that it is added only once.
 */
package com.prisarel.storeapp.product.checkout.bag;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Arguments of the bag list: a scanned SKU and the quantity to add when the bag opens. Null
 * arguments open the bag as it is.
 */
public class BagFragmentArguments extends BaseComponentArguments {

    public static final Parcelable.Creator<BagFragmentArguments> CREATOR = new Parcelable.Creator<BagFragmentArguments>() {
        @Override
        public BagFragmentArguments createFromParcel(Parcel source) {
            return new BagFragmentArguments(source);
        }

        @Override
        public BagFragmentArguments[] newArray(int size) {
            return new BagFragmentArguments[size];
        }
    };

    private String skuId;
    /**
     * Only the SKU can change after construction. The quantity stays as given and goes with the
     * SKU when it is added.
     */
    private final int quantity;

    public BagFragmentArguments(String skuId, int quantity) {
        this.skuId = skuId;
        this.quantity = quantity;
    }

    protected BagFragmentArguments(Parcel in) {
        super(in);
        skuId = in.readString();
        quantity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(skuId);
        dest.writeInt(quantity);
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * An empty string counts as no SKU, just like null, so the bag list reloads instead of adding
     * anything.
     */
    public boolean hasSku() {
        return skuId != null && !skuId.isEmpty();
    }
}
