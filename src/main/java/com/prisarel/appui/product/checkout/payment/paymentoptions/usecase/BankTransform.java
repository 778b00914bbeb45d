/*
 * Parcelable row model for the bank list, filled through setters after the empty constructor.
 * writeToParcel and the Parcel constructor keep one order: type, name, code, payment item type,
 * favorite, id, selected. The two booleans travel as single bytes, 1 or 0.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the bank list: a header (type 1 or 3) or a bank (type 2, or 4 for Pine Labs).
 */
public class BankTransform implements Parcelable {
    private int type;
    private String bankName;
    private String bankCode;
    private int paymentItemType;
    private boolean favorite;
    private int id;
    private boolean selected;

    /**
     * Rows are built field by field with the setters. Unset ints stay 0, strings stay null and
     * flags stay false.
     */
    public BankTransform() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. If the orders differ, every field after
     * the first mismatch gets another field's bytes.
     */
    protected BankTransform(Parcel in) {
        type = in.readInt();
        bankName = in.readString();
        bankCode = in.readString();
        paymentItemType = in.readInt();
        favorite = in.readByte() != 0;
        id = in.readInt();
        selected = in.readByte() != 0;
    }

    public static final Creator<BankTransform> CREATOR = new Creator<BankTransform>() {
        @Override
        public BankTransform createFromParcel(Parcel in) {
            return new BankTransform(in);
        }

        @Override
        public BankTransform[] newArray(int size) {
            return new BankTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes requires the same change in the Parcel constructor above.
        dest.writeInt(type);
        dest.writeString(bankName);
        dest.writeString(bankCode);
        dest.writeInt(paymentItemType);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(id);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setPaymentItemType(int paymentItemType) {
        this.paymentItemType = paymentItemType;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
