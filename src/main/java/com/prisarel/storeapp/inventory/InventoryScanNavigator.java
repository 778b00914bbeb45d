/*
 * Turns a scanned code into a store inventory lookup. The call is queued; a successful reply with
 * a body is mapped by InventoryMapper and passed to InventoryActivity under "COMPONENT_ARGUMENTS".
 * Other replies and network failures are shown as a long toast.
 */
package com.prisarel.storeapp.inventory;

import android.content.Intent;
import android.widget.Toast;

import com.prisarel.appui.product.scanandshop.ScanActivityNavigator;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.inventory.business.client.ApiClient;
import com.prisarel.storeapp.inventory.business.model.InventoryResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.business.interactors.Utils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A scanned code is looked up in the store's inventory; the item's stock opens in
 * InventoryActivity, and a code the store doesn't stock shows the server's message.
 */
public class InventoryScanNavigator extends ScanActivityNavigator {

    public InventoryScanNavigator(AtomicActivity navigator, ScanAndShopArgument params) {
        super(navigator, params);
    }

    @Override
    protected void loadProductPage(String code) {
        // Runs asynchronously, so this method returns before the page opens or the toast appears.
        ApiClient.getInstance().getInventoryDetails(code).enqueue(new Callback<InventoryResponse>() {
            @Override
            public void onResponse(Call<InventoryResponse> call, Response<InventoryResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Intent intent = new Intent(navigator, InventoryActivity.class);
                    intent.putExtra("COMPONENT_ARGUMENTS", new InventoryMapper().mapData(response.body()));
                    navigator.startActivity(intent);
                } else {
                    String message = null;
                    try {
                        // The server's message is pulled from the text of the error body. If
                        // reading the body throws an IOException, the toast is shown with a null
                        // message.
                        message = Utils.getServerMessageIFPossible(response.errorBody().string());
                    } catch (IOException ignored) {
                    }
                    Toast.makeText(CoreLib.getAppContext(), message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<InventoryResponse> call, Throwable t) {
                // Reached on network or parsing failures, where the throwable's own message is
                // shown.
                Toast.makeText(CoreLib.getAppContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void addToBag(String code) {
        // Both scan actions lead to the same stock lookup.
        loadProductPage(code);
    }
}
