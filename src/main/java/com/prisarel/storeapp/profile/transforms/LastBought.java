package com.prisarel.storeapp.profile.transforms;

/**
 * A product from the customer's last visit; Gson fills it, so field names match the JSON names.
 */
public class LastBought {
    private String image;
    private String brand;
    private String description;
    private double mrp;

    public String getImage() {
        return image;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public double getMrp() {
        return mrp;
    }
}
