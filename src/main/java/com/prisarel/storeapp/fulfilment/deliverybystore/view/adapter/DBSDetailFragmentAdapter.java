/*
 * Recycler adapter for the delivery-by-store detail screen, mixing product rows and a customer
 * detail row. Each item reports its own view type. createView inflates the matching layout and
 * wraps it in a holder. updateView hands the item to that holder, which passes it on to
 * DBSConsignmentView or DBSAddressDetailView.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.AddressTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.Product;
import com.prisarel.storeapp.fulfilment.deliverybystore.view.DBSAddressDetailView;
import com.prisarel.storeapp.fulfilment.deliverybystore.view.DBSConsignmentView;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;

public class DBSDetailFragmentAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, IViewType> {

    public DBSDetailFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // These numbers must match what the items return from getViewType; 7 is a product row and
        // 1 the customer block, and any other type falls through to null.
        switch (viewType) {
            case 7:
                return new ProductViewHolder(getLayoutInflater().inflate(R.layout.dbs_order_item_with_divider_layout, parent, false));

            case 1:
                return new CustomerDetailViewHolder(getLayoutInflater().inflate(R.layout.dbs_customer_detail_layout, parent, false));

        }

        return null;
    }


    @Override
    protected void updateView(AbstractViewHolder holder, IViewType value, int position) {
        // The holder call is unchecked, so an item of type 7 must be a Product and one of type 1
        // an AddressTransform, or update throws ClassCastException.
        holder.update(value);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item; unlike the list adapter, no position is set aside
        // for a progress row.
        return getDataprovider().get(position).getViewType();
    }

    /**
     * A view holder for consignment view in delivery by store screen.
     */
    class ProductViewHolder extends AbstractViewHolder<Product> {

        /**
         * Created once per holder and reused each time the holder is rebound.
         */
        private DBSConsignmentView consignmentView;

        public ProductViewHolder(View view) {
            super(view);
            consignmentView = new DBSConsignmentView(view);
        }

        @Override
        public void update(Product product) {
            super.update(product);
            consignmentView.updateView(product);
        }
    }


    /**
     * Holder for type 1 rows, showing the customer's address details.
     */
    class CustomerDetailViewHolder extends AbstractViewHolder<AddressTransform> {

        DBSAddressDetailView addressDetailView;

        public CustomerDetailViewHolder(View view) {
            super(view);
            addressDetailView = new DBSAddressDetailView(view);
        }

        @Override
        public void update(AddressTransform addressTransform) {
            // The base class records the item first, then the address view redraws from it.
            super.update(addressTransform);
            addressDetailView.updateView(addressTransform);
        }
    }

}
