/*
 * Saved payment card model that extends SupportedOption, so a card can be used wherever that type
 * is expected, and is Parcelable so it can be written to an Android Parcel. It carries gateway,
 * bank and card details such as token, expiry, nickname and bank BIN, plus default and expired
 * flags. Only the fields declared in this class are written to the Parcel.
 */
package com.prisarel.appui.useraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;

public class SavedCard extends SupportedOption implements Parcelable {

    /**
     * The fields are protected, so subclasses can read and assign them directly without going
     * through the setters.
     */
    protected String id;
    protected String pgCode;
    /**
     * A primitive flag, so it defaults to false and is never null; the Boolean accessors box and
     * unbox it.
     */
    protected boolean isDefault;
    protected String cardType;
    protected String cardToken;
    protected String expMonth;
    protected String expYear;
    protected String cardname;
    protected String cardNickName;
    protected String cardMorphedNumber;
    protected String bankCode;
    protected boolean expired;
    protected String cardMode;
    protected String typeCode;
    protected String bankBin;

    /**
     * Reads the thirteen strings and two flags in exactly the order writeToParcel writes them. A
     * field added or moved in one method must move in the other, or every later field shifts.
     */
    protected SavedCard(Parcel in) {
        pgCode = in.readString();
        cardType = in.readString();
        cardToken = in.readString();
        expMonth = in.readString();
        expYear = in.readString();
        cardname = in.readString();
        bankCode = in.readString();
        cardNickName = in.readString();
        cardMorphedNumber = in.readString();
        id = in.readString();
        typeCode = in.readString();
        bankBin = in.readString();
        cardMode = in.readString();
        // Each flag is stored as a single byte, and any non-zero byte reads back as true, matching
        // the 1 or 0 that writeToParcel writes.
        isDefault = in.readByte() != 0;
        expired = in.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pgCode);
        dest.writeString(cardType);
        dest.writeString(cardToken);
        dest.writeString(expMonth);
        dest.writeString(expYear);
        dest.writeString(cardname);
        dest.writeString(bankCode);
        dest.writeString(cardNickName);
        dest.writeString(cardMorphedNumber);
        dest.writeString(id);
        dest.writeString(typeCode);
        dest.writeString(bankBin);
        dest.writeString(cardMode);
        // Unlike MobileNumber's verified flag, these flags need no null state, so 1 means true and
        // 0 means false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (expired ? 1 : 0));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild cards from a Parcel; createFromParcel delegates to the Parcel
     * constructor, so both depend on the shared field order.
     */
    public static final Creator<SavedCard> CREATOR = new Creator<SavedCard>() {
        @Override
        public SavedCard createFromParcel(Parcel in) {
            return new SavedCard(in);
        }

        @Override
        public SavedCard[] newArray(int size) {
            return new SavedCard[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getPgCode() {
        return pgCode;
    }

    public void setPgCode(String pgCode) {
        this.pgCode = pgCode;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    /**
     * Unboxes into a primitive field, so passing null throws NullPointerException.
     */
    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getCardNickName() {
        return cardNickName;
    }

    public void setCardNickName(String cardNickName) {
        this.cardNickName = cardNickName;
    }

    public String getCardMorphedNumber() {
        return cardMorphedNumber;
    }

    public void setCardMorphedNumber(String cardMorphedNumber) {
        this.cardMorphedNumber = cardMorphedNumber;
    }

    /**
     * Boxed view of expired; isExpired returns the same value as a primitive.
     */
    public Boolean getExpired() {
        return expired;
    }

    /**
     * Same unboxing rule as setIsDefault: a null argument throws NullPointerException.
     */
    public void setExpired(Boolean expired) {
        this.expired = expired;
    }


    /**
     * cardMode, typeCode and bankBin have no setters here; their only assignments shown are in the
     * Parcel constructor.
     */
    public String getCardMode() {
        return cardMode;
    }


    public String getTypeCode() {
        return typeCode;
    }

    public String getBankBin() {
        return bankBin;
    }

    /**
     * Primitive counterpart of getIsDefault, reading the same field.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isExpired() {
        return expired;
    }
}
