/*
 * Extends the consignment list adapter so that type 1 rows use a delivery-by-store layout with a
 * customer address and call block. Every other type is built by the parent. When hasProgress is
 * set, the last position is reported as a progress row. Each delivery holder binds the parent's
 * consignment data first, then the address block, and hides the divider on the last data row.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.view.DBSListFragmentAddressView;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.events.ConsignmentEvent;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class DBSListFragmentAdapter extends ConsignmentAdapter {

    public DBSListFragmentAdapter(Context context, String currencyCode, Handler event, boolean hasProgress) {
        super(context, currencyCode, event, hasProgress);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Built with no currency code or handler, but with the adapter's event so taps
                // still reach it.
                return new DeliveryConsignmentViewHolder(getLayoutInflater().inflate(R.layout.dbs_consignment_layout, parent, false), null, event, null);

            default:
                return super.createView(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With hasProgress and getItemCount() of 5, position 4 reports type 4 whatever item sits
        // there, and positions 0 to 3 use their items' own types.
        if (position == getItemCount() - 1 && hasProgress) {

            return 4;
        }
        return get(position).getViewType();
    }

    public class DeliveryConsignmentViewHolder extends ConsignmentViewHolder {

        /**
         * Shares the row view with the parent holder, so the address and call button sit inside
         * the consignment row.
         */
        DBSListFragmentAddressView dbsListFragmentAddressView;

        public DeliveryConsignmentViewHolder(View view, String currencyCode, ConsignmentEvent event, Handler handler) {
            super(view, currencyCode, event, handler);
            dbsListFragmentAddressView = new DBSListFragmentAddressView(view);
        }

        @Override
        protected void listenClick() {
            // Only the pager and attribute list open the consignment, so taps on the call button
            // keep to its own listener.
            itemView.findViewById(R.id.pager_container).setOnClickListener(v -> dispatchClick());
            itemView.findViewById(R.id.consignment_attribute_list).setOnClickListener(v -> dispatchClick());
        }

        @Override
        public void update(AttributeRowTransform attributeRowTransform) {
            super.update(attributeRowTransform);
            dbsListFragmentAddressView.updateView(attributeRowTransform.getAddressTransform());
            // Compares against the data size, not the item count, so with 3 items position 2 hides
            // its divider.
            if (DBSListFragmentAdapter.this.getDataprovider().size() - 1 == getCurrentPosition()) {
                dbsListFragmentAddressView.dividerVisibility(View.GONE);
            } else {
                dbsListFragmentAddressView.dividerVisibility(View.VISIBLE);
            }
        }
    }
}
