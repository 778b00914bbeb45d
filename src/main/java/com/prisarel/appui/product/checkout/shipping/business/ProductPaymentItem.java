/*
 * Adds a fixed quantity to a shipping method entry so it can be passed on for payment. Its parcel
 * holds the parent's fields followed by the quantity as an int, and the parcel constructor reads
 * them in that same order.
 */
package com.prisarel.appui.product.checkout.shipping.business;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPaymentItem extends ShippingRequest.ShippingMethod implements Parcelable {

    private final int qty;

    public ProductPaymentItem(String skuId, String shippingMethod, String storeId, int qty){
        super(skuId, shippingMethod, storeId);
        this.qty = qty;
    }

    /**
     * super(in) must consume the parent's fields first, so that readInt lands on the quantity
     * written last in writeToParcel.
     */
    protected ProductPaymentItem(Parcel in) {
        super(in);
        qty = in.readInt();
    }

    public static final Creator<ProductPaymentItem> CREATOR = new Creator<ProductPaymentItem>() {
        @Override
        public ProductPaymentItem createFromParcel(Parcel in) {
            return new ProductPaymentItem(in);
        }

        @Override
        public ProductPaymentItem[] newArray(int size) {
            return new ProductPaymentItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(qty);
    }

    public int getQty() {
        return qty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
