/*
 * One delivery method entry from the delivery-details response, filled in by Gson.
 */
package com.prisarel.appui.product.pdp.delivery.business;

import com.google.gson.annotations.SerializedName;

public class DeliveryOption {
    public String type;
    public boolean available;
    public String header;

    /**
     * Filled from the JSON key charge, or from its alternate key deliveryCharge.
     */
    @SerializedName(value = "charge", alternate = "deliveryCharge")
    public int deliveryCharge;
}
