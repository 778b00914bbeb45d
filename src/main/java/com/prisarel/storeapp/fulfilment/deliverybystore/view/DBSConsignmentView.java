/*
 * Item row for the delivery-by-store detail list that adds the EAN and the styled price to the
 * shared consignment row.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.Product;
import com.prisarel.storeapp.inventory.view.ConsignmentView;

public class DBSConsignmentView extends ConsignmentView {
   AppCompatTextView eanValue;
    public DBSConsignmentView(View rootView) {
        super(rootView);
        // The EAN field is looked up in the `rootView` passed in, after the base constructor has
        // run.
        eanValue = (AppCompatTextView)rootView.findViewById(R.id.tv_ean_id);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void updateView(Product product) {
        // The base update runs first, so the spannable price set below replaces whatever amount
        // text it set.
        super.updateView(product);
        eanValue.setText(product.getEan());
        amountValue.setText(product.getSpannableValue());
    }


}
