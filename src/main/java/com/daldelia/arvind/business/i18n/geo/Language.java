/*
 * Carries a language option between components through a Parcel; it has no setters, and its fields
 * are filled only by the Parcel constructor.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language a geography supports: its code ("lang-COUNTRY", e.g. "en-IN"), the name shown to
 * the user and whether it is the geography's default.
 */
public class Language implements Parcelable {

    private String code;
    private String displayName;
    private boolean isDefault;

    /**
     * Reads in the order writeToParcel writes: code, name, then the flag; reordering either side
     * shifts every later field.
     */
    protected Language(Parcel in) {
        code = in.readString();
        displayName = in.readString();
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(displayName);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
