/*
 * Holds one saved address for display and for passing between Android components: contact name and
 * phone, address text and its parts, coordinates, postcode, and the default, enabled and selected
 * flags. It travels through a Parcel, so the protected constructor must read fields in exactly the
 * order writeToParcel writes them. The two visibility values are fixed at construction. setDefault
 * keeps the default label in step with the default flag.
 */
package com.prisarel.appui.useraccount.transform;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.HashMap;

public class MyAddressVO implements Parcelable {

    /**
     * Rebuilds instances from a Parcel for Android's Parcelable machinery; newArray only allocates
     * an empty array of the requested length.
     */
    public static final Creator<MyAddressVO> CREATOR = new Creator<MyAddressVO>() {
        @Override
        public MyAddressVO createFromParcel(Parcel in) {
            return new MyAddressVO(in);
        }

        @Override
        public MyAddressVO[] newArray(int size) {
            return new MyAddressVO[size];
        }
    };
    /**
     * Final, so only a constructor sets it: View.VISIBLE for new objects, or the parcelled value.
     */
    private final int selectionVisibility;
    private final int overflowVisibility;
    /**
     * Starts true for new objects; the Parcel constructor overwrites it with the stored flag.
     */
    private boolean isEnabled = true;
    private String addressId;
    private String name;
    private String mobile;
    private String mobileNumberCountryCallingCode;
    private String addressString;
    private HashMap<String, String> raw;
    private boolean isDefault;
    /**
     * Label shown after the address; setDefault sets it to " (default)" or an empty string, and
     * setDefaultString can replace it afterwards.
     */
    private String defaultString;
    private double latitude;
    private double longitude;
    private String pincode;
    private String city;
    private String state;
    private String country;
    private String lastModifiedDate;
    private boolean selected;

    public MyAddressVO() {
        this.selectionVisibility = View.VISIBLE;
        this.overflowVisibility = View.GONE;
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them. A Parcel has no field names, so
     * reordering either side shifts every later value into the wrong field. Booleans come back
     * from single bytes, and any non-zero byte means true.
     */
    protected MyAddressVO(Parcel in) {
        selectionVisibility = in.readInt();
        overflowVisibility = in.readInt();
        addressId = in.readString();
        name = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        mobile = in.readString();
        addressString = in.readString();
        isDefault = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        defaultString = in.readString();
        lastModifiedDate = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        pincode = in.readString();
        // Unchecked cast: the Serializable read back is taken to be the HashMap that writeToParcel
        // stored.
        raw = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor: the two ints, strings from
     * addressId through addressString, two flag bytes (1 for true, 0 for false), two more strings,
     * the two doubles, pincode, and last the raw map.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectionVisibility);
        dest.writeInt(overflowVisibility);
        dest.writeString(addressId);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(mobile);
        dest.writeString(addressString);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(defaultString);
        dest.writeString(lastModifiedDate);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(pincode);
        dest.writeSerializable(raw);
    }

    public int getSelectionVisibility() {
        return selectionVisibility;
    }

    public int getOverflowVisibility() {
        return overflowVisibility;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileNumberCountryCallingCode() {
        return mobileNumberCountryCallingCode;
    }

    public String getAddressString() {
        return addressString;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public HashMap<String, String> getRaw() {
        return raw;
    }

    public void setRaw(HashMap<String, String> raw) {
        this.raw = raw;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Updates the flag and derives its label: setDefault(true) leaves defaultString as "
     * (default)", and setDefault(false) leaves it empty.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
        defaultString = isDefault ? " (default)" : "";

    }


    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public String getDefaultString() {
        return defaultString;
    }

    /**
     * Replaces the label without touching isDefault, so the two can disagree until setDefault is
     * called again.
     */
    public void setDefaultString(String defaultString) {
        this.defaultString = defaultString;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
