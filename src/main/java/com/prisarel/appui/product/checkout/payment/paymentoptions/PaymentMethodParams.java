/*
 * Carries the payment options request inputs between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep one order: types, amount, products as a JSON
 * string, loyalty, three flags as bytes, then the coupon code. Products are turned into JSON by
 * Gson on write and parsed back on read, so they arrive rebuilt from their serialized fields. Only
 * proceedWithoutCoupon can change after construction.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.shipping.business.Loyalty;
import com.prisarel.appui.product.checkout.shipping.business.ShippingItemAbstract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * What the payment options call is asked for: the payment types, the amount, the bag products and
 * loyalty, and the coupon. The products are plain response models, so they travel through a
 * Parcel as JSON.
 */
public class PaymentMethodParams implements Parcelable {
    private final String[] paymentTypes;
    private final float amount;
    /**
     * Sent through the Parcel as JSON, so anything Gson does not serialize in these items does not
     * survive the trip.
     */
    private final List<ShippingItemAbstract> products;
    private final Loyalty loyalty;
    private final boolean isPromotionPaymentConstraintSupported;
    private final boolean isPromotionWithPaymentConstraintApplied;
    /**
     * The only mutable field; it is changed through setProceedWithoutCoupon.
     */
    private boolean proceedWithoutCoupon;
    private final String couponCode;

    public PaymentMethodParams(String[] paymentTypes, float amount, List<ShippingItemAbstract> products, Loyalty loyalty, boolean isPromotionPaymentConstraintSupported, boolean isPromotionWithPaymentConstraintApplied, boolean proceedWithoutCoupon, String couponCode) {
        this.paymentTypes = paymentTypes;
        this.amount = amount;
        this.products = products;
        this.loyalty = loyalty;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
        this.isPromotionWithPaymentConstraintApplied = isPromotionWithPaymentConstraintApplied;
        this.proceedWithoutCoupon = proceedWithoutCoupon;
        this.couponCode = couponCode;
    }

    protected PaymentMethodParams(Parcel in) {
        paymentTypes = in.createStringArray();
        amount = in.readFloat();
        // A null list is written by Gson as "null" and parsed back as null, so a missing product
        // list stays null.
        products = new Gson().fromJson(in.readString(), new TypeToken<List<ShippingItemAbstract>>() {
        }.getType());
        // Loyalty's class loader lets the Parcel find its creator. A null loyalty is written and
        // read back as null.
        loyalty = in.readParcelable(Loyalty.class.getClassLoader());
        // Each flag takes one byte, 1 for true and 0 for false, and the flags are read in the
        // order they were written.
        isPromotionPaymentConstraintSupported = in.readByte() != 0;
        isPromotionWithPaymentConstraintApplied = in.readByte() != 0;
        proceedWithoutCoupon = in.readByte() != 0;
        couponCode = in.readString();
    }

    /**
     * Android uses this to rebuild instances. It must stay a public static final field named
     * CREATOR.
     */
    public static final Creator<PaymentMethodParams> CREATOR = new Creator<PaymentMethodParams>() {
        @Override
        public PaymentMethodParams createFromParcel(Parcel in) {
            return new PaymentMethodParams(in);
        }

        @Override
        public PaymentMethodParams[] newArray(int size) {
            return new PaymentMethodParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(paymentTypes);
        dest.writeFloat(amount);
        // This JSON string is what the Parcel constructor parses back into the product list.
        dest.writeString(new Gson().toJson(products));
        dest.writeParcelable(loyalty, flags);
        dest.writeByte((byte) (isPromotionPaymentConstraintSupported ? 1 : 0));
        dest.writeByte((byte) (isPromotionWithPaymentConstraintApplied ? 1 : 0));
        dest.writeByte((byte) (proceedWithoutCoupon ? 1 : 0));
        dest.writeString(couponCode);
    }

    public String[] getPaymentTypes() {
        return paymentTypes;
    }

    public float getAmount() {
        return amount;
    }

    public List<ShippingItemAbstract> getProducts() {
        return products;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public boolean isProceedWithoutCoupon() {
        return proceedWithoutCoupon;
    }

    public void setProceedWithoutCoupon(boolean proceedWithoutCoupon) {
        this.proceedWithoutCoupon = proceedWithoutCoupon;
    }
}
