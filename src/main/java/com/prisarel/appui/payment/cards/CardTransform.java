/*
 * Holds one payment card's display and payment details and passes them between Android components
 * as a Parcelable. A card is filled either from a saved card through init or field by field
 * through setters. Both paths keep the derived values in step: the card-type code picks a drawable
 * id for the brand icon, and the expiry month and year are joined into a short month/year text.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them, so the two
 * must always change together.
 */
package com.prisarel.appui.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.R;
import com.prisarel.appui.useraccount.model.SavedCard;

public class CardTransform implements Parcelable {

    /**
     * Android rebuilds instances through this CREATOR when unparceling; newArray only allocates a
     * typed array of the requested size.
     */
    public static final Creator<CardTransform> CREATOR = new Creator<CardTransform>() {
        @Override
        public CardTransform createFromParcel(Parcel in) {
            return new CardTransform(in);
        }

        @Override
        public CardTransform[] newArray(int size) {
            return new CardTransform[size];
        }
    };
    /**
     * Card-type codes matched in setCardTypeResource; any other non-null code falls back to the
     * Visa icon.
     */
    public static final String VISA = "VISA";
    public static final String MAST = "MAST";
    public static final String RUPAY = "RUPAY";
    public static final String MAES = "MAES";
    public static final String AMEX = "AMEX";
    public static final String DINR = "DINR";
    /**
     * The expiry parts start as empty strings rather than null, so setExpYear and setExpMonth can
     * call isEmpty before the other part has been set.
     */
    private boolean saveForNextTransaction = false;
    private String expYear = "";
    private String expMonth = "";
    /**
     * Drawable id derived from cardType; it stays 0 until a non-null type is set through
     * setCardType or init.
     */
    private int bankTypeResourceId;
    private String cardNumberMorphed;
    private String cvv;
    private String cardToken;
    private String cardHoldersName;
    private String cardType;
    private String expiryText;
    private String pgCode;
    private String typeCode;
    private boolean isSelected;
    private String cardNumber;
    private String bankCode;
    private String binNumber;

    public CardTransform() {
    }

    /**
     * Reads two booleans stored as bytes, then the strings and the single int, in the same
     * sequence writeToParcel uses; reading out of order would shift every later field.
     */
    protected CardTransform(Parcel in) {
        isSelected = in.readByte() != 0;
        saveForNextTransaction = in.readByte() != 0;
        cardNumberMorphed = in.readString();
        cardToken = in.readString();
        cardHoldersName = in.readString();
        cardType = in.readString();
        expiryText = in.readString();
        pgCode = in.readString();
        cvv = in.readString();
        cardNumber = in.readString();
        expYear = in.readString();
        expMonth = in.readString();
        bankTypeResourceId = in.readInt();
        typeCode = in.readString();
        bankCode = in.readString();
        binNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (saveForNextTransaction ? 1 : 0));
        dest.writeString(cardNumberMorphed);
        dest.writeString(cardToken);
        dest.writeString(cardHoldersName);
        dest.writeString(cardType);
        dest.writeString(expiryText);
        dest.writeString(pgCode);
        dest.writeString(cvv);
        dest.writeString(cardNumber);
        dest.writeString(expYear);
        dest.writeString(expMonth);
        dest.writeInt(bankTypeResourceId);
        dest.writeString(typeCode);
        dest.writeString(bankCode);
        dest.writeString(binNumber);
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An empty code counts as missing, the same as null.
     */
    public boolean hasTypeCode() {
        return typeCode != null && !typeCode.isEmpty();
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardNumberMorphed(String cardNumberMorphed) {
        this.cardNumberMorphed = cardNumberMorphed;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getCvv() {
        return cvv;
    }

    public boolean hasCVV() {
        return cvv != null && !cvv.isEmpty();
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSaveForNextTransaction() {
        return saveForNextTransaction;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setSaveForNextTransaction(boolean saveForNextTransaction) {
        this.saveForNextTransaction = saveForNextTransaction;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Rebuilds expiryText from the current month and the year without its first two characters,
     * e.g. month "07" and year "2027" give "07/27"; the year needs at least two characters, and an
     * empty year leaves expiryText unchanged.
     */
    public void setExpYear(String expYear) {
        this.expYear = expYear;
        if (!expYear.isEmpty())
            expiryText = expMonth + "/" + expYear.substring(2, expYear.length());
    }

    /**
     * The text is rebuilt only once a year is present, so setting the month first leaves
     * expiryText untouched until setExpYear joins both parts.
     */
    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
        if (!expYear.isEmpty())
            expiryText = expMonth + "/" + expYear.substring(2, expYear.length());
    }

    public String getExpYear() {
        return expYear;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setCardHoldersName(String cardHoldersName) {
        this.cardHoldersName = cardHoldersName;
    }

    /**
     * Also refreshes bankTypeResourceId, so the icon always matches the latest type.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
        setCardTypeResource(cardType);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getCardNumberMorphed() {
        return cardNumberMorphed;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardHoldersName() {
        return cardHoldersName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpiryText() {
        return expiryText;
    }

    public int getBankTypeResourceId() {
        return bankTypeResourceId;
    }

    public String getPgCode() {
        return pgCode;
    }

    /**
     * Copies a saved card: its bank code becomes the card type and so chooses the icon, and the
     * masked number is lowercased. The expiry text is built directly, as in setExpYear, but
     * expMonth and expYear keep their earlier values. Selection is cleared.
     */
    public void init(SavedCard card) {
        cardToken = card.getCardToken();
        cardHoldersName = card.getCardname();
        cardNumberMorphed = card.getCardMorphedNumber().toLowerCase();
        expiryText = card.getExpMonth() + "/" + card.getExpYear().substring(2, card.getExpYear().length());
        isSelected = false;
        cardType = card.getBankCode();
        setCardTypeResource(cardType);
        pgCode = card.getPgCode();
    }

    /**
     * A null code leaves the previous icon id in place; VISA and any unlisted code share the Visa
     * icon, e.g. "JCB" gives ic_visa.
     */
    private void setCardTypeResource(String cardType) {
        if (cardType != null) {
            switch (cardType) {
                case CardTransform.MAST:
                    bankTypeResourceId = R.drawable.ic_mast;
                    break;
                case CardTransform.RUPAY:
                    bankTypeResourceId = R.drawable.ic_rupay;
                    break;
                case CardTransform.MAES:
                    bankTypeResourceId = R.drawable.ic_mastero;
                    break;
                case CardTransform.AMEX:
                    bankTypeResourceId = R.drawable.ic_amex;
                    break;
                case CardTransform.DINR:
                    bankTypeResourceId = R.drawable.ic_diners;
                    break;
                case CardTransform.VISA:
                default:
                    bankTypeResourceId = R.drawable.ic_visa;
                    break;
            }
        }
    }

    public String getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }
}
