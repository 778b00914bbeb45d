/*
 * Reply to the inventory lookup by SKU; its data holds the item's InventoryData and Product, which
 * InventoryMapper turns into an InventoryTransform.
 */
package com.prisarel.storeapp.inventory.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class InventoryResponse extends BaseResponseModel<InventoryResponse.Data> {

    public class Data{
        private InventoryData inventory;
        private Product product;

        public Product getProduct() {
            return product;
        }

        public InventoryData getInventoryData() {
            return inventory;
        }
    }
}
