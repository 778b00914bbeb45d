/*
 * Routes bag-screen events from the CoreLib dispatcher to dialogs and screens, and turns dialog
 * results back into bag events. A BAG_EVENT from a bag row is stored in bagEvent and opens the
 * quantity, color or product note dialog according to its action. The QUANTITY_SELECTED_EVENT and
 * UPDATE_SKU_EVENT results then edit that same stored event and dispatch it again with a new
 * action. LAUNCH_SCAN_AND_SHOP opens the scan screen, and any other event type goes to the PLP
 * navigator. The types registered in addEventListeners must be removed again in
 * removeEventListeners.
 */
package com.prisarel.storeapp.product.checkout.bag;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.checkout.bag.color.ColorSelectionDialog;
import com.prisarel.appui.product.checkout.bag.color.ColorSelectionDialogArguments;
import com.prisarel.appui.product.checkout.bag.productnote.ProductNoteDialog;
import com.prisarel.appui.product.checkout.bag.productnote.ProductNoteDialogArguments;
import com.prisarel.appui.product.checkout.base.BagEvent;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.prisarel.appui.product.pdp.sku.quantity.QuantityDialog;
import com.prisarel.appui.product.pdp.sku.quantity.QuantityDialogArguments;
import com.prisarel.appui.product.pdp.usecase.QuantityTransform;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.bag.usecases.BagItemTransform;
import com.prisarel.storeapp.product.plp.PlpNavigator;
import com.prisarel.storeapp.product.scanandshop.ScanActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class BagFragmentNavigator extends PlpNavigator {
    /**
     * Last BAG_EVENT received. The quantity and SKU handlers change and re-dispatch this object,
     * so they depend on a BAG_EVENT having arrived first; until then it is null.
     */
    BagEvent bagEvent;

    public BagFragmentNavigator(AtomicActivity navigator, ProductNavigator.ProductNavigatorParams params) {
        super(navigator, params);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        // Registers the four types that onEvent handles. removeEventListeners drops the same four,
        // so the two lists must be kept in step.
        CoreLib.getmDispatcher().addEventListener("BAG_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("QUANTITY_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("UPDATE_SKU_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("LAUNCH_SCAN_AND_SHOP", this);
    }

    /**
     * Empty override, so the inherited size-selection hook does nothing here; on this screen a new
     * SKU is applied by handleSizeSelected when UPDATE_SKU_EVENT arrives.
     */
    @Override
    protected void onSizeSelection(SkuTransform transform) {

    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("BAG_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("QUANTITY_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("LAUNCH_SCAN_AND_SHOP", this);
        CoreLib.getmDispatcher().removeEventListener("UPDATE_SKU_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "BAG_EVENT":
                // The event is kept so that the later dialog result can be applied to the same bag
                // item.
                bagEvent = (BagEvent) event;
                // 5: quantity picker, COLOR: color selection, ADD/EDIT_PRODUCT_NOTE: product note
                if (bagEvent.getAction() == 5) {
                    // Actions 5 and COLOR need the product as a BagItemTransform. The product note
                    // actions only need the base type.
                    BagItemTransform item = (BagItemTransform) bagEvent.getProduct();
                    showQuantityDialog(item.getQuantities());
                } else if (bagEvent.getAction() == BagEvent.COLOR) {
                    BagItemTransform item = (BagItemTransform) bagEvent.getProduct();
                    showColorSelectionDialog(item);
                } else if ((bagEvent.getAction() == BagEvent.ACTION_ADD_PRODUCT_NOTE) || bagEvent.getAction() == BagEvent.ACTION_EDIT_PRODUCT_NOTE) {
                    showProductNoteDialog(bagEvent.getProduct());
                }
                break;
            case "QUANTITY_SELECTED_EVENT":
                // Dialog results arrive as a CoreEvent whose extras bundle holds the chosen value
                // under EVENT_ARGUMENTS.
                QuantityTransform qtyTr = (QuantityTransform) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");
                handleQuantitySelected(qtyTr);
                break;
            case "UPDATE_SKU_EVENT":
                SkuTransform sizeTr = (SkuTransform) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");
                handleSizeSelected(sizeTr);
                break;
            case "LAUNCH_SCAN_AND_SHOP":
                launchScanActivity();
                break;
            default:
                // Any type not handled here is passed to the PLP navigator's handling.
                super.onEvent(event);
        }
    }

    public void showQuantityDialog(List<QuantityTransform> list) {
        QuantityDialog quantityDialog = new QuantityDialog();
        // The empty Bundle is set first because getArguments() is read right after to add the
        // parcelable.
        quantityDialog.setArguments(new Bundle());
        QuantityDialogArguments arguments = new QuantityDialogArguments(list, params.getType(), CoreLib.getAppContext().getString(R.string.quantity_txt));
        quantityDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", arguments);
        quantityDialog.show(navigator.getSupportFragmentManager(), QuantityDialog.class.getName());
    }

    /**
     * Turns the picked total into a change against the current bag quantity and sends it as an
     * add-to-bag action. For example, picking 5 with 2 already selected sends 3, and picking 1
     * with 3 selected sends -2.
     */
    private void handleQuantitySelected(QuantityTransform qtyTr) {
        qtyTr.setSelected(false);
        bagEvent.setQuantity(qtyTr.getQuantity() - bagEvent.getProduct().getSelectedQuantity());
        bagEvent.setAction(BagEvent.ACTION_ADD_TO_BAG);
        CoreLib.getmDispatcher().dispatchEvent(bagEvent);
    }


    /**
     * Opens the note editor for one bag item, prefilled with its SKU id and current note, and
     * styled with BaseTheme instead of the default dialog style.
     */
    public void showProductNoteDialog(BaseBagItemTransform item) {
        ProductNoteDialog dialogFragment = new ProductNoteDialog();
        ProductNoteDialogArguments arguments = new ProductNoteDialogArguments(CoreLib.getAppContext().getString(R.string.add_note), CoreLib.getAppContext().getString(R.string.done_button), CoreLib.getAppContext().getString(R.string.enter_your_note));
        arguments.setSkuId(item.getSkuId());
        // A missing note is stored on the item itself as an empty string before it is copied into
        // the arguments, so the dialog never receives null.
        if (item.getProductNote() == null) {
            item.setProductNote("");
        }
        arguments.setProductNote(item.getProductNote());
        dialogFragment.setArguments(new Bundle());
        dialogFragment.getArguments().putParcelable("COMPONENT_ARGUMENTS", arguments);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        dialogFragment.show(navigator.getSupportFragmentManager(), ProductNoteDialog.class.getName());
    }

    /**
     * Applies the chosen SKU to the stored bag event. The action becomes ACTION_UPDATE_SKU, and
     * the quantity ends up as the item's current selected quantity, so the count is kept across
     * the SKU change.
     */
    private void handleSizeSelected(SkuTransform transform) {
        bagEvent.setQuantity(1);
        bagEvent.setAction(BagEvent.ACTION_UPDATE_SKU);
        bagEvent.setSkuId(transform.getSkuId());
        bagEvent.setQuantity(bagEvent.getProduct().getSelectedQuantity());
        CoreLib.getmDispatcher().dispatchEvent(bagEvent);
        // Clears the SKU id on the stored event after the dispatch, so later dispatches of this
        // object do not carry it.
        bagEvent.setSkuId("");
    }


    /**
     * Opens the scan screen with a localized title. REORDER_TO_FRONT brings an existing
     * ScanActivity in the task forward instead of starting a second one.
     */
    private void launchScanActivity() {
        Intent intent = new Intent(navigator, ScanActivity.class);
        ScanAndShopArgument arguments = new ScanAndShopArgument(false, CoreLib.getAppContext().getString(R.string.txt_scan_product));
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        navigator.startActivity(intent);
    }

    private void showColorSelectionDialog(BagItemTransform item) {
        ColorSelectionDialog dialogFragment = new ColorSelectionDialog();
        dialogFragment.setArguments(new Bundle());
        // The dialog gets the item's current group together with all of its color groups.
        ColorSelectionDialogArguments arguments = new ColorSelectionDialogArguments(item.getSelectedGroup(), item.getColorGroups());
        dialogFragment.getArguments().putParcelable("COMPONENT_ARGUMENTS", arguments);
        dialogFragment.show(navigator.getSupportFragmentManager(), ColorSelectionDialog.class.getName());
    }
}
