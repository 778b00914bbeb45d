/*
 * Parcelable, cloneable model for one payment-option row: title, image, selection state,
 * input-field settings and error text. type holds one of the four row constants declared below.
 * The getters for the VPA length, the error text and the error visibility turn null fields into
 * display defaults.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class CommonTransform implements Parcelable, Cloneable
{

    /**
     * Values for type covering the four row kinds: plain, with image, with an edit text, and with
     * image and error.
     */
    public static final int COMMON = 4;
    public static final int COMMON_WITH_IMAGE = 5;
    public static final int COMMON_WITH_EDITTEXT = 6;
    public static final int COMMON_WITH_IMAGE_ERROR = 7;

    private int type;
    private String title;
    private String imageUrl;
    private boolean selected;
    private int id;
    private String requestedPG;
    private String description;
    private int imageVisibility;
    /**
     * editTextType defaults to 0, and the input-field strings below default to null until their
     * setters run.
     */
    private int editTextType;
    private String hintText = null;
    private String textValidationRegex = null;
    private String emptyErrorMessage = null;
    private String invalidErrorMessage = null;
    private String paymentTypeCode;
    private String vpaID = null;
    private String bottomLineErrorText = null;
    private String upiPackage = null;
    private int pinelabCard;

    public CommonTransform()
    {

    }


    public String getVpaID() {
        return vpaID;
    }

    public void setVpaID(String vpaID) {
        this.vpaID = vpaID;
    }
    /**
     * Returns 0 when no VPA has been set and the string length otherwise, so callers need no null
     * check.
     */
    public int getVpaIDLength() {
        return vpaID == null ? 0 :vpaID.length();
    }

    public int getEditTextType() {
        return editTextType;
    }

    public void setEditTextType(int editTextType) {
        this.editTextType = editTextType;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getTextValidationRegex() {
        return textValidationRegex;
    }

    public void setTextValidationRegex(String textValidationRegex) {
        this.textValidationRegex = textValidationRegex;
    }

    public String getEmptyErrorMessage() {
        return emptyErrorMessage;
    }

    public void setEmptyErrorMessage(String emptyErrorMessage) {
        this.emptyErrorMessage = emptyErrorMessage;
    }

    public String getInvalidErrorMessage() {
        return invalidErrorMessage;
    }

    public void setInvalidErrorMessage(String invalidErrorMessage) {
        this.invalidErrorMessage = invalidErrorMessage;
    }

    public int getImageVisibility() {
        return imageVisibility;
    }

    public void setImageVisibility(int imageVisibility) {
        this.imageVisibility = imageVisibility;
    }

    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * Reads the eighteen fields in the exact order writeToParcel writes them, and selected comes
     * back true for any nonzero byte. A field added to one method must go at the same position in
     * the other.
     */
    protected CommonTransform(Parcel in) {
        type = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        selected = in.readByte() != 0;
        id = in.readInt();
        requestedPG = in.readString();
        description = in.readString();
        imageVisibility = in.readInt();
        editTextType = in.readInt();
        hintText = in.readString();
        textValidationRegex = in.readString();
        emptyErrorMessage = in.readString();
        invalidErrorMessage = in.readString();
        paymentTypeCode = in.readString();
        vpaID = in.readString();
        bottomLineErrorText = in.readString();
        upiPackage = in.readString();
        pinelabCard = in.readInt();
    }

    /**
     * Static factory required by the Parcelable contract for rebuilding instances and arrays.
     */
    public static final Creator<CommonTransform> CREATOR = new Creator<CommonTransform>() {
        @Override
        public CommonTransform createFromParcel(Parcel in) {
            return new CommonTransform(in);
        }

        @Override
        public CommonTransform[] newArray(int size) {
            return new CommonTransform[size];
        }
    };

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, nulls included, so a row rebuilt from the Parcel matches the original
     * field for field; selected goes out as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(title);
        parcel.writeString(imageUrl);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(id);
        parcel.writeString(requestedPG);
        parcel.writeString(description);
        parcel.writeInt(imageVisibility);
        parcel.writeInt(editTextType);
        parcel.writeString(hintText);
        parcel.writeString(textValidationRegex);
        parcel.writeString(emptyErrorMessage);
        parcel.writeString(invalidErrorMessage);
        parcel.writeString(paymentTypeCode);
        parcel.writeString(vpaID);
        parcel.writeString(bottomLineErrorText);
        parcel.writeString(upiPackage);
        parcel.writeInt(pinelabCard);
    }






    /**
     * Uses Object.clone's field-by-field copy, and because every field is a primitive or a String
     * the copy shares no mutable state. Implementing Cloneable is what keeps super.clone from
     * throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (CommonTransform) super.clone();
    }


    /**
     * Never returns null: an unset error reads as an empty string, so callers can bind it without
     * a null check.
     */
    public String getBottomLineErrorText()
    {
        return bottomLineErrorText == null ? "" : bottomLineErrorText;
    }

    /**
     * Visibility depends on null, not on emptiness. After setBottomLineErrorText("") the text
     * getter returns "" but this returns VISIBLE; only null yields GONE.
     */
    public int getErrorVisibility()
    {
        return null != bottomLineErrorText ? View.VISIBLE : View.GONE;
    }


    /**
     * Pass null to hide the error line; an empty string keeps it visible.
     */
    public void setBottomLineErrorText(String bottomLineErrorText) {
        this.bottomLineErrorText = bottomLineErrorText;
    }

    public String getUpiPackage() {
        return upiPackage;
    }

    public void setUpiPackage(String upiPackage) {
        this.upiPackage = upiPackage;
    }

    /**
     * Stores the value in the pinelabCard field, which getPaymentItemType reads back.
     */
    public void setPaymentItemType(int pinelabCard) {
        this.pinelabCard = pinelabCard;
    }

    public int getPaymentItemType() {
        return pinelabCard;
    }
    
}
