/*
 * Item view for a PLP row that adds a bag icon next to the base item view and forwards both data
 * updates and teardown to it.
 */
package com.prisarel.storeapp.product.plp.view;

import android.view.View;

import com.prisarel.appui.product.plp.view.PlpItemAbstractView;
import com.prisarel.storeapp.product.BagIconView;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

public class PlpItemView extends PlpItemAbstractView<PlpItemTransform> {

    BagIconView bagIconView;

    public PlpItemView(View itemView, String module) {
        super(itemView, module);
        // The bag icon shares the pdpEvent that the base view provides.
        bagIconView = new BagIconView(itemView, pdpEvent);
    }

    @Override
    public void update(PlpItemTransform data) {
        // The base binds the row first; the bag icon is then updated from the same transform.
        super.update(data);
        bagIconView.update(data);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        bagIconView.onDestroyView();
    }

}
