/*
 * Store record with location, address, contact details and opening hours, parcelled by hand and
 * formatted into a one-line summary. The parcel layout puts the three doubles and the enabled flag
 * first, then fourteen strings. That order differs from the field declarations, and it must be
 * kept identical in the constructor and writeToParcel. setCity is the only setter.
 */
package com.prisarel.appui.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Store implements Parcelable {

    private double latitude;
    private double longitude;
    private String fcId;
    private String fcName;
    private double distance;
    private String streetNo;
    private String streetName;
    private String town;
    private String postCode;
    private String city;
    private boolean storeEnabled;
    private String country;
    private String contactPerson;
    private String contactNo;
    private String workingDays;
    private String entityType;
    private String openingTime;
    private String closingTime;

    public Store(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        distance = in.readDouble();
        // The flag travels as an int; any value but 1 reads back as false.
        storeEnabled = in.readInt() == 1;
        fcId = in.readString();
        fcName = in.readString();
        streetNo = in.readString();
        streetName = in.readString();
        town = in.readString();
        postCode = in.readString();
        city = in.readString();
        country = in.readString();
        contactPerson = in.readString();
        contactNo = in.readString();
        workingDays = in.readString();
        entityType = in.readString();
        openingTime = in.readString();
        closingTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(distance);
        // The write order mirrors the parcel constructor field by field. Reordering one side
        // assigns every later value to the wrong field.
        dest.writeInt(storeEnabled ? 1 : 0);
        dest.writeString(fcId);
        dest.writeString(fcName);
        dest.writeString(streetNo);
        dest.writeString(streetName);
        dest.writeString(town);
        dest.writeString(postCode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(contactPerson);
        dest.writeString(contactNo);
        dest.writeString(workingDays);
        dest.writeString(entityType);
        dest.writeString(openingTime);
        dest.writeString(closingTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public String getFcId() {
        return fcId;
    }

    public String getFcName() {
        return fcName;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getTown() {
        return town;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The primitive is boxed, so these getters never return null. A store made with only an id
     * reports 0.0.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getContactNo() {
        return contactNo;
    }

    public Double getDistance() {
        return distance;
    }

    public Store(String fcId) {
        // Every other field stays null, 0.0 or false.
        this.fcId = fcId;
    }

    public String getInfo() {
        // Joins name, street number, town and post code. For example, fcName "A", streetNo "12",
        // town "T" and postCode "99" give "A, 12  T : 99", with two spaces after the number. A
        // null field prints as null.
        return fcName + ", " + streetNo + "  " + town + " : " + postCode;
    }
}
