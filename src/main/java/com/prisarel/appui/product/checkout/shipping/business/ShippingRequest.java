/*
 * Request model for changing the bag at the shipping step. It extends BagRemoveRequest with the
 * address, pincode, per-SKU delivery methods and a list of updated products. Every field here
 * starts null until the caller sets it. ShippingMethod is a Parcelable that pairs a SKU with its
 * delivery method and store, writing and reading its three strings in the same order.
 */
package com.prisarel.appui.product.checkout.shipping.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.base.business.BagRemoveRequest;
import com.prisarel.appui.product.checkout.base.business.UpdateProduct;

import java.util.List;

/**
 * A shipping-step bag request: the address or pincode, the delivery method of each SKU, and the
 * products to remove (getProducts) or to update (getUpdateProducts).
 */
public class ShippingRequest extends BagRemoveRequest {
    private String addressId;
    private String pinCode;
    /**
     * One entry per SKU, each a ShippingMethod that pairs the SKU id with its method and optional
     * store.
     */
    private List<ShippingMethod> shippingMethods;
    private List<UpdateProduct> updateProducts;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    public List<UpdateProduct> getUpdateProducts() {
        return updateProducts;
    }

    /**
     * Stores into updateProducts, the list that getUpdateProducts returns. It does not touch
     * anything inherited from BagRemoveRequest.
     */
    public void setProducts(List<UpdateProduct> products) {
        this.updateProducts = products;
    }

    /**
     * How one SKU is delivered: the method name and, for store pickup, the store.
     */
    public static class ShippingMethod implements Parcelable {
        private String skuId;
        private String shippingMethod;
        private String storeId;

        public ShippingMethod(String skuId, String shippingMethod, String storeId) {
            this.skuId = skuId;
            this.shippingMethod = shippingMethod;
            this.storeId = storeId;
        }

        /**
         * Reads skuId, shippingMethod and storeId in the order writeToParcel writes them. Null
         * strings survive, because writeString accepts null.
         */
        protected ShippingMethod(Parcel in) {
            skuId = in.readString();
            shippingMethod = in.readString();
            storeId = in.readString();
        }

        public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
            @Override
            public ShippingMethod createFromParcel(Parcel in) {
                return new ShippingMethod(in);
            }

            @Override
            public ShippingMethod[] newArray(int size) {
                return new ShippingMethod[size];
            }
        };

        /**
         * The order written here must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeString(shippingMethod);
            dest.writeString(storeId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getShippingMethod() {
            return shippingMethod;
        }

        public void setShippingMethod(String shippingMethod) {
            this.shippingMethod = shippingMethod;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
