/*
 * Describes one item attribute row: its name, value, whether it is required, a validation regex
 * with its error message, the text the user entered, its position and flags for error display,
 * scanning and tag loop. Fields are reached both directly, for the public ones, and through
 * getters and setters, and instances cross component boundaries through the Parcel constructor and
 * writeToParcel, which must keep the same field order.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemAttributesTransform  implements Parcelable {
    public String name;
    public String value;
    public boolean required;
    public String validationRegex;
    public String validationErrorMessage;
    public String editTextValue;
    private int position;
    private boolean isErrorRequired = false;
    public boolean scan;
    private boolean tagLoopRequired = false;

    public ItemAttributesTransform() {
    }

    /**
     * Sets only name and editTextValue; required, scan and the other flags start false and
     * position starts at 0.
     */
    public ItemAttributesTransform(String name, String editTextValue) {
        this.name = name;
        this.editTextValue = editTextValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public String getValidationErrorMessage() {
        return validationErrorMessage;
    }

    public void setValidationErrorMessage(String validationErrorMessage) {
        this.validationErrorMessage = validationErrorMessage;
    }

    public String getEditTextValue() {
        return editTextValue;
    }

    public void setEditTextValue(String editTextValue) {
        this.editTextValue = editTextValue;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isErrorRequired() {
        return isErrorRequired;
    }

    public void setErrorRequired(boolean errorRequired) {
        isErrorRequired = errorRequired;
    }

    public boolean isScan() {
        return scan;
    }

    public void setScan(boolean scan) {
        this.scan = scan;
    }

    /**
     * Reads four strings, then the required byte, the position int and three flag bytes, exactly
     * as writeToParcel writes them; reordering either side shifts every later field.
     */
    public ItemAttributesTransform(Parcel in) {
        name = in.readString();
        validationErrorMessage = in.readString();
        validationRegex = in.readString();
        editTextValue = in.readString();
        required = in.readByte() != 0;
        position = in.readInt();
        isErrorRequired = in.readByte() != 0;
        scan = in.readByte() != 0;
        tagLoopRequired =  in.readByte() != 0;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(validationErrorMessage);
        dest.writeString(validationRegex);
        dest.writeString(editTextValue);
        // Booleans are written as 1 or 0 and read back by testing for non-zero.
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeInt(position);
        dest.writeByte((byte) (isErrorRequired ? 1 : 0));
        dest.writeByte((byte) (scan ? 1 : 0));
        dest.writeByte((byte) (tagLoopRequired ? 1 : 0));
    }

    public boolean isTagLoopRequired() {
        return tagLoopRequired;
    }

    public void setTagLoopRequired(boolean tagLoopRequired) {
        this.tagLoopRequired = tagLoopRequired;
    }

    /**
     * Lets the framework rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<ItemAttributesTransform> CREATOR = new Creator<ItemAttributesTransform>() {
        @Override
        public ItemAttributesTransform createFromParcel(Parcel in) {
            return new ItemAttributesTransform(in);
        }

        @Override
        public ItemAttributesTransform[] newArray(int size) {
            return new ItemAttributesTransform[size];
        }
    };

}
