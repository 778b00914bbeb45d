/*
 * Carries the checkout inputs to the payment-option screen as a Parcelable. Final fields come from
 * the constructor: overview, pin code, address id, the pickup and save-payment flags, email and
 * phone. Items, payment method params, tracking arguments and same-store products are set
 * afterwards through setters. writeToParcel and the Parcel constructor must use the same fields in
 * the same order, because Parcel values are read by position.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.analyticslib.analytics.EcommerceTrackingArguments;
import com.prisarel.appui.orderconfirm.SameStoreProduct;
import com.prisarel.appui.product.checkout.base.business.Overview;
import com.prisarel.appui.product.checkout.shipping.business.ProductPaymentItem;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionFragmentArguments extends BaseComponentArguments {
    private final Overview overview;
    private final String pinCode;
    private final String addressId;
    private final boolean storePickUp;
    private final boolean savePaymentOption;
    private final String email;
    private final String phone;
    /**
     * Null until setItems runs. A null list is written as null and read back as null.
     */
    private ArrayList<ProductPaymentItem> items;
    private PaymentMethodParams paymentMethodParams;
    private EcommerceTrackingArguments ecommerceTrackingArguments;
    private String city;
    private String state;
    private List<SameStoreProduct> sameStoreProducts;
    private boolean isRedirectedFromError = false;


    /**
     * Sets only the final fields; the list and Parcelable fields stay null until their setters
     * run.
     */
    public PaymentOptionFragmentArguments(Overview overview, String pinCode, String addressId, boolean storePickUp, boolean savePaymentOption, String email, String phone) {
        this.overview = overview;
        this.pinCode = pinCode;
        this.addressId = addressId;
        this.storePickUp = storePickUp;
        this.savePaymentOption = savePaymentOption;
        this.email = email;
        this.phone = phone;
    }

    public Overview getOverview() {
        return overview;
    }

    public String getPinCode() {
        return pinCode;
    }

    public ArrayList<ProductPaymentItem> getItems() {
        return items;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setItems(ArrayList<ProductPaymentItem> items) {
        this.items = items;
    }

    public boolean isStorePickUp() {
        return storePickUp;
    }

    public PaymentMethodParams getPaymentMethodParams() {
        return paymentMethodParams;
    }

    public void setPaymentMethodParams(PaymentMethodParams paymentMethodParams) {
        this.paymentMethodParams = paymentMethodParams;
    }

    public EcommerceTrackingArguments getEcommerceTrackingArguments() {
        return ecommerceTrackingArguments;
    }

    public void setEcommerceTrackingArguments(EcommerceTrackingArguments ecommerceTrackingArguments) {
        this.ecommerceTrackingArguments = ecommerceTrackingArguments;
    }

    /**
     * Reads in exactly the order writeToParcel writes: overview, pin code, address id, items,
     * pickup flag, payment params, tracking, save flag, email, phone, same-store products. A new
     * field must go in at the same position in both methods, or every later field reads the wrong
     * data.
     */
    protected PaymentOptionFragmentArguments(Parcel in) {
        overview = in.readParcelable(Overview.class.getClassLoader());
        pinCode = in.readString();
        addressId = in.readString();
        // Gives a new ArrayList of items, or null when null was written.
        items = in.createTypedArrayList(ProductPaymentItem.CREATOR);
        // Booleans travel as one byte. 1 is written for true, and any non-zero byte reads back as
        // true.
        storePickUp = in.readByte() != 0;
        paymentMethodParams = in.readParcelable(PaymentMethodParams.class.getClassLoader());
        ecommerceTrackingArguments = in.readParcelable(EcommerceTrackingArguments.class.getClassLoader());
        savePaymentOption = in.readByte() != 0;
        email = in.readString();
        phone = in.readString();
        // Comes back as an ArrayList (or null), whatever List type was set before writing.
        sameStoreProducts = in.createTypedArrayList(SameStoreProduct.CREATOR);
    }

    /**
     * Android finds this static field by name when rebuilding the arguments from a Parcel.
     */
    public static final Parcelable.Creator<PaymentOptionFragmentArguments> CREATOR = new Parcelable.Creator<PaymentOptionFragmentArguments>() {
        @Override
        public PaymentOptionFragmentArguments createFromParcel(Parcel in) {
            return new PaymentOptionFragmentArguments(in);
        }

        @Override
        public PaymentOptionFragmentArguments[] newArray(int size) {
            return new PaymentOptionFragmentArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, which is why the reading side passes a
        // class loader for each Parcelable field.
        dest.writeParcelable(overview, flags);
        dest.writeString(pinCode);
        dest.writeString(addressId);
        dest.writeTypedList(items);
        dest.writeByte((byte) (storePickUp ? 1 : 0));
        dest.writeParcelable(paymentMethodParams, flags);
        dest.writeParcelable(ecommerceTrackingArguments, flags);
        dest.writeByte((byte) (savePaymentOption ? 1 : 0));
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeTypedList(sameStoreProducts);
    }

    public boolean isSavePaymentOption() {
        return savePaymentOption;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public boolean hasPhone() {
        // Null and "" both give false; " " gives true, since nothing is trimmed.
        return phone != null && !phone.isEmpty();
    }

    public boolean hasEmail() {
        return email != null && !email.isEmpty();
    }

    public List<SameStoreProduct> getSameStoreProducts() {
        return sameStoreProducts;
    }

    public void setSameStoreProducts(List<SameStoreProduct> sameStoreProducts) {
        this.sameStoreProducts = sameStoreProducts;
    }
}
