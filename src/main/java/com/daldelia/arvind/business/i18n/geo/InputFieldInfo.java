/*
 * Describes one input field of a form: its value, type, labels, keyboard and regex rules, display
 * order and layout details, plus UI state such as the valid and enabled flags. The regex is
 * compiled lazily into a cached Pattern, and clone copies the field together with its Meta. Only
 * part of the state is parcelled: the descriptive strings, display order, meta, displayable flag
 * and char limit travel. The view type, span count, pattern, keyboard type, valid flag and enabled
 * flag return to their defaults after unparcelling.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

/**
 * Input Field object used to define input fields in UI
 */

public class InputFieldInfo implements Parcelable,Cloneable {
    /**
     * These values are compared against type, and Geography uses LOCATION_CONTEXT to pick its
     * delivery field.
     */
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String LOCATION_CONTEXT = "LOCATION_CONTEXT";
    public static final String DEFAULT = "DEFAULT";

    /**
     * Each view type id is one more than the one before, so they run from 1 for INPUT_FIELD to 5
     * for SILENT_VIEW; adding a new one at the end keeps them distinct.
     */
    public static final int INPUT_FIELD =1 ;
    public static final int AUTO_POPULATE =INPUT_FIELD + 1 ;
    public static final int PHONE_NUMBER_FILED =AUTO_POPULATE + 1 ;
    public static final int ADD_ADDRESS_CTA =PHONE_NUMBER_FILED + 1 ;
    public static final int SILENT_VIEW =ADD_ADDRESS_CTA + 1 ;
    private String value;
    private String type;
    private String fieldName;
    private String displayText;
    private String placeHolderText;
    private String inputType;
    private String keyboardInputType;
    private String regex;
    private String errorMessage;
    private String mappedFieldName;
    private int displayOrder;
    private int viewType;
    /**
     * Defaults to 2, and because the initializer also runs for the Parcel constructor, unparcelled
     * objects get 2 as well.
     */
    private int spanCount=2;
    private Meta meta;
    private  boolean isDisplayable;
    /**
     * Cache for getPattern; it is not parcelled, and clone shares it instead of copying it.
     */
    private java.util.regex.Pattern pattern;
    private int keybordType;
    /**
     * Null means no limit; it is parcelled as -1, so a real limit of -1 would come back as null.
     */
    private Integer charLimit;

    private boolean valid;
    private boolean enabled;


    public InputFieldInfo() {
    }

    /**
     * The read order must match writeToParcel exactly.
     */
    protected InputFieldInfo(Parcel in) {
        value = in.readString();
        type = in.readString();
        fieldName = in.readString();
        displayText = in.readString();
        placeHolderText = in.readString();
        inputType = in.readString();
        keyboardInputType = in.readString();
        regex = in.readString();
        errorMessage = in.readString();
        mappedFieldName = in.readString();
        displayOrder = in.readInt();
        meta = in.readParcelable(Meta.CREATOR.getClass().getClassLoader());
        // Stored as one byte, with any non-zero value meaning true.
        isDisplayable=in.readByte()!=0;
        int charLimitFromPacel=in.readInt();
        charLimit=charLimitFromPacel==-1?null:charLimitFromPacel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(type);
        dest.writeString(fieldName);
        dest.writeString(displayText);
        dest.writeString(placeHolderText);
        dest.writeString(inputType);
        dest.writeString(keyboardInputType);
        dest.writeString(regex);
        dest.writeString(errorMessage);
        dest.writeString(mappedFieldName);
        dest.writeInt(displayOrder);
        dest.writeParcelable(meta, flags);
        dest.writeByte((byte) (isDisplayable ? 1 : 0));
        dest.writeInt(charLimit!=null?charLimit:-1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InputFieldInfo> CREATOR = new Creator<InputFieldInfo>() {
        @Override
        public InputFieldInfo createFromParcel(Parcel in) {
            return new InputFieldInfo(in);
        }

        @Override
        public InputFieldInfo[] newArray(int size) {
            return new InputFieldInfo[size];
        }
    };

    /*-Getters_Begin-*/
    public String getFieldName() {
        return fieldName;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * @return the placeHolderText
     */
    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public String getType() {
        return type;
    }

    /**
     * @return the keyboardInputType
     */
    public String getKeyboardInputType() {
        return keyboardInputType;
    }

    public String getRegex() {
        return regex;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMappedFieldName() {
        return mappedFieldName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
    /*-Getters_End-*/

    /*-Plain Getters_Begin-*/
    public Pattern getPattern() {
        // Compiles at most once and then keeps the cached Pattern, even if setRegex later changes
        // the regex; setPattern replaces the cache directly. An invalid regex makes
        // Pattern.compile throw PatternSyntaxException, and with no regex the result is null.
        if (pattern == null && hasRegex()) {
            pattern = java.util.regex.Pattern.compile(regex);
        }
        return pattern;
    }

	public boolean hasRegex() {
        // Both null and empty strings count as no regex.
        return (regex != null && !regex.isEmpty());
    }

    public int getKeybordType() {
        return keybordType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /*-Plain Getters_End-*/
    public void setPlaceHolderText(String mPlaceHolderText) {
        this.placeHolderText = mPlaceHolderText;
    }

    public int getViewType() {
        return viewType;
    }


    /*-Setters_Begin-*/

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setKeyboardInputType(String keyboardInputType) {
        this.keyboardInputType = keyboardInputType;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setMappedFieldName(String mappedFieldName) {
        this.mappedFieldName = mappedFieldName;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    public void setKeybordType(int keybordType) {
        this.keybordType = keybordType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
    /*-Setters_End-*/

    public String getInputType() {
        return inputType;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Use if we need to create any new InputFieldInfo
     * Other set methods can be added later on
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public boolean hasValue() {
        // Both null and empty strings count as no value.
        return (value!=null && !value.isEmpty());
    }

    @Override
    public InputFieldInfo clone() throws CloneNotSupportedException {
        // super.clone copies every field shallowly, so meta is cloned as well to let the copy's
        // meta change without touching this one, while the Pattern object stays shared.
        final InputFieldInfo clonedFieldInfo = (InputFieldInfo)super.clone();
        if (this.meta != null) {
            clonedFieldInfo.meta = this.meta.clone();
        }
        return clonedFieldInfo;
    }

    public Integer getCharLimit() {
        return charLimit;
    }

    public void setSpanCount(int i) {
        spanCount=i;
    }


    public int getSpanCount()
    {
        return spanCount;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isDisplayable() {
        return isDisplayable;
    }

    public void setDisplayable(boolean displayable) {
        isDisplayable = displayable;
    }

    public int getMinCount() {
        return -1;
    }

    /**
     * Holds one public string, callingCodeMappedFieldName, which is the only value written to and
     * read from its parcel, so the shallow clone copies all of its state.
     */
    public static final class Meta implements Parcelable,Cloneable{
        public String callingCodeMappedFieldName;

        protected Meta(Parcel in) {
            callingCodeMappedFieldName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(callingCodeMappedFieldName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Meta> CREATOR = new Creator<Meta>() {
            @Override
            public Meta createFromParcel(Parcel in) {
                return new Meta(in);
            }

            @Override
            public Meta[] newArray(int size) {
                return new Meta[size];
            }
        };

        @Override
        public Meta clone() throws CloneNotSupportedException {
            return (Meta)super.clone();
        }
    }

}
