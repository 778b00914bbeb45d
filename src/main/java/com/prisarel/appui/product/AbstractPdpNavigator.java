/*
 * Opens the quantity and colour selection dialogs for a product detail page, adding to the
 * navigation inherited from the listing navigator. Each show method creates a fresh dialog and
 * wraps its data in a Parcelable. It stores that object under the "COMPONENT_ARGUMENTS" key of the
 * dialog's arguments bundle, then shows the dialog through the activity's support fragment
 * manager. The quantity dialog is kept in a field so removeEventListeners can dismiss it during
 * teardown.
 */
package com.prisarel.appui.product;

import android.os.Bundle;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.pdp.color.ColorDialog;
import com.prisarel.appui.product.pdp.color.ColorDialogArguments;
import com.prisarel.appui.product.pdp.sku.SkuDialog;
import com.prisarel.appui.product.pdp.sku.quantity.QuantityDialog;
import com.prisarel.appui.product.pdp.sku.quantity.QuantityDialogArguments;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.appui.product.plp.navigator.BasePlpNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;

public class AbstractPdpNavigator extends BasePlpNavigator {
    /**
     * Holds only the most recently shown quantity dialog; each showQuantityDialog call replaces
     * it.
     */
    QuantityDialog quantityDialog;

    public AbstractPdpNavigator(AtomicActivity navigator, ProductNavigator.ProductNavigatorParams params) {
        super(navigator, params);
    }

    public void showQuantityDialog(SkuTransform viewTransform) {
        quantityDialog = new QuantityDialog();
        // An empty Bundle is set first because getArguments() on the next line would otherwise
        // return null.
        quantityDialog.setArguments(new Bundle());
        quantityDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS",
                new QuantityDialogArguments(viewTransform.getQuantities(),
                        params.getType(), CoreLib.getAppContext().getResources().getString(R.string.quantity_txt)));
        quantityDialog.show(navigator.getSupportFragmentManager(), QuantityDialog.class.getName());
    }

    public void showStyleDialog(BasePdpItemTransform viewTransform) {
        ColorDialog colorDialog = new ColorDialog();
        colorDialog.setArguments(new Bundle());
        colorDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", new ColorDialogArguments(viewTransform.getColorGroups()));
        colorDialog.show(navigator.getSupportFragmentManager(), SkuDialog.class.getName());
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        // dismissAllowingStateLoss lets the dismissal proceed even after the activity state is
        // saved, where a plain dismiss would throw.
        if (quantityDialog != null && quantityDialog.isHidden()) {
            quantityDialog.dismissAllowingStateLoss();
        }
    }
}
