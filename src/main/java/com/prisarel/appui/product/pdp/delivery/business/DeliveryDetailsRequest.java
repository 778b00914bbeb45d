/*
 * Body for the delivery-details POST, carrying the PIN code, the chosen SKUs, optional coordinates
 * and an apiRequest int. Its checks tell whether enough is filled in to send the request.
 */
package com.prisarel.appui.product.pdp.delivery.business;

import com.prisarel.appui.product.pdp.business.Coordinates;
import com.prisarel.appui.product.pdp.business.SkuBaseModel;

import java.util.List;

public class DeliveryDetailsRequest {
    private String pincode;
    public List<SkuBaseModel> skus;
    public Coordinates coordinates;
    public int apiRequest;

    public DeliveryDetailsRequest(String pinCode, List<SkuBaseModel> skus) {
        this.pincode = pinCode;
        this.skus = skus;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public List<SkuBaseModel> getSkus() {
        return skus;
    }

    public boolean hasPinCode() {
        return pincode != null && !pincode.isEmpty();
    }

    public boolean hasSizes() {
        return skus != null && !skus.isEmpty();
    }

    /**
     * Looks only at the first SKU: true when the list is non-empty and that SKU's qty is above
     * zero, so [qty 2, qty 0] passes and [qty 0, qty 2] fails.
     */
    public boolean hasQuantity() {
        return hasSizes() && skus.get(0).qty > 0;
    }
    /**
     * Needs a non-blank PIN code and a first SKU with positive qty; a PIN of "" fails.
     */
    public boolean valid() {
        return hasPinCode() && hasSizes() && hasQuantity();
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public int getApiRequest() {
        return apiRequest;
    }

    public void setApiRequest(int apiRequest) {
        this.apiRequest = apiRequest;
    }
}
