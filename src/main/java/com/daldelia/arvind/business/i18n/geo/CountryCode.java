/*
 * Carries one country's display name, geo code, flag emoji and flag details on top of the phone
 * data in PhoneAbstract. ISearchBase uses the display name to search and sort these objects.
 * Instances travel as Parcelables: the parent's fields are written first, then this class's
 * fields.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.localsearch.ISearchBase;

import java.io.Serializable;

/**
 * Mobile calling code implementation
 * Holds details of a country in which a user resides
 */
public class CountryCode extends PhoneAbstract implements Serializable
        , Cloneable, ISearchBase {

    /*-ISearchBase_Begin-*/
    private String geoDisplayName;
    /**
     * Not written to the parcel, so it comes back false after unparcelling.
     */
    boolean isDark;

    private String countryEmoji;

    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    @Override
    public int compareTo(ISearchBase o) {
        // Orders by display name, and throws NullPointerException when this object's name is null.
        return this.getSearchableValue().compareTo(o.getSearchableValue());
    }

    @Override
    public String getSearchableValue() {
        return getGeoDisplayName();
    }

    /**
     * @return the flag image details
     */
    public FlagInfo getFlagImageDetails() {
        return flagImageDetails;
    }

    private String geoCode;
    private FlagInfo flagImageDetails;


    /**
     * @return the geo display name
     */
    public String getGeoDisplayName() {
        return geoDisplayName;
    }

    @Override
    public CountryCode clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares flagImageDetails with the
        // original.
        return ((CountryCode) super.clone());
    }
    /*-ISearchBase_End-*/

    public CountryCode() {
        super();
    }

    protected CountryCode(Parcel in) {
        // The parent reads its fields first; the reads below must stay in the same order as the
        // writes in writeToParcel.
        super(in);
        geoCode = in.readString();
        geoDisplayName = in.readString();
        countryEmoji = in.readString();
        flagImageDetails = in.readParcelable(FlagInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(geoCode);
        dest.writeString(geoDisplayName);
        dest.writeString(countryEmoji);
        dest.writeParcelable(flagImageDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<CountryCode> CREATOR = new Parcelable.Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel in) {
            return new CountryCode(in);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };

    public String getCountryEmoji() {
        return countryEmoji;
    }

    /**
     * @param countryEmoji the countryEmoji to set
     */
    public void setCountryEmoji(String countryEmoji) {
        this.countryEmoji = countryEmoji;
    }

    public String getGeoCode() {
        return geoCode;
    }

    /*-Setters_Begin-*/
    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public void setGeoDisplayName(String geoDisplayName) {
        this.geoDisplayName = geoDisplayName;
    }

    public void setFlagImageDetails(FlagInfo flagImageDetails) {
        this.flagImageDetails = flagImageDetails;
    }

    /*-Setters_End-*/
}
