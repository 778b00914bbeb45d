/*
 * Binds the size and quantity text views of a product layout. A tap on either one sets the action
 * on the event passed in and hands it to the global dispatcher. updateViews rewrites both labels
 * from the product's current size choice.
 */
package com.prisarel.appui.product.pdp.views;

import android.view.View;
import android.widget.TextView;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.daldelia.arvind.CoreLib;

/**
 * The size and quantity pickers of the product page. A tap sends the page's event with action 5
 * (size) or 6 (quantity); updateViews shows the chosen size and quantity.
 */
public class SizeQuantityView {
    private final TextView sizeText;
    private final TextView quantityText;

    public SizeQuantityView(View view, final ProductEvent pdpEvent) {
        sizeText = view.findViewById(R.id.text_size);
        quantityText = view.findViewById(R.id.text_quantity);
        // Both listeners capture the same event instance, so each tap overwrites the action left
        // by the previous one.
        sizeText.setOnClickListener(v -> dispatch(pdpEvent, ProductEvent.SIZE));
        quantityText.setOnClickListener(v -> dispatch(pdpEvent, ProductEvent.QUANTITY));
    }

    private void dispatch(ProductEvent pdpEvent, int action) {
        // The action must be set before dispatching, since the shared event has no other field
        // telling which picker was tapped.
        pdpEvent.setAction(action);
        CoreLib.getmDispatcher().dispatchEvent(pdpEvent);
    }

    public void updateViews(BasePdpItemTransform product) {
        // The size label is read from app preferences and defaults to empty when none is stored.
        String sizeLabel = CoreLib.getAppPreferences().getString("SIZE_LABEL", "");
        String quantityLabel = quantityText.getResources().getString(R.string.quantity_txt);
        // With a size chosen, each line is label, " : ", then value; for example, label "Qty" and
        // quantity text "2" give "Qty : 2". getSelectedSize() and its selected quantity must then
        // be non-null.
        if (product.isSizeSelected()) {
            sizeText.setText(sizeLabel + " : " + product.getSelectedSize().getSize());
            quantityText.setText(quantityLabel + " : " + product.getSelectedSize().getSelectedQuantity().getQuantityText());
        } else {
            sizeText.setText(sizeLabel);
            quantityText.setText(quantityLabel);
        }
    }
}
