/*
 * Bundles one item's Product and InventoryData as component arguments that can be parceled between
 * screens. The public constructor leaves skuId null until setSkuId is called. Parceling writes
 * skuId, the product and the inventory data in that order, and the Parcel constructor reads them
 * back in the same order using each class's own class loader.
 */
package com.prisarel.storeapp.inventory.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class InventoryTransform extends BaseComponentArguments {
    private String skuId;
    private Product product;
    private InventoryData inventoryData;

    /**
     * Keeps references to the given objects, so later changes to them, such as the presenter's
     * count updates, show through this transform.
     */
    public InventoryTransform(Product product, InventoryData inventoryData) {
        this.product = product;
        this.inventoryData = inventoryData;

    }

    protected InventoryTransform(Parcel in) {
        skuId = in.readString();
        product = in.readParcelable(Product.class.getClassLoader());
        inventoryData = in.readParcelable(InventoryData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(skuId);
        parcel.writeParcelable(product, i);
        parcel.writeParcelable(inventoryData, i);
    }

    public static final Parcelable.Creator<InventoryTransform> CREATOR = new Parcelable.Creator<InventoryTransform>() {
        @Override
        public InventoryTransform createFromParcel(Parcel in) {
            return new InventoryTransform(in);
        }

        @Override
        public InventoryTransform[] newArray(int size) {
            return new InventoryTransform[size];
        }
    };

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Product getProduct() {
        return product;
    }

    public InventoryData getInventoryData() {
        return inventoryData;
    }
}
