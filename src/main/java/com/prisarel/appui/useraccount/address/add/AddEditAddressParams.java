/*
 * A mutable holder that is filled through setters before the request is made. Only actionType,
 * addressId and accountId can be read back, since they pick between add and edit and fill the edit
 * url. The other fields are only written. Nothing is validated or trimmed, so empty or null values
 * are kept exactly as set.
 */
package com.prisarel.appui.useraccount.address.add;

/**
 * A shipping address to add or edit, sent as the request body; actionType says which (31 add, 32
 * edit), and accountId and addressId also name the address in the edit url.
 */
public class AddEditAddressParams {
    String name;
    String mobileNumber;
    /**
     * Stored apart from mobileNumber; the two setters are independent.
     */
    String mobileNumberCountryCallingCode;
    String firstLine;
    String landmark;
    String city;
    String state;
    String country;
    String pincode;
    /**
     * Latitude and longitude are strings rather than numbers, so their format is whatever the
     * caller passes.
     */
    String latitude;
    String longitude;
    String locationContext;
    /**
     * Defaults to 0, which is neither the add nor the edit code, until setActionType is called.
     */
    int actionType;
    /**
     * Both ids default to null; for an edit they must be set, because the edit url is built from
     * them.
     */
    String addressId;
    String accountId;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileNumberCountryCallingCode(String mobileNumberCountryCallingCode) {
        this.mobileNumberCountryCallingCode = mobileNumberCountryCallingCode;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLocationContext(String locationContext) {
        this.locationContext = locationContext;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
