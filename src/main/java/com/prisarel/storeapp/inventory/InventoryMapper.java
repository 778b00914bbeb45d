/*
 * Prepares inventory responses for display. mapData takes a fetched InventoryResponse, sets the
 * three visibility values on its InventoryData from the activation flag and the agent's brand
 * config, and replaces the product's images and price text. It then wraps both objects in an
 * InventoryTransform. Both objects are changed in place, so the transform shares them with the
 * response. map returns the update reply as it is.
 */
package com.prisarel.storeapp.inventory;

import android.view.View;

import com.prisarel.appui.product.base.mapper.ImageMapper;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.inventory.business.model.InventoryData;
import com.prisarel.storeapp.inventory.business.model.InventoryResponse;
import com.prisarel.storeapp.inventory.business.model.InventoryTransform;
import com.prisarel.storeapp.inventory.business.model.InventoryUpdateResponse;
import com.prisarel.storeapp.inventory.business.model.Product;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class InventoryMapper extends Mapper<InventoryUpdateResponse, InventoryUpdateResponse> {

    /**
     * One ImageMapper, keyed by this listing name, is reused for every product this mapper
     * handles.
     */
    ImageMapper imageMapper = new ImageMapper("CONSIGNMENT_LISTING");

    @Override
    public InventoryUpdateResponse map(InventoryUpdateResponse inventoryUpdateResponse) {
        return inventoryUpdateResponse;
    }

    /**
     * Expects the response's data, inventory and product all to be non-null; a null anywhere
     * throws a NullPointerException.
     */
    public InventoryTransform mapData(InventoryResponse inventoryResponse){
        mapInventory(inventoryResponse.getData().getInventoryData());
        formatCurrency(inventoryResponse.getData().getProduct());
        return new InventoryTransform(inventoryResponse.getData().getProduct(), inventoryResponse.getData().getInventoryData());
    }

    /**
     * Besides formatting the price, wraps the single image URL in a one-item list for the image
     * mapper, so the product's images come from that URL alone.
     */
    private void formatCurrency(Product product){
        List<String> images = new ArrayList<>();
        images.add(product.getImageUrl());
        product.setImages(imageMapper.map(images));

        product.setValue(CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(product.getValue()));
    }

    private void mapInventory(InventoryData inventory) {
        // An item that is already active hides the activation control; an inactive one shows it.
        if(inventory.isActivation()){
            inventory.setActivationVisibility(View.GONE);
        } else {
            inventory.setActivationVisibility(View.VISIBLE);
        }

        // When editing is allowed, the editable controls show and the non-saleable count is
        // hidden, and otherwise the reverse, so exactly one of the two is visible.
        boolean isEditInventory = AgentManager.getInstance().getAccountData().getBrandConfig().getEditInventory();

        inventory.setEditableVisibility(isEditInventory ? View.VISIBLE : View.GONE);
        inventory.setAvailableNonSaleableVisibility(!isEditInventory ? View.VISIBLE : View.GONE);
    }

    @Override
    public InventoryUpdateResponse reverseMap(InventoryUpdateResponse response) {
        return null;
    }
}
