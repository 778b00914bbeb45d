/*
 * Gson model of an address in which each @SerializedName also accepts an alternate key, so fcName,
 * contactNo, streetNo, streetName and town fill name, mobileNumber, firstLine, secondLine and
 * city.
 */
package com.prisarel.appui.product.order.abstracts;

import com.google.gson.annotations.SerializedName;

public class AddressDetails {
    public String id;
    @SerializedName(value = "name", alternate = "fcName")
    public String name;
    @SerializedName(value = "mobileNumber", alternate = "contactNo")
    public String mobileNumber;
    @SerializedName(value = "firstLine", alternate = "streetNo")
    public String firstLine;
    @SerializedName(value = "secondLine", alternate = "streetName")
    public String secondLine;
    public String pincode;
    public String country;
    public String state;
    @SerializedName(value = "city", alternate = "town")
    public String city;
    public String timings;
    /**
     * Longitude and latitude are primitives, so they read 0.0 when the JSON omits them.
     */
    public double longitude;
    public double latitude;
}
