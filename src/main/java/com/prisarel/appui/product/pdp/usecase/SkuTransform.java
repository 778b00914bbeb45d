/*
 * Display model for one SKU: size label, id, stock and selection flags, quantity limits, the
 * quantity choices with the currently selected one, and prepared price text. SkuMapper fills it,
 * and QuantityMapper supplies its quantities and selected quantity. It is Parcelable, but only
 * part of that state crosses a parcel.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import java.util.List;

public class SkuTransform implements Parcelable {

    public static final Creator<SkuTransform> CREATOR = new Creator<SkuTransform>() {
        @Override
        public SkuTransform createFromParcel(Parcel in) {
            return new SkuTransform(in);
        }

        @Override
        public SkuTransform[] newArray(int size) {
            return new SkuTransform[size];
        }
    };
    /**
     * size and skuId start empty rather than null for instances built with the no-arg constructor.
     */
    private String size = "";
    private String skuId = "";
    private boolean inStock;
    private boolean isSelected;
    private int maxQuantityDisplayed;
    private int sellableQuantity;
    private List<QuantityTransform> quantities;
    private QuantityTransform selectedQuantity;
    private int quantityIndex = 0;
    private SpannableStringBuilder priceSpannable;

    /**
     * Reads size, id, the two flags as bytes, then the two counts, matching writeToParcel. After
     * unparceling, quantities, the selected quantity and the price text are null, and
     * quantityIndex is back to 0.
     */
    protected SkuTransform(Parcel in) {
        size = in.readString();
        skuId = in.readString();
        inStock = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        maxQuantityDisplayed = in.readInt();
        sellableQuantity = in.readInt();
    }

    public SkuTransform() {}
    ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(size);
        dest.writeString(skuId);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (inStock ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(maxQuantityDisplayed);
        dest.writeInt(sellableQuantity);
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public int getMaxQuantityDisplayed() {
        return maxQuantityDisplayed;
    }

    public void setMaxQuantityDisplayed(int maxQuantityDisplayed) {
        this.maxQuantityDisplayed = maxQuantityDisplayed;
    }

    public int getSellableQuantity() {
        return sellableQuantity;
    }

    public void setSellableQuantity(int sellableQuantity) {
        this.sellableQuantity = sellableQuantity;
    }

    public List<QuantityTransform> getQuantities() {
        return quantities;
    }

    public void setQuantities(List<QuantityTransform> quantities) {
        this.quantities = quantities;
    }

    public QuantityTransform getSelectedQuantity() {
        return selectedQuantity;
    }

    /**
     * Keeps at most one choice flagged through this setter by unflagging the previous one before
     * replacing it. The new choice's own flag is not set here, so callers such as QuantityMapper
     * set it first.
     */
    public void setSelectedQuantity(QuantityTransform selectedQuantity) {
        if (this.selectedQuantity != null) {
            this.selectedQuantity.setSelected(false);
        }
        this.selectedQuantity = selectedQuantity;
    }

    public int getQuantityIndex() {
        return quantityIndex;
    }

    /**
     * Zero-based position in the quantities list, so index 0 selects quantity 1.
     */
    public void setQuantityIndex(int index) {
        quantityIndex = index;
    }

    public SpannableStringBuilder getPriceSpannable() {
        return priceSpannable;
    }

    public void setPriceSpannable(SpannableStringBuilder priceSpannable) {
        this.priceSpannable = priceSpannable;
    }
}
