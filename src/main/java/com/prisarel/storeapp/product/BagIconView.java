package com.prisarel.storeapp.product;

import android.view.View;

import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;

/**
 * Bag icon of a product row or page. It shows only while the product is in the bag, and a tap
 * sends the owner's product event with the open-bag action (17).
 */
public class BagIconView {

    private View bagIcon;
    private final ProductEvent pdpEvent;

    public BagIconView(View view, ProductEvent pdpEvent) {
        this.pdpEvent = pdpEvent;
        bagIcon = view.findViewById(R.id.image_bag_icon);
        bagIcon.setOnClickListener(v -> {
            pdpEvent.setAction(ProductEvent.SHOW_BAG);
            CoreLib.getmDispatcher().dispatchEvent(pdpEvent);
        });
    }

    public void update(BasePlpItemTransform data) {
        bagIcon.setVisibility(data.isInBag ? View.VISIBLE : View.GONE);
    }

    public void onDestroyView() {
        bagIcon.setOnClickListener(null);
        bagIcon = null;
    }
}
