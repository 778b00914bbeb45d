/*
 * Recycler adapter for the order detail list: it picks a view holder for each row by the row's
 * getViewType value and passes each bound row to that holder's update. Each holder wraps a
 * separate view class that does the binding, and the two item holders pass the constructor's image
 * tag on to it. Rows from OrderDetailsMapper report type 3 for consignment headers and 4 for
 * items, so they use the header layout and the lite item layout.
 */
package com.prisarel.storeapp.fulfilment.orderdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.BaseOrderItemView;
import com.prisarel.storeapp.fulfilment.order.assigned.OrderItemEvent;
import com.prisarel.storeapp.fulfilment.order.assigned.OrderItemView;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;

public class OrderDetailsAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder<IViewType>, IViewType> {

    private String picassoTag;

    public OrderDetailsAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // The viewType here is whatever getItemViewType returned, so a row's getViewType value
        // must match one of these cases.
        switch (viewType) {
            case 1:
                return new OrderItemViewHolder(getLayoutInflater().inflate(R.layout.consignment_item_layout, parent, false), picassoTag);
            case OrderDetailDeliveryHeader.DELIVERY_HEADER_ITEM:
                return new DeliveryHeaderViewHolder(getLayoutInflater().inflate(R.layout.order_detail_delivery_header_layout, parent, false));
            case 4:
                return new BaseOrderItemViewHolder(getLayoutInflater().inflate(R.layout.consignment_item_layout_lite, parent, false), picassoTag);
            default:
                return null;
        }
    }

    @Override
    protected void updateView(AbstractViewHolder<IViewType> holder, IViewType data, int position) {
        // The holder was created for this row's view type, so the row is expected to be the class
        // that holder's update takes.
        holder.update(data);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    /**
     * Holder for type 1 rows, using the full consignment item layout and an OrderItemView given a
     * new OrderItemEvent.
     */
    private class OrderItemViewHolder extends AbstractViewHolder<OrderItemTransform> {

        OrderItemView orderItemView;

        public OrderItemViewHolder(View itemView, String picassoTag) {
            super(itemView);
            orderItemView = new OrderItemView(itemView, picassoTag, new OrderItemEvent());

        }

        @Override
        public void update(OrderItemTransform data) {
            super.update(data);
            orderItemView.update(data);
        }
    }

    /**
     * Holder for type 4 rows, the type OrderDetailsMapper sets on every item it emits.
     */
    private class BaseOrderItemViewHolder extends AbstractViewHolder<OrderItemTransform> {

        BaseOrderItemView orderItemView;

        public BaseOrderItemViewHolder(View itemView, String picassoTag) {
            super(itemView);
            orderItemView = new BaseOrderItemView(itemView, picassoTag);

        }

        @Override
        public void update(OrderItemTransform data) {
            super.update(data);
            orderItemView.update(data);
        }
    }

    public class DeliveryHeaderViewHolder extends AbstractViewHolder<OrderDetailDeliveryHeader> {

        OrderDetailDeliveryHeaderView headerView;

        public DeliveryHeaderViewHolder(View itemView) {
            super(itemView);
            headerView = new OrderDetailDeliveryHeaderView(itemView);
        }

        @Override
        public void update(OrderDetailDeliveryHeader data) {
            super.update(data);
            headerView.update(data);
        }
    }
}
