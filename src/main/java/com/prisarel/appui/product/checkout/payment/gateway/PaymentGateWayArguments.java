/*
 * Carries the request parameters for a card or bank payment request. Gson fills it from JSON, and
 * it is passed between Android components as a Parcelable. Each field takes a lower-case JSON key
 * as its primary name and also accepts the upper-case field name when reading, so {"surl": x} and
 * {"SUCCESSURL": x} both fill SUCCESSURL, while serialization writes "surl". CONTACT is the only
 * field with a setter; every other field is filled by Gson or by the Parcel constructor and read
 * through its getter. The Parcel constructor and writeToParcel must list the fields in the same
 * order, because a Parcel holds values by position.
 */
package com.prisarel.appui.product.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentGateWayArguments implements Parcelable {

    @SerializedName(alternate = "CONTACT", value = "contact")
    private String CONTACT;
    @SerializedName(alternate = "BANK", value = "bankcode")
    private String BANK;
    @SerializedName(alternate = "CCNAME", value = "ccname")
    private String CCNAME;
    @SerializedName(alternate = "SUCCESSURL", value = "surl")
    private String SUCCESSURL;
    /**
     * ENFORCE is read from and written as "enforce_paymethod", not a key built from the field
     * name.
     */
    @SerializedName(alternate = "ENFORCE", value = "enforce_paymethod")
    private String ENFORCE;
    @SerializedName(alternate = "PHONE", value = "phone")
    private String PHONE;
    @SerializedName(alternate = "ENVIRONMENT", value = "environment")
    private String ENVIRONMENT;
    @SerializedName(alternate = "CCNUM", value = "ccnum")
    private String CCNUM;
    @SerializedName(alternate = "EMAIL", value = "email")
    private String EMAIL;
    @SerializedName(alternate = "TXNID", value = "txnid")
    private String TXNID;
    /**
     * NAME maps to the JSON key "firstname"; only the upper-case alternate "NAME" matches the
     * field name itself.
     */
    @SerializedName(alternate = "NAME", value = "firstname")
    private String NAME;
    @SerializedName(alternate = "HASH", value = "hash")
    private String HASH;
    @SerializedName(alternate = "PAYMENTTYPE", value = "paymenttype")
    private String PAYMENTTYPE;
    @SerializedName(alternate = "FAILEDURL", value = "furl")
    private String FAILEDURL;
    @SerializedName(alternate = "CCEXPM", value = "ccexpmon")
    private String CCEXPM;
    @SerializedName(alternate = "PRODUCT", value = "productinfo")
    private String PRODUCT;
    @SerializedName(alternate = "UDF5", value = "udf5")
    private String UDF5;
    @SerializedName(alternate = "UDF4", value = "udf4")
    private String UDF4;
    @SerializedName(alternate = "UDF3", value = "udf3")
    private String UDF3;
    @SerializedName(alternate = "UDF2", value = "udf2")
    private String UDF2;
    @SerializedName(alternate = "UDF1", value = "udf1")
    private String UDF1;
    @SerializedName(alternate = "CCEXPYR", value = "ccexpyr")
    private String CCEXPYR;
    @SerializedName(alternate = "KEY", value = "key")
    private String KEY;
    @SerializedName(alternate = "CCVV", value = "ccvv")
    private String CCVV;
    @SerializedName(alternate = "AMOUNT", value = "amount")
    private String AMOUNT;
    /**
     * SAVECARD is read from and written as "user_credentials", so its primary JSON key shares
     * nothing with the field name.
     */
    @SerializedName(alternate = "SAVECARD", value = "user_credentials")
    private String SAVECARD;

    public String getCONTACT() {
        return CONTACT;
    }

    public void setCONTACT(String CONTACT) {
        this.CONTACT = CONTACT;
    }

    public String getBANK() {
        return BANK;
    }

    public String getCCNAME() {
        return CCNAME;
    }

    public String getSUCCESSURL() {
        return SUCCESSURL;
    }

    public String getENFORCE() {
        return ENFORCE;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getENVIRONMENT() {
        return ENVIRONMENT;
    }

    public String getCCNUM() {
        return CCNUM;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getTXNID() {
        return TXNID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getHASH() {
        return HASH;
    }

    public String getPAYMENTTYPE() {
        return PAYMENTTYPE;
    }

    public String getFAILEDURL() {
        return FAILEDURL;
    }

    public String getCCEXPM() {
        return CCEXPM;
    }

    public String getPRODUCT() {
        return PRODUCT;
    }

    public String getUDF5() {
        return UDF5;
    }

    public String getUDF4() {
        return UDF4;
    }

    public String getUDF3() {
        return UDF3;
    }

    public String getUDF2() {
        return UDF2;
    }

    public String getUDF1() {
        return UDF1;
    }

    public String getCCEXPYR() {
        return CCEXPYR;
    }

    public String getKEY() {
        return KEY;
    }

    public String getCCVV() {
        return CCVV;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getSAVECARD() {
        return SAVECARD;
    }

    /**
     * Gson can use this no-argument constructor when building the object from JSON; every field
     * starts as null until it is filled.
     */
    public PaymentGateWayArguments() {
    }

    /**
     * Reads the 26 strings in exactly the order writeToParcel wrote them, BANK first and CONTACT
     * last; adding or reordering a field on only one side would shift every later value into the
     * wrong field.
     */
    protected PaymentGateWayArguments(Parcel in) {
        BANK = in.readString();
        CCNAME = in.readString();
        SUCCESSURL = in.readString();
        ENFORCE = in.readString();
        PHONE = in.readString();
        ENVIRONMENT = in.readString();
        CCNUM = in.readString();
        EMAIL = in.readString();
        TXNID = in.readString();
        NAME = in.readString();
        HASH = in.readString();
        PAYMENTTYPE = in.readString();
        FAILEDURL = in.readString();
        CCEXPM = in.readString();
        PRODUCT = in.readString();
        UDF5 = in.readString();
        UDF4 = in.readString();
        UDF3 = in.readString();
        UDF2 = in.readString();
        UDF1 = in.readString();
        CCEXPYR = in.readString();
        KEY = in.readString();
        CCVV = in.readString();
        AMOUNT = in.readString();
        SAVECARD = in.readString();
        // CONTACT is declared first but is read last here, matching its position in writeToParcel.
        CONTACT = in.readString();
    }

    /**
     * Writes each field as a nullable string; a null field comes back as null, because writeString
     * and readString both carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BANK);
        dest.writeString(CCNAME);
        dest.writeString(SUCCESSURL);
        dest.writeString(ENFORCE);
        dest.writeString(PHONE);
        dest.writeString(ENVIRONMENT);
        dest.writeString(CCNUM);
        dest.writeString(EMAIL);
        dest.writeString(TXNID);
        dest.writeString(NAME);
        dest.writeString(HASH);
        dest.writeString(PAYMENTTYPE);
        dest.writeString(FAILEDURL);
        dest.writeString(CCEXPM);
        dest.writeString(PRODUCT);
        dest.writeString(UDF5);
        dest.writeString(UDF4);
        dest.writeString(UDF3);
        dest.writeString(UDF2);
        dest.writeString(UDF1);
        dest.writeString(CCEXPYR);
        dest.writeString(KEY);
        dest.writeString(CCVV);
        dest.writeString(AMOUNT);
        dest.writeString(SAVECARD);
        dest.writeString(CONTACT);
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel through the
     * protected constructor, and to allocate typed arrays.
     */
    public static final Creator<PaymentGateWayArguments> CREATOR = new Creator<PaymentGateWayArguments>() {
        @Override
        public PaymentGateWayArguments createFromParcel(Parcel in) {
            return new PaymentGateWayArguments(in);
        }

        @Override
        public PaymentGateWayArguments[] newArray(int size) {
            return new PaymentGateWayArguments[size];
        }
    };
}
