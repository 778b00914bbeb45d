/*
 * Product details shown on the inventory screen, usable as a list item through IViewType and
 * passable between components as a Parcelable. Fields are filled from JSON, where brandStyleId
 * comes from the "brandstyleid" key. InventoryMapper later rewrites value and images, formatting
 * the price and building images from imageUrl. Parceling writes the strings and then the image
 * list in one fixed order, which the Parcel constructor mirrors.
 */
package com.prisarel.storeapp.inventory.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.daldelia.arvind.adapter.IViewType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product implements Parcelable, IViewType {
    /**
     * After mapping, value holds the price as currency-formatted text, not a number.
     */
    protected String productName, brandName, color, size, value, ean;

    /**
     * Source URL that InventoryMapper turns into the images list.
     */
    protected String imageUrl;

    @SerializedName("brandstyleid")
    protected String brandStyleId;

    List<ImageTransform> images;

    public Product(){}

    /**
     * Field order must match writeToParcel exactly: brandName before productName, then color,
     * size, value, ean, brandStyleId and the image list.
     */
    protected Product(Parcel in) {
        brandName = in.readString();
        productName = in.readString();
        color = in.readString();
        size = in.readString();
        value = in.readString();
        ean = in.readString();
        brandStyleId = in.readString();
        images = in.readArrayList(ImageTransform.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(brandName);
        parcel.writeString(productName);
        parcel.writeString(color);
        parcel.writeString(size);
        parcel.writeString(value);
        parcel.writeString(ean);
        parcel.writeString(brandStyleId);
        parcel.writeList(images);
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int getViewType() {
        // Every product returns the same constant, so all products share one view type in an
        // adapter.
        return 7;
    }

    @Override
    public void setType(int i) {

    }

    public String getValue() {
        return value;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandStyleId() {
        return brandStyleId;
    }

    public String getColor() {
        return color;
    }

    public String getEan() {
        return ean;
    }

    public String getProductName() {
        return productName;
    }

    public String getSize() {
        return size;
    }

    public void setValue(String value){
        this.value = value;
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public boolean hasImage(){
        return this.images != null && this.images.size() > 0;
    }

    public List<ImageTransform> getImages() {
        return images;
    }

    public void setImages(List<ImageTransform> images) {
        this.images = images;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandStyleId(String brandStyleId) {
        this.brandStyleId = brandStyleId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
