/*
 * Parcelable checkout arguments that add an optional ShippingRequest.ShippingMethod to the base
 * checkout arguments and carry it between screens.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.os.Parcel;

import com.prisarel.appui.product.checkout.BaseCheckoutActivityArguments;
import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;

public class ShippingActivityArguments extends BaseCheckoutActivityArguments {

    /**
     * May be null; hasShippingMethod reports whether one was given.
     */
    private final ShippingRequest.ShippingMethod shippingMethod;

    public ShippingActivityArguments(int newStatus, ShippingRequest.ShippingMethod shippingMethod) {
        super(newStatus);
        this.shippingMethod = shippingMethod;
    }

    protected ShippingActivityArguments(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: the base fields first, then the shipping
        // method.
        shippingMethod = in.readParcelable(ShippingRequest.ShippingMethod.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the base write so that the Parcel constructor reads the fields back in
        // the same order.
        dest.writeParcelable(shippingMethod, flags);
    }

    public static final Creator<ShippingActivityArguments> CREATOR = new Creator<ShippingActivityArguments>() {
        @Override
        public ShippingActivityArguments createFromParcel(Parcel in) {
            return new ShippingActivityArguments(in);
        }

        @Override
        public ShippingActivityArguments[] newArray(int size) {
            return new ShippingActivityArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ShippingRequest.ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public boolean hasShippingMethod() {
        // True only when a shipping method was given at construction or read from the parcel.
        return shippingMethod != null;
    }
}
