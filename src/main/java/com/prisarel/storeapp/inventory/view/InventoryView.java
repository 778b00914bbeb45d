/*
 * Shows one product's stock and collects the edited counts. update must run first: it stores the
 * transform, fills the product block, sets the visibility of the edit, not-activated and
 * non-saleable parts, and writes the counts. updateInventoryView later rewrites only the counts,
 * from a save response. getParams reads the stored transform and the two input fields to build the
 * save request.
 */
package com.prisarel.storeapp.inventory.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.inventory.business.model.InventoryData;
import com.prisarel.storeapp.inventory.business.model.InventoryParams;
import com.prisarel.storeapp.inventory.business.model.InventoryTransform;
import com.prisarel.storeapp.inventory.business.model.InventoryUpdateResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

/**
 * Stock update screen for one product: the product block, the available and pick-fail counts
 * (editable when the brand allows edits, read-only otherwise), the reserved count and a save
 * button that sends DONE_EVENT.
 */
public class InventoryView extends ToolBarView {

    private ConsignmentView productView;
    private View editableGroup;
    private EditText quantityInput;
    private EditText pickFailInput;
    private TextView availableNonSaleable;
    private TextView reserveQuantity;
    private View notActivated;
    private View progressBar;
    private InventoryTransform transform;

    @Override
    protected void init() {
        super.init();
        productView = new ConsignmentView(view.findViewById(R.id.container_inventory_product));
        editableGroup = view.findViewById(R.id.container_inventory_edit);
        quantityInput = view.findViewById(R.id.et_inventory_quantity);
        pickFailInput = view.findViewById(R.id.et_inventory_pick_fail);
        availableNonSaleable = view.findViewById(R.id.tv_inventory_available_non_saleable);
        reserveQuantity = view.findViewById(R.id.tv_inventory_reserve);
        notActivated = view.findViewById(R.id.tv_inventory_not_activated);
        progressBar = view.findViewById(R.id.progressbar_layout);
        // The click sends DONE_EVENT with null extras, so nothing about the counts travels with
        // the event.
        view.findViewById(R.id.button_inventory_save).setOnClickListener(v ->
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null)));
    }

    @Override
    protected int getLayout() {
        return R.layout.inventory_layout;
    }

    public void update(InventoryTransform transform) {
        // Kept for getParams, which throws a NullPointerException if update has not run yet.
        this.transform = transform;
        productView.updateView(transform.getProduct());
        InventoryData data = transform.getInventoryData();
        notActivated.setVisibility(data.getActivationVisibility());
        editableGroup.setVisibility(data.getEditableVisibility());
        availableNonSaleable.setVisibility(data.getAvailableNonSaleableVisibility());
        showCounts(data.getQuantity(), data.getPickFailQuantity(), data.getReserveQuantity());
    }

    /**
     * The visibility set in update is left as it was; only the counts change.
     */
    public void updateInventoryView(InventoryUpdateResponse response) {
        showCounts(response.getData().getQuantity(), response.getData().getPickFailQty(),
                response.getData().getReserveQty());
    }

    private void showCounts(int quantity, int pickFail, int reserve) {
        // Overwrites whatever was typed. Example: quantity 5, pick fail 2 and reserve 1 put "5"
        // and "2" in the inputs, pass 5 and 2 to the non-saleable string and pass 1 to the
        // reserved string.
        quantityInput.setText(String.valueOf(quantity));
        pickFailInput.setText(String.valueOf(pickFail));
        availableNonSaleable.setText(getResources().getString(R.string.inventory_available_non_saleable, quantity, pickFail));
        reserveQuantity.setText(getResources().getString(R.string.inventory_reserved, reserve));
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * The update for the shown product at the agent's store, with the counts typed in; an empty
     * field counts as 0.
     */
    public InventoryParams getParams() {
        // Uses the store fcId from the agent's account data and the EAN of the product that update
        // stored.
        InventoryParams params = new InventoryParams(
                AgentManager.getInstance().getAccountData().getStoreDetails().fcId,
                transform.getProduct().getEan());
        params.setQuantity(toCount(quantityInput));
        params.setPickFailQty(toCount(pickFailInput));
        return params;
    }

    private int toCount(EditText input) {
        // Trimming lets " 12 " count as 12. Text that is not an int, such as "1.5" or a number
        // past Integer.MAX_VALUE, makes parseInt throw a NumberFormatException.
        String text = input.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
