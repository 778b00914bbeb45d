/*
 * Request body for an inventory update: ean and fcId given at construction, plus the new quantity
 * and pick-fail count, both zero until set.
 */
package com.prisarel.storeapp.inventory.business.model;

public class InventoryParams {
    private String ean, fcId;
    private int quantity, pickFailQty;

    public InventoryParams(String fcId, String ean) {
        this.fcId = fcId;
        this.ean = ean;
    }

    public void setPickFailQty(int pickFailQty) {
        this.pickFailQty = pickFailQty;
    }

    public void setQuantity(int quantity){
        this.quantity = quantity;
    }
}
