/*
 * Shows the delivery options of one shipping item as checkable rows, and each row's holder reports
 * a choice through a shared DeliveryOptionEvent. The event given to the constructor is passed to
 * every holder created, so each dispatch carries whichever position and option were set last.
 * Dispatch happens in three cases: a click on an unselected row, a main-button click on a selected
 * row, and a bind of a selected option while the holder's remembered type is still unset.
 */
package com.prisarel.appui.product.checkout.shipping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.shipping.usecase.DeliveryOptionTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

/**
 * Adapter that can display a {@link DeliveryOptionTransform}
 */
public class ShippingOptionsAdapter extends AILAdapter.RecyclerAdapter<ShippingOptionsAdapter.ShippingItemViewHolder,DeliveryOptionTransform> {

    private final DeliveryOptionEvent event;
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position ;
    }


    public ShippingOptionsAdapter(Context context, DeliveryOptionEvent event) {
        super(context);
        this.event = event;
    }

    @Override
    protected void updateView(ShippingItemViewHolder holder, DeliveryOptionTransform data, int position) {
        holder.update(data);
    }

    @Override
    protected ShippingItemViewHolder createView(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.shipping_options_layout,parent,false);
        return new ShippingItemViewHolder(view, event);

    }


    static final class ShippingItemViewHolder extends AbstractViewHolder<DeliveryOptionTransform> {

        @BindView(R.id.shipping_option)
        AppCompatCheckedTextView shippingOption;
        @BindView(R.id.store_view)
        View storeView;
        @BindView(R.id.store_name)
        AppCompatTextView storeName;
        @BindView(R.id.store_address)
        AppCompatTextView storeAddress;
        @BindView(R.id.additional_discount)
        AppCompatTextView additional_discount;
        /**
         * Shared with every other holder of this adapter and with the owning item view.
         */
        private final DeliveryOptionEvent event;
        /**
         * Stays null until this holder is clicked or binds a selected option; once set, later
         * binds no longer dispatch on their own.
         */
        private String isSelectedType = null;

        public ShippingItemViewHolder(View view, DeliveryOptionEvent event) {
            super(view);
            this.event = event;
            ButterKnife.bind(this,view);
        }

        @OnClick({R.id.options_container, R.id.main_cta})
        void onShippingOptionClick(View view) {
            isSelectedType = getData().getType();
            // Position and option are written to the shared event right before dispatch, because
            // another holder may have overwritten them.
            event.setPosition(getAdapterPosition());
            event.setShippingOption(getData());
            // An unselected row dispatches on any click; an already selected row dispatches only
            // from the main button, so tapping its container does nothing.
            if (!getData().isSelected()) {
                CoreLib.getmDispatcher().dispatchEvent(event);
            } else {
                if (view.getId() == R.id.main_cta) {
                    CoreLib.getmDispatcher().dispatchEvent(event);
                }
            }
        }

        @Override
        public void update(DeliveryOptionTransform data) {
            super.update(data);
            // Every bind overwrites the shared event's option, so it points at the most recently
            // bound row until a click sets it again.
            event.setShippingOption(data);
            shippingOption.setText(data.getHeader());
            storeView.setVisibility(data.storeVisibility);
            shippingOption.setChecked(data.isSelected());
            if (isSelectedType == null && data.isSelected()) {
                isSelectedType = data.getType();
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
            // Store pickup, matched regardless of case, shows the incentive text; otherwise extra
            // charges show the charge text; any other option hides the line.
            if (data.getType().equalsIgnoreCase("STOREPICK")) {
                additional_discount.setText(data.getEligibleStorePickUpIncentive());
                additional_discount.setVisibility(data.getStorePickUpIncentiveVisibility());
            } else if(data.isExtraCharges()){
                additional_discount.setText(data.getExtraDeliveryCharges());
                additional_discount.setVisibility(data.getExtraChargesVisibility());
            }else{
                additional_discount.setVisibility(View.GONE);
            }
            if (data.getStore() != null) {
                storeName.setText(data.getStore().getFcName());
                storeAddress.setText(data.getStoreAddress());
            }
        }
    }
}
