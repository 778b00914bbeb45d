/*
 * Describes one cardless EMI option as a SupportedOption with an id, a display order, a bank code
 * and a bank name, and passes it between Android components as a Parcelable. Its Parcel
 * constructor and writeToParcel handle the inherited requestedPG themselves rather than through
 * the superclass. The five values must therefore stay in the same order on both sides.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;

public class CardLessEMIOptionDetails extends SupportedOption implements Parcelable {
    private int id;
    private int displayOrder;
    private String bankCode;
    private String bankName;

    public CardLessEMIOptionDetails() {
    }

    /**
     * Reads the two ints before the three strings, mirroring the order in writeToParcel.
     */
    protected CardLessEMIOptionDetails(Parcel in) {
        id = in.readInt();
        displayOrder = in.readInt();
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.requestedPG = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(displayOrder);
        parcel.writeString(bankCode);
        parcel.writeString(bankName);
        parcel.writeString(requestedPG);
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<CardLessEMIOptionDetails> CREATOR = new Creator<CardLessEMIOptionDetails>() {
        @Override
        public CardLessEMIOptionDetails createFromParcel(Parcel in) {
            return new CardLessEMIOptionDetails(in);
        }

        @Override
        public CardLessEMIOptionDetails[] newArray(int size) {
            return new CardLessEMIOptionDetails[size];
        }
    };
}
