/*
 * Renders one shipping bag item together with a nested list of its delivery options. init builds a
 * single DeliveryOptionEvent and hands it to the options adapter, so every option holder in that
 * list shares it. update stamps the item's actual index on that event as its parent position and
 * passes the item's delivery options to the adapter. It also sets the empty-options text and
 * always hides the note image.
 */
package com.prisarel.appui.product.checkout.shipping.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.base.AbstractBagItemView;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingItemTransform;

public class ShippingItemView extends AbstractBagItemView<ShippingItemTransform> {

    @BindView(R.id.list_delivery_options)
    RecyclerView deliveryOptionsList;
    ShippingOptionsAdapter adapter;
    private DeliveryOptionEvent event;
    @BindView(R.id.no_delivery_option)
    AppCompatTextView noDeliveryOption;
    @BindView(R.id.product_note)
    AppCompatImageView productNote;

    public ShippingItemView(View view, String picassoTag) {
        super(view, picassoTag);
    }

    @Override
    public void update(ShippingItemTransform data) {
        super.update(data);
        event.setParentPosition(data.getActualIndex());
        adapter.setDataprovider(data.getDeliveryOptions());
        noDeliveryOption.setVisibility(data.noShippingOptionsVisibility);
        noDeliveryOption.setText(data.getNoShippingText());
        productNote.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        super.init();
        deliveryOptionsList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off, so the inner list moves with the outer list that holds it.
        deliveryOptionsList.setNestedScrollingEnabled(false);
        // The event must exist before the adapter is built, because the adapter keeps the
        // reference it is given.
        event = new DeliveryOptionEvent();
        adapter = new ShippingOptionsAdapter(view.getContext(), event);
        deliveryOptionsList.setAdapter(adapter);
    }
}
