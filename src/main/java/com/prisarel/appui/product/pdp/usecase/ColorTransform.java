/*
 * Carries one color option of a product style for the product screen: its code, status, name and
 * image, the SKUs offered in that color, and the SKU chosen as the selected size. It is Parcelable
 * so it can travel in a Bundle or Intent. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and the nested SKUs go through SkuTransform's own parceling.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ColorTransform implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<ColorTransform> CREATOR = new Creator<ColorTransform>() {
        @Override
        public ColorTransform createFromParcel(Parcel in) {
            return new ColorTransform(in);
        }

        @Override
        public ColorTransform[] newArray(int size) {
            return new ColorTransform[size];
        }
    };
    private int colorCode;
    private int status;
    private String styleId;
    private String colorName;
    private String colorImage;
    private List<SkuTransform> skus;
    private SkuTransform selectedSize;
    /**
     * Unlike the other fields it is public, but it is still parceled, between colorImage and the
     * SKU list.
     */
    public int swatchImageVisibility;

    /**
     * The read order must match writeToParcel: two ints, three strings, the visibility int, the
     * typed SKU list, then the selected SKU. Reordering either side shifts every value read after
     * the change.
     */
    protected ColorTransform(Parcel in) {
        colorCode = in.readInt();
        status = in.readInt();
        styleId = in.readString();
        colorName = in.readString();
        colorImage = in.readString();
        swatchImageVisibility = in.readInt();
        skus = in.createTypedArrayList(SkuTransform.CREATOR);
        selectedSize = in.readParcelable(SkuTransform.class.getClassLoader());
    }

    public ColorTransform() {}
    ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(colorCode);
        dest.writeInt(status);
        dest.writeString(styleId);
        dest.writeString(colorName);
        dest.writeString(colorImage);
        dest.writeInt(swatchImageVisibility);
        dest.writeTypedList(skus);
        dest.writeParcelable(selectedSize, flags);
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorImage() {
        return colorImage;
    }

    public void setColorImage(String colorImage) {
        this.colorImage = colorImage;
    }

    public List<SkuTransform> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuTransform> skus) {
        this.skus = skus;
    }

    public SkuTransform getSelectedSize() {
        return selectedSize;
    }

    /**
     * Expects skus to have been set. Two or more entries give true, so a single-entry or empty
     * list gives false.
     */
    public boolean hasMultipleSkus() {
        return skus.size() > 1;
    }

    public void setSelectedSize(SkuTransform selectedSize) {
        this.selectedSize = selectedSize;
    }
}
