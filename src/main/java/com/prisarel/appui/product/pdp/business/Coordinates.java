package com.prisarel.appui.product.pdp.business;

/**
 * Latitude and longitude of the delivery address, as text, sent with the delivery details request.
 */
public class Coordinates {
    public String latitude;
    public String longitude;

    public Coordinates(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
