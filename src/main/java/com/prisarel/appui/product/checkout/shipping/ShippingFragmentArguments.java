/*
 * Passes an optional shipping method to the shipping component as Parcelable arguments, adding one
 * field to what BaseComponentArguments already writes.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class ShippingFragmentArguments extends BaseComponentArguments {

    /**
     * Android uses this CREATOR to rebuild the arguments from a parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<ShippingFragmentArguments> CREATOR = new Parcelable.Creator<ShippingFragmentArguments>() {
        @Override
        public ShippingFragmentArguments createFromParcel(Parcel source) {
            return new ShippingFragmentArguments(source);
        }

        @Override
        public ShippingFragmentArguments[] newArray(int size) {
            return new ShippingFragmentArguments[size];
        }
    };
    private ShippingRequest.ShippingMethod shippingMethod;

    public ShippingFragmentArguments(ShippingRequest.ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    protected ShippingFragmentArguments(Parcel in) {
        // Reads must follow the write order in writeToParcel: parent fields first, then the
        // shipping method.
        super(in);
        this.shippingMethod = in.readParcelable(ShippingRequest.ShippingMethod.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null method is written as a null marker and read back as null, so hasShippingOption
        // stays false after a round trip.
        dest.writeParcelable(this.shippingMethod, flags);
    }

    public boolean hasShippingOption() {
        return shippingMethod != null;
    }

    public ShippingRequest.ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(ShippingRequest.ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written.
        return 0;
    }
}
