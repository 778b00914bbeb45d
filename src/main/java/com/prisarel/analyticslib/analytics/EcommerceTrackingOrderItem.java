/*
 * Holds one purchased order line for ecommerce tracking and carries it between Android components
 * as a Parcelable. The full constructor sets every field, while the Parcel constructor and
 * writeToParcel rebuild and flatten all of them except deliveryDetails, in one shared fixed order.
 * NowAnalytics reads the package-private fields directly, not through getters, when it builds the
 * per-item bundles of a purchase event.
 */
package com.prisarel.analyticslib.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class EcommerceTrackingOrderItem implements Parcelable {
    /**
     * Fields are package-private so NowAnalytics in the same package can read them without
     * getters; only skuId, qty, brandName and price have accessors.
     */
    String skuId;
    String size;
    int qty;
    String brandName;
    double price;
    String shippingMethod;
    String productName;
    String styleId;
    double discount;
    double mrp;
    String gender;
    double discountInPercentage;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Stores the argument named quantity into qty; nothing checks that it is positive.
     */
    public void setQty(int quantity) {
        this.qty = quantity;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Rebuilds items through the protected Parcel constructor, so any change to the field order
     * there must be mirrored in writeToParcel.
     */
    public static final Creator<EcommerceTrackingOrderItem> CREATOR = new Creator<EcommerceTrackingOrderItem>() {
        @Override
        public EcommerceTrackingOrderItem createFromParcel(Parcel in) {
            return new EcommerceTrackingOrderItem(in);
        }

        @Override
        public EcommerceTrackingOrderItem[] newArray(int size) {
            return new EcommerceTrackingOrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, ints and doubles, with no file
        // descriptors.
        return 0;
    }

    /**
     * The deliveryDetails map is stored by reference, so later changes by the caller show through
     * this item until it is parcelled, after which the copy has none.
     */
    public EcommerceTrackingOrderItem(String skuId, String size, int qty, String brandName, double price, String shippingMethod, String productName, String styleId, double discount, double mrp, String gender, double discountInPercentage, HashMap<String, Object> deliveryDetails, String pcmArticleType,
                                      int samestorepickup, int sdd, int standard, int storepickup, int ndd, int hyperLocal) {
        this.skuId = skuId;
        this.size = size;
        this.qty = qty;
        this.brandName = brandName;
        this.price = price;
        this.shippingMethod = shippingMethod;
        this.productName = productName;
        this.styleId = styleId;
        this.discount = discount;
        this.mrp = mrp;
        this.gender = gender;
        this.discountInPercentage = discountInPercentage;
        this.deliveryDetails = deliveryDetails;
        this.pcmArticleType = pcmArticleType;
        this.samestorepickup = samestorepickup;
        this.sdd = sdd;
        this.standard = standard;
        this.storepickup = storepickup;
        this.ndd = ndd;
        this.hyperLocal = hyperLocal;
    }

    /**
     * Reads must follow exactly the order used in writeToParcel; reading one field out of place
     * shifts every later value. deliveryDetails is never read, so an unparcelled item has it null.
     */
    protected EcommerceTrackingOrderItem(Parcel in) {
        skuId = in.readString();
        size = in.readString();
        qty = in.readInt();
        brandName = in.readString();
        price = in.readDouble();
        shippingMethod = in.readString();
        productName = in.readString();
        styleId = in.readString();
        discount = in.readDouble();
        mrp = in.readDouble();
        gender = in.readString();
        discountInPercentage = in.readDouble();
        pcmArticleType = in.readString();
        samestorepickup = in.readInt();
        sdd = in.readInt();
        standard = in.readInt();
        storepickup = in.readInt();
        ndd = in.readInt();
        hyperLocal = in.readInt();
    }

    /**
     * pcmArticleType is written straight after discountInPercentage because deliveryDetails is
     * skipped; the six delivery ints follow in the same order the constructor takes them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeString(size);
        dest.writeInt(qty);
        dest.writeString(brandName);
        dest.writeDouble(price);
        dest.writeString(shippingMethod);
        dest.writeString(productName);
        dest.writeString(styleId);
        dest.writeDouble(discount);
        dest.writeDouble(mrp);
        dest.writeString(gender);
        dest.writeDouble(discountInPercentage);
        dest.writeString(pcmArticleType);
        dest.writeInt(samestorepickup);
        dest.writeInt(sdd);
        dest.writeInt(standard);
        dest.writeInt(storepickup);
        dest.writeInt(ndd);
        dest.writeInt(hyperLocal);
    }

    /**
     * Only the full constructor sets deliveryDetails: its values need not be parcelable, so it is
     * not parcelled. The fields after it are.
     */
    HashMap<String,Object> deliveryDetails;

    /**
     * NowAnalytics sends this as the item_category2 parameter.
     */
    String pcmArticleType;

    /**
     * These ints are copied into the item bundle under their own field names; the shown code
     * places no range on them.
     */
    int samestorepickup;
    int sdd;
    int standard;
    int storepickup;
    int ndd;
    int hyperLocal;
}
