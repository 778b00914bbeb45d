/*
 * Carries one supported geography's code, display name, default flag, flag image details and
 * languages as component arguments that travel in a Parcel. The Parcel constructor and
 * writeToParcel share one field order: code, default flag, display name, flag image, languages.
 * Setters change the scalar fields and the flag image after creation, while the language list can
 * only come from the Parcel.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.business.i18n.geo.FlagInfo;
import com.daldelia.arvind.business.i18n.geo.Language;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class SupportedGeographiesArguments extends BaseComponentArguments
{
    private FlagInfo flagImageDetails;
    private String code;
    private boolean isDefault;
    private String displayName;
    private List<Language> supportedLanguages;

    /**
     * This is the only constructor, so instances come from a Parcel through CREATOR or from a
     * subclass.
     */
    protected SupportedGeographiesArguments(Parcel in) {
        code = in.readString();
        // A non-zero byte means default, matching the 1 or 0 that writeToParcel writes.
        isDefault = in.readByte() != 0;
        displayName = in.readString();
        flagImageDetails = in.readParcelable(FlagInfo.class.getClassLoader());
        supportedLanguages = in.createTypedArrayList(Language.CREATOR);


    }

    public static final Creator<SupportedGeographiesArguments> CREATOR = new Creator<SupportedGeographiesArguments>() {
        @Override
        public SupportedGeographiesArguments createFromParcel(Parcel in) {
            return new SupportedGeographiesArguments(in);
        }

        @Override
        public SupportedGeographiesArguments[] newArray(int size) {
            return new SupportedGeographiesArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only this class's fields, in the same order the Parcel constructor reads them.
        dest.writeString(code);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(displayName);
        dest.writeParcelable(flagImageDetails, flags);
        dest.writeTypedList(supportedLanguages);

    }

    public FlagInfo getFlagImageDetails() {
        return flagImageDetails;
    }

    public String getCode() {
        return code;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setFlagImageDetails(FlagInfo flagImageDetails) {
        this.flagImageDetails = flagImageDetails;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<Language> getSupportedLanguages() {
        return supportedLanguages;
    }
}
