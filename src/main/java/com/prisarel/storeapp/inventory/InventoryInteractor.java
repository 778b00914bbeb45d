/*
 * Sends an inventory update for one item to the server and turns the reply into a result for the
 * presenter. The base class drives the calls: fetch builds the HTTP call from the params, isEmpty
 * decides whether a reply counts as empty, and map passes the reply through InventoryMapper, which
 * hands it back unchanged.
 */
package com.prisarel.storeapp.inventory;

import com.prisarel.storeapp.inventory.business.client.ApiClient;
import com.prisarel.storeapp.inventory.business.model.InventoryParams;
import com.prisarel.storeapp.inventory.business.model.InventoryUpdateResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class InventoryInteractor extends AbstractHttpInteractorWithMapper<InventoryUpdateResponse, InventoryUpdateResponse, InventoryParams, InventoryMapper> {
    public InventoryInteractor(InventoryParams params) {
        super(params);
    }

    @Override
    protected InventoryUpdateResponse map(InventoryUpdateResponse response) {
        return mapper.map(response);
    }

    @Override
    protected Call<InventoryUpdateResponse> fetch(InventoryParams params) {
        return ApiClient.getInstance().updateInventory(params);
    }

    @Override
    protected void initiateMapper() {
        mapper = new InventoryMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(InventoryUpdateResponse response) {
        // The flag is true when the reply or its data is null, and the message is paired with that
        // case.
        return new AbstractHTTPInteractor.EmptyResult("Api service issue", response == null || response.getData() == null);
    }
}
