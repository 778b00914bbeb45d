/*
 * Models the payment-options response, in which the base response wraps a Data holding the payment
 * options, the current month and year, and loyalty details. Each PaymentOptions entry describes
 * one payment type with its pricing details, eligible gateways, card types and supported options.
 * Bank is a supported option that carries bank details and can be passed between Android
 * components as a Parcelable.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PricingOverallPaymentDetails;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;
import com.prisarel.appui.product.checkout.shipping.business.Loyalty;
import com.daldelia.arvind.business.models.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class PaymentOptionResponseNew extends BaseResponseModel<PaymentOptionResponseNew.Data> {
    public static class PaymentOptions {

        public String description;
        public PricingOverallPaymentDetails paymentDetails;
        public String[] eligiblePGList;
        public String type;
        public String displayValue;
        public int id;
        public String paymentTypeCode;
        public String requestedPG;
        public HashMap<String, HashMap<String, String>> cardType;

        /**
         * Gson fills this list from either the "supportedOption" key or the "supportedOptions"
         * key, and writes it back as "supportedOption".
         */
        @SerializedName(alternate = {"supportedOptions"}, value = "supportedOption")
        public List<SupportedOption> supportedOptions;

    }

    public static class Data {
        public List<PaymentOptions> paymentOptions;
        public int currentMonth;
        public int currentYear;
        public Loyalty loyalty;
    }

    /**
     * Extends SupportedOption with a bank code, name, favourite flag, id, image URL and package
     * name, all stored in a Parcel after the superclass's own data.
     */
    public static class Bank extends SupportedOption implements Parcelable {
        private String bankCode;
        private String bankName;
        private boolean favourite;
        private int id;
        private String imageUrl;
        /**
         * Starts as null and stays null through a Parcel round trip if it is never set.
         */
        private String upiPackage = null;

        public Bank() {
        }

        /**
         * super(in) must come first so the superclass reads its values before the bank fields, in
         * the order writeToParcel wrote them.
         */
        protected Bank(Parcel in) {
            super(in);
            bankCode = in.readString();
            bankName = in.readString();
            // favourite travels as one byte, 1 for true, and any non-zero byte reads back as true.
            favourite = in.readByte() != 0;
            id = in.readInt();
            imageUrl = in.readString();
            upiPackage = in.readString();
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Android uses this CREATOR to rebuild Bank instances from a Parcel through the protected
         * constructor.
         */
        public static final Creator<Bank> CREATOR = new Creator<Bank>() {
            @Override
            public Bank createFromParcel(Parcel in) {
                return new Bank(in);
            }

            @Override
            public Bank[] newArray(int size) {
                return new Bank[size];
            }
        };

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public boolean isFavourite() {
            return favourite;
        }

        public int getId() {
            return id;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeString(bankCode);
            parcel.writeString(bankName);
            parcel.writeByte((byte) (favourite ? 1 : 0));
            parcel.writeInt(id);
            parcel.writeString(imageUrl);
            parcel.writeString(upiPackage);
        }

        public String getUpiPackage() {
            return upiPackage;
        }

        public void setUpiPackage(String upiPackage) {
            this.upiPackage = upiPackage;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
