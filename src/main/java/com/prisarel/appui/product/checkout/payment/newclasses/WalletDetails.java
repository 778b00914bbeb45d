/*
 * Describes one wallet that a payment option offers, so it can be passed between screens in a
 * Parcel. Its own fields have no setters here and are only read through getters. It also parcels
 * requestedPG, a field it inherits from SupportedOption.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;

/**
 * Wallet choice read from a payment option's supported options. Adds id, name, image, wallet code
 * and whether the wallet sends an OTP to SupportedOption.
 */
public class WalletDetails extends SupportedOption implements Parcelable {
    private int id;
    private String walletName;
    private String imageUrl;
    private String walletCode;
    private boolean sendOTPFlag;

    public WalletDetails() {
    }

    /**
     * Order must match writeToParcel: id, walletName, imageUrl, walletCode, sendOTPFlag,
     * requestedPG.
     */
    protected WalletDetails(Parcel in) {
        id = in.readInt();
        walletName = in.readString();
        imageUrl = in.readString();
        walletCode = in.readString();
        // The OTP flag travels as one byte, 1 for true and 0 for false, as writeToParcel writes
        // it. Any nonzero byte reads as true.
        sendOTPFlag = in.readByte() != 0;
        // requestedPG belongs to SupportedOption but is read here, last, to match where
        // writeToParcel puts it.
        this.requestedPG = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write here has a matching read at the same position in the Parcel constructor.
        // Reordering one side shifts every later value.
        parcel.writeInt(id);
        parcel.writeString(walletName);
        parcel.writeString(imageUrl);
        parcel.writeString(walletCode);
        parcel.writeByte((byte) (sendOTPFlag ? 1 : 0));
        parcel.writeString(requestedPG);
    }

    public int getId() {
        return id;
    }

    public String getWalletName() {
        return walletName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWalletCode() {
        return walletCode;
    }

    public boolean isSendOTPFlag() {
        return sendOTPFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletDetails> CREATOR = new Creator<WalletDetails>() {
        @Override
        public WalletDetails createFromParcel(Parcel in) {
            return new WalletDetails(in);
        }

        @Override
        public WalletDetails[] newArray(int size) {
            return new WalletDetails[size];
        }
    };
}
