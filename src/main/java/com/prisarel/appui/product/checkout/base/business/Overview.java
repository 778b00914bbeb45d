/*
 * Holds the bag's money totals, coupon state and extra charges as public fields, and implements
 * Parcelable so an instance can be written to and rebuilt from an Android Parcel. writeToParcel
 * and the Parcel constructor must handle the same fields, in the same order and with the same
 * types, because a Parcel carries no field names. The CREATOR field is what Android uses to call
 * that constructor.
 */
package com.prisarel.appui.product.checkout.base.business;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Overview implements Parcelable {
    public float subtotal;
    public double discounts;
    public float tax;
    public float shippingCost;
    public float nnnowCash;
    public float total;
    public float netAmount;
    public String couponCode;
    public String invalidCouponReason;
    public String invalidReasonMessage;
    public boolean isCouponApplied;
    public double storePickDiscount;
    public double totalAppliedStorePickIncentive;
    public double CODCharges;
    public double loyaltyVal;
    public boolean isPromotionWithPaymentConstraintApplied;

    public Overview() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side without the other shifts every later read onto the wrong bytes.
     */
    protected Overview(Parcel in) {
        subtotal = in.readFloat();
        // discounts is a double between floats, so readDouble here must line up with writeDouble
        // at the same position.
        discounts = in.readDouble();
        tax = in.readFloat();
        shippingCost = in.readFloat();
        nnnowCash = in.readFloat();
        total = in.readFloat();
        netAmount = in.readFloat();

        // Parcel string reads return null when null was written, so the three coupon strings may
        // be null after unparcelling.
        couponCode = in.readString();
        invalidCouponReason = in.readString();
        invalidReasonMessage = in.readString();
        // Booleans travel as one byte of 1 or 0; any nonzero byte reads back as true.
        isCouponApplied = in.readByte() != 0;
        storePickDiscount = in.readDouble();
        totalAppliedStorePickIncentive = in.readDouble();
        CODCharges = in.readDouble();
        loyaltyVal = in.readDouble();
        isPromotionWithPaymentConstraintApplied = in.readByte() != 0;
    }


    /**
     * Static CREATOR is required by the Parcelable contract; Android uses it to rebuild instances
     * and to allocate typed arrays of them.
     */
    public static final Creator<Overview> CREATOR = new Creator<Overview>() {
        @Override
        public Overview createFromParcel(Parcel in) {
            return new Overview(in);
        }

        @Override
        public Overview[] newArray(int size) {
            return new Overview[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeFloat(subtotal);
        dest.writeDouble(discounts);
        dest.writeFloat(tax);
        dest.writeFloat(shippingCost);
        dest.writeFloat(nnnowCash);
        dest.writeFloat(total);
        dest.writeFloat(netAmount);
        dest.writeString(couponCode);
        dest.writeString(invalidCouponReason);
        dest.writeString(invalidReasonMessage);
        // Encodes the flag as 1 or 0 to match the byte read in the Parcel constructor.
        dest.writeByte((byte) (isCouponApplied ? 1 : 0));
        dest.writeDouble(storePickDiscount);
        dest.writeDouble(totalAppliedStorePickIncentive);
        dest.writeDouble(CODCharges);
        dest.writeDouble(loyaltyVal);
        dest.writeByte((byte) (isPromotionWithPaymentConstraintApplied ? 1 : 0));
    }
}
