/*
 * Holds stock counts for one item together with UI visibility values, and can travel between
 * Android components as a Parcelable. The activation and edit flags and the three counts come from
 * the server. The visibility ints are set by the mapper as View constants, and the counts are
 * refreshed after a save. Parceling writes each field in a fixed order that the Parcel constructor
 * reads back.
 */
package com.prisarel.storeapp.inventory.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InventoryData implements Parcelable {
    /**
     * availableNonSaleableVisibility holds a View visibility constant, not a count, though it is
     * declared with the counts.
     */
    private int pickFailQuantity, quantity, reserveQuantity, availableNonSaleableVisibility;
    private boolean activation, editInventory;
    private int activationVisibility;
    private int editableVisibility;

    /**
     * Reads fields in exactly the order writeToParcel writes them: the two booleans as bytes, then
     * the three counts, then the three visibility values. Changing one side without the other
     * shifts every later field.
     */
    protected InventoryData(Parcel in) {
        activation = in.readByte() != 0;
        editInventory = in.readByte() != 0;
        pickFailQuantity = in.readInt();
        quantity = in.readInt();
        reserveQuantity = in.readInt();
        activationVisibility = in.readInt();
        editableVisibility = in.readInt();
        availableNonSaleableVisibility = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean goes as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte) (activation ? 1 : 0));
        parcel.writeByte((byte) (editInventory ? 1 : 0));
        parcel.writeInt(pickFailQuantity);
        parcel.writeInt(quantity);
        parcel.writeInt(reserveQuantity);
        parcel.writeInt(activationVisibility);
        parcel.writeInt(editableVisibility);
        parcel.writeInt(availableNonSaleableVisibility);
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<InventoryData> CREATOR = new Creator<InventoryData>() {
        @Override
        public InventoryData createFromParcel(Parcel in) {
            return new InventoryData(in);
        }

        @Override
        public InventoryData[] newArray(int size) {
            return new InventoryData[size];
        }
    };

    public int getPickFailQuantity() {
        return pickFailQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getReserveQuantity() {
        return reserveQuantity;
    }

    public boolean isEditInventory() {
        return editInventory;
    }

    public boolean isActivation() {
        return activation;
    }

    public void setActivationVisibility(int i) {
        activationVisibility = i;
    }

    public void setEditableVisibility(int i) {
        editableVisibility = i;
    }

    public int getActivationVisibility() {
        return activationVisibility;
    }

    public int getEditableVisibility() {
        return editableVisibility;
    }

    public int getAvailableNonSaleableVisibility() {
        return availableNonSaleableVisibility;
    }

    public void setAvailableNonSaleableVisibility(int availableNonSaleableVisibility) {
        this.availableNonSaleableVisibility = availableNonSaleableVisibility;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setActivation(boolean activation) {
        this.activation = activation;
    }

    public void setEditInventory(boolean editInventory) {
        this.editInventory = editInventory;
    }

    public void setReserveQuantity(int reserveQuantity) {
        this.reserveQuantity = reserveQuantity;
    }

    public void setPickFailQuantity(int pickFailQuantity) {
        this.pickFailQuantity = pickFailQuantity;
    }
}
