/*
 * Binds an order item's size, colour and quantity onto a product row, on top of the base product
 * binding. init looks up the text views once, and update fills them from an OrderItemTransform on
 * each call; the size and colour labels take their text from the brand config in AgentManager's
 * account data, except on the ONHOLD_DETAILS page.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.view.View;
import android.widget.TextView;

import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;

public class BaseOrderItemView extends BaseProductView<OrderItemTransform> {

    protected TextView sizeText;
    protected TextView qtyText;
    protected TextView colorText;
    protected TextView sizeLabel;
    protected TextView colorLabel;
    protected TextView styleLabel;


    public BaseOrderItemView(View view,String name) {
        super(view, name);
    }

    @Override
    protected void init() {
        super.init();
        // findViewById returns null for an id missing from the row layout, and update would then
        // fail when it sets text.
        sizeText = (TextView) view.findViewById(R.id.text_size_value);
        qtyText = (TextView) view.findViewById(R.id.text_qty);
        colorText = (TextView) view.findViewById(R.id.text_color_value);
        sizeLabel = (TextView) view.findViewById(R.id.size_label);
        colorLabel = (TextView) view.findViewById(R.id.color_label);
    }

    @Override
    public void update(final OrderItemTransform transform) {
        super.update(transform);
        sizeText.setText(transform.getSize());
        colorText.setText(transform.getColor());
        qtyText.setText(transform.getQty());
        // A null, empty or any other page type applies the brand labels; "onhold_details" in any
        // case skips them, so the labels keep the layout's own text.
        if (transform.getPageType()== null || transform.getPageType().isEmpty() || ! transform.getPageType().equalsIgnoreCase("ONHOLD_DETAILS")){
            colorLabel.setText(AgentManager.getInstance().getAccountData().getBrandConfig().getColorLabel());
            sizeLabel.setText(AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel());
        }

    }

    @Override
    protected int getImageLayout() {
        return R.layout.consignment_details_image;
    }
}
