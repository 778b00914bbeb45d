/*
 * Reply to an inventory update; its data carries the stored quantity, pick-fail and reserve
 * counts, which the presenter copies into the screen's InventoryData.
 */
package com.prisarel.storeapp.inventory.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class InventoryUpdateResponse extends BaseResponseModel<InventoryUpdateResponse.Data> {

    public class Data{
        private int quantity, pickFailQty, reserveQty;

        public int getQuantity(){
            return quantity;
        }

        public int getPickFailQty() {
            return pickFailQty;
        }

        public int getReserveQty() {
            return reserveQty;
        }
    }
}
