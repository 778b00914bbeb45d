/*
 * Lists bag items for the shipping step, with an extra address header pinned at the top. Position
 * 0 is always the header, and positions from 1 map onto the base adapter's items shifted down by
 * one. getItemCount, get and getItemViewType all keep that shift consistent. The address, pincode
 * and latitude set through updateShipping are held here and copied into the header holder on each
 * bind, and then only the header row is refreshed.
 */
package com.prisarel.appui.product.checkout.shipping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.base.BagAdapter;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.prisarel.appui.product.checkout.shipping.ShippingCoRelationView;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingItemTransform;
import com.prisarel.appui.product.plp.AbstractPlpAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class ShippingAdapter extends BagAdapter {

    static final int SHIPPING_ITEM = 1;
    static final int ADDRESS_ITEM = 2;
    private String pincode;
    private String address ;
    /**
     * Copied to the header only when the hyper-local preference is on; a zero value there keeps
     * the location view hidden.
     */
    private double latitude;;

    public ShippingAdapter(Context context, String picassoTag) {
        super(context, picassoTag);

    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // getItemViewType returns a type other than SHIPPING_ITEM only for position 0, and that
        // type gets the address header layout.
        if(viewType == SHIPPING_ITEM)
            return new ShippingViewHolder(getLayoutInflater().inflate(R.layout.shipping_item_layout,parent,false),picassoTag);
        return new ShippingAddressViewHolder(getLayoutInflater().inflate(R.layout.shipping_adrress_layout,parent,false));
    }

    @Override
    protected void updateView(AbstractViewHolder holder, BaseBagItemTransform data, int position) {
        if(holder instanceof ShippingAddressViewHolder){
            ShippingAddressViewHolder addressViewHolder = (ShippingAddressViewHolder) holder;
            addressViewHolder.pincode = pincode ;
            addressViewHolder.address = address ;
            if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
                addressViewHolder.latitude = latitude;
            }
            // getItemCount here includes the header, so orders show only when at least one bag
            // item exists. With 2 items the count is 3 and showOrders is true; with none the count
            // is 1 and showOrders is false.
            addressViewHolder.showOrders = getItemCount() > 1;
        }
        super.updateView(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount()+1;
    }

    @Override
    public BaseBagItemTransform get(int position) {
        // The header row has no bag item, so callers get null for position 0.
        if(position == 0){
            return null ;
        }
        // Shifts past the header: position 3 reads the base adapter's item at index 2.
        return super.get(position-1);
    }

    public void updateShipping(String address, String pincode, double latitude) {
        this.address = address ;
        this.pincode = pincode;
        this.latitude = latitude;
        // Only the header depends on these fields, so only row 0 is rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ADDRESS_ITEM : SHIPPING_ITEM;
    }

    public static class ShippingAddressViewHolder extends AbstractViewHolder<Void> {

        @BindView(R.id.pincode_view)
        View pincodeContainer;
        @BindView(R.id.address_view)
        View addressContainer;
        @BindView(R.id.my_oder_holder)
        View orderHolder;
        ShippingCoRelationView pinCodeView, addressView;
        private String pincode;
        private String address;
        private boolean showOrders;
        double latitude;

        public ShippingAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            addressView = new ShippingCoRelationView(addressContainer);
            addressView.setViewType(3);
            pinCodeView = new ShippingCoRelationView(pincodeContainer);
            pinCodeView.setViewType(1);
        }

        @Override
        public void update(Void data) {
            super.update(data);
            addressView.setValue(address);
            pinCodeView.setValue(pincode);
            // The location view appears only when the preference is on, the address is non-empty
            // and the latitude is non-zero; any other case hides it.
            if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)
                    && address != null && !address.isEmpty() && latitude != 0) {
                addressView.showLocationView(latitude);
            } else {
                addressView.hideLocationView();
            }
            if (showOrders)
                orderHolder.setVisibility(View.VISIBLE);
            else
                orderHolder.setVisibility(View.GONE);
                // This check stands apart from the orders branch above: the address view is hidden
                // whenever the pincode is null or empty, whatever showOrders is.
                if (pincode == null || pincode.isEmpty())
                    addressView.hide();
            else
                addressView.show();

        }
    }


    public static class ShippingViewHolder extends AbstractPlpAdapter.ProductViewHolder<ShippingItemTransform,ShippingItemView>{
        public ShippingViewHolder(View view,String picassoTag) {
            super(view,picassoTag);
        }

        @Override
        protected ShippingItemView getView(String picassoTag) {
            return new ShippingItemView(itemView , picassoTag);
        }
    }
}
