package com.prisarel.storeapp.product;

import android.view.View;

import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;

/**
 * Bag icon of a product row or page. It shows as the mapper's checkoutVisibility says; a tap sends
 * the owner's product event with the add-to-bag action (2), or the open-bag action (17) once the
 * product is in the bag.
 */
public class BagIconView {

    private View bagIcon;
    private final ProductEvent pdpEvent;

    public BagIconView(View view, ProductEvent pdpEvent) {
        this.pdpEvent = pdpEvent;
        bagIcon = view.findViewById(R.id.image_bag_icon);
        bagIcon.setOnClickListener(v -> {
            pdpEvent.setAction(bagIcon.isSelected() ? ProductEvent.SHOW_BAG : ProductEvent.ACTION_ADD_TO_BAG);
            CoreLib.getmDispatcher().dispatchEvent(pdpEvent);
        });
    }

    public void update(BasePlpItemTransform data) {
        bagIcon.setVisibility(data.checkoutVisibility);
        bagIcon.setSelected(data.isInBag);
        bagIcon.setContentDescription(bagIcon.getContext().getString(data.isInBag ? R.string.txt_go_to_bag : R.string.product_add_to_bag));
    }

    public void onDestroyView() {
        bagIcon.setOnClickListener(null);
        bagIcon = null;
    }
}
