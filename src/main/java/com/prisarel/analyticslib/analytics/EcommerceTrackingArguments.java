/*
 * Carries one purchase for analytics and lets it cross between Android components as a Parcelable.
 * The public constructor fills every field except source, which stays null until setSource is
 * called. The Parcel constructor and writeToParcel must handle the fields in the same order, and
 * CREATOR is what the platform calls to rebuild an instance.
 */
package com.prisarel.analyticslib.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a purchase event reports: the order, its amounts, the coupon, the source (the store) and
 * the items bought.
 */
public class EcommerceTrackingArguments implements Parcelable {

    private String orderId;
    private float orderAmount;
    private float tax;
    private float shipping;
    private String coupon;
    private String source;
    private ArrayList<EcommerceTrackingOrderItem> items;

    /**
     * source is not a parameter here, so it has to be set afterwards with setSource.
     */
    public EcommerceTrackingArguments(String orderId, float orderAmount, float tax, float shipping, String coupon,
                                      ArrayList<EcommerceTrackingOrderItem> items) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.tax = tax;
        this.shipping = shipping;
        this.coupon = coupon;
        this.items = items;
    }

    /**
     * Reads in exactly the order writeToParcel writes: orderId, the three floats, coupon, source,
     * then the items list. A new field must go at the same spot in both methods, or every later
     * value is read from the wrong bytes.
     */
    protected EcommerceTrackingArguments(Parcel in) {
        orderId = in.readString();
        orderAmount = in.readFloat();
        tax = in.readFloat();
        shipping = in.readFloat();
        coupon = in.readString();
        source = in.readString();
        items = in.createTypedArrayList(EcommerceTrackingOrderItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeFloat(orderAmount);
        dest.writeFloat(tax);
        dest.writeFloat(shipping);
        dest.writeString(coupon);
        dest.writeString(source);
        // Each item is written through its own writeToParcel and read back with
        // EcommerceTrackingOrderItem.CREATOR.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<EcommerceTrackingArguments> CREATOR = new Creator<EcommerceTrackingArguments>() {
        @Override
        public EcommerceTrackingArguments createFromParcel(Parcel in) {
            return new EcommerceTrackingArguments(in);
        }

        @Override
        public EcommerceTrackingArguments[] newArray(int size) {
            return new EcommerceTrackingArguments[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public float getTax() {
        return tax;
    }

    public float getShipping() {
        return shipping;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show in this object.
     */
    public List<EcommerceTrackingOrderItem> getItems() {
        return items;
    }
}
