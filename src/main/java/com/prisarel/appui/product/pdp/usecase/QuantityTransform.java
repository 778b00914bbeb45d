/*
 * Parcelable value for one quantity choice: its number, its display text, a maximum field, and a
 * selected flag that SkuTransform clears when another choice replaces it.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.os.Parcel;
import android.os.Parcelable;

public class QuantityTransform implements Parcelable {

    public static final Creator<QuantityTransform> CREATOR = new Creator<QuantityTransform>() {
        @Override
        public QuantityTransform createFromParcel(Parcel in) {
            return new QuantityTransform(in);
        }

        @Override
        public QuantityTransform[] newArray(int size) {
            return new QuantityTransform[size];
        }
    };
    /**
     * Set only through setMaximum; QuantityMapper leaves it at 0.
     */
    private int maximum;
    private String quantityText;
    private int quantity;
    private boolean selected;

    /**
     * Only maximum, text and quantity cross the parcel, in that order. The selected flag is not
     * written, so an unparceled instance reports false.
     */
    protected QuantityTransform(Parcel in) {
        maximum = in.readInt();
        quantityText = in.readString();
        quantity = in.readInt();
    }

    public QuantityTransform() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maximum);
        dest.writeString(quantityText);
        dest.writeInt(quantity);
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setQuantityText(String quantityText) {
        this.quantityText = quantityText;
    }

    public void setQuantity(int quantity){
        this.quantity = quantity;
    }

    public String getQuantityText() {
        return quantityText;
    }

    public int getQuantity(){
        return quantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
