/*
 * Holds one product line for the same-store invoice. The constructor copies the name, color, size,
 * quantity and images out of a ShippingItemTransform, and the three sizes are set afterwards with
 * the setters. CREATOR rebuilds the object from a parcel with the same eight values.
 */
package com.prisarel.appui.orderconfirm;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingItemTransform;

import java.util.List;

/**
 * A bag item the customer takes away from this store, as the POS invoice dialog lists it: name,
 * color, size, quantity and images, with the card and image sizes in px set by the screen that
 * builds it.
 */
public class SameStoreProduct implements Parcelable {

    private String name;
    private String color;
    private String size;
    /**
     * Stored as text: the constructor turns the selected quantity into a string, so 3 becomes "3".
     */
    private String qty;
    private List<ImageTransform> image;
    private int imageWidth;
    private int imageHeight;
    private int width;

    /**
     * imageWidth, imageHeight and width stay 0 until their setters are called.
     */
    public SameStoreProduct(ShippingItemTransform item) {
        name = item.getProductName();
        color = item.getColor();
        size = item.getSize();
        qty = String.valueOf(item.getSelectedQuantity());
        // The reference that getImages returns is stored directly; no new list is made here.
        image = item.getImages();
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SameStoreProduct(Parcel in) {
        name = in.readString();
        color = in.readString();
        size = in.readString();
        qty = in.readString();
        // createTypedArrayList matches writeTypedList, so a null image list is written and read
        // back as null.
        image = in.createTypedArrayList(ImageTransform.CREATOR);
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        width = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(size);
        dest.writeString(qty);
        dest.writeTypedList(image);
        // The three sizes come after the list, in the same order the Parcel constructor reads
        // them. A change to one method must also be made in the other.
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeInt(width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SameStoreProduct> CREATOR = new Creator<SameStoreProduct>() {
        @Override
        public SameStoreProduct createFromParcel(Parcel in) {
            return new SameStoreProduct(in);
        }

        @Override
        public SameStoreProduct[] newArray(int size) {
            return new SameStoreProduct[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getQty() {
        return qty;
    }

    public List<ImageTransform> getImage() {
        return image;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
