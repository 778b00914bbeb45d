/*
 * Row view for one consignment in the order details list. It extends the listing row with a title
 * and a coloured status text, both bound from a ConsignmentTransform. The superclass set-up and
 * binding run first, and this class then fills its own views.
 */
package com.prisarel.storeapp.fulfilment.order.details;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.details.transforms.ConsignmentTransform;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentRowView;

public class OrderConsignmentView extends ConsignmentRowView<ConsignmentTransform> {

    TextView consignmentTitle;
    TextView consignmentStatus;


    public OrderConsignmentView(View view, String tag, int attributeWidth, Handler handler, BaseProductView.OnClickListener listener,View.OnClickListener onClickListener) {
        // Passes true as a fixed fourth argument and hands the two listeners to the superclass in
        // the opposite order from this constructor's parameters.
        super( view,tag, attributeWidth,true,handler,onClickListener, listener);
    }

    @Override
    protected void init() {
        super.init();
        consignmentTitle = view.findViewById(R.id.text_consignment_id);
        consignmentStatus = view.findViewById(R.id.text_consignment_status);
    }

    @Override
    public void update(ConsignmentTransform data) {
        super.update(data);
        consignmentTitle.setText(data.getTitle());
        // statusVisibility goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE
        // or GONE.
        consignmentStatus.setVisibility(data.statusVisibility);
        consignmentStatus.setText(data.getFormatedStatus());
        consignmentStatus.setTextColor(data.getColorCode());
        // attributesView is inherited, and the transform decides whether its attribute list is
        // shown.
        attributesView.getConsignmentAttributeList().setVisibility(data.consignmentAttributeVisibility);
    }

}
