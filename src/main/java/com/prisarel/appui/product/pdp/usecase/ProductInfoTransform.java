/*
 * Parcelable model of one product information section, filled through setters. It writes the
 * title, image, colour and the list of ProductSubInfoTransform blocks. The Parcel constructor
 * reads them back in that order and rebuilds the blocks with their own CREATOR.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One product information section: a title, an image tinted with the section colour, and its
 * description blocks.
 */
public class ProductInfoTransform implements Parcelable {
    private String title;
    private String image;
    /**
     * A plain colour int as the caller set it; it is 0 if never set.
     */
    private int colorCode;
    private List<ProductSubInfoTransform> subInfoVOTransforms;

    public ProductInfoTransform() {
    }

    /**
     * The read order must match writeToParcel: title, image, colour, then the blocks.
     */
    protected ProductInfoTransform(Parcel in) {
        title = in.readString();
        image = in.readString();
        colorCode = in.readInt();
        // A null block list reads back as null. Otherwise each block is rebuilt by
        // ProductSubInfoTransform.CREATOR into a new ArrayList.
        subInfoVOTransforms = in.createTypedArrayList(ProductSubInfoTransform.CREATOR);
    }

    /**
     * Android uses this to rebuild sections. It must stay a public static final field named
     * CREATOR.
     */
    public static final Creator<ProductInfoTransform> CREATOR = new Creator<ProductInfoTransform>() {
        @Override
        public ProductInfoTransform createFromParcel(Parcel in) {
            return new ProductInfoTransform(in);
        }

        @Override
        public ProductInfoTransform[] newArray(int size) {
            return new ProductInfoTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(colorCode);
        // Writes the block count, or -1 for null, and then each block through its own
        // writeToParcel.
        dest.writeTypedList(subInfoVOTransforms);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public List<ProductSubInfoTransform> getSubInfoVOTransforms() {
        return subInfoVOTransforms;
    }

    public void setSubInfoVOTransforms(List<ProductSubInfoTransform> subInfoVOTransforms) {
        this.subInfoVOTransforms = subInfoVOTransforms;
    }
}
