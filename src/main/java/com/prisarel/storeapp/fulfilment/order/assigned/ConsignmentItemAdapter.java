/*
 * Shows the rows of a consignment detail list, choosing a view holder for each item from the type
 * code that item reports. Holders either wrap a separate view object that does the binding or draw
 * a consignment row through ConsignmentRowView. The order line holder also fills a wrapping list
 * of item attributes and shows an edit button that sends the row position through CoreLib's
 * dispatcher. Every order line holder and every OrderItemView they create share one static
 * OrderItemEvent. Attribute visibility is decided from the product last stored on that event, not
 * from the item being bound.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.plp.AbstractPlpAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.AbstractConsignmentDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ConsignmentDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.DispatchAfterDateLabelTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ItemAttributesTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderedOnWaitingForLabelTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.view.DispatchAfterDateLabelView;
import com.prisarel.storeapp.fulfilment.order.assigned.view.HoldErrorLabelView;
import com.prisarel.storeapp.fulfilment.order.assigned.view.OrderedOnWaitingForLabelView;
import com.prisarel.storeapp.fulfilment.order.events.ConsignmentEvent;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageTransform;
import com.prisarel.storeapp.itemattributes.itemattributedisplay.adapter.ItemAttributesDisplayAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.CoreEvent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentItemAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, IViewType> {

    /**
     * Type codes match what each item's getViewType returns and are the values createView switches
     * on; ITEM_ATTRIBUTES_EVENT is the type string of the event sent by the edit button.
     */
    public static final int PRODUCT_ITEM = 1;
    public static final int CONSIGNMENT_ITEM = 2;
    public static final int PACKAGE_ITEM = 3;
    public static final String ITEM_ATTRIBUTES_EVENT = "ITEM_ATTRIBUTES_EVENT";

    public static final  int DAD_DATE_ITEM = 4;
    public  static final int ORDERED_ON_WAITING_DAYS_ITEM = 5;
    public static final int HOLD_ERROR_VIEW = 6;

    /**
     * Handed to each consignment and package holder for its ConsignmentRowView; picassoTag goes to
     * every holder.
     */
    private final Handler handler;
    private String picassoTag;
    public ConsignmentItemAdapter(Context context, String picassoTag, Handler handler) {
        super(context);
        this.picassoTag = picassoTag;
        this.handler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        // The item picks its own type, so a code with no case in createView falls to the default
        // holder.
        return get(position).getViewType();
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // HOLD_ERROR_VIEW reuses the ordered-on-waiting layout, and the consignment and default
        // holders share the layout without an image; both consignment-style holders get a null
        // ConsignmentEvent.
        switch (viewType) {
            case PRODUCT_ITEM:
                return new OrderItemViewHolder(getLayoutInflater().inflate(R.layout.consignment_item_layout, parent, false), picassoTag);
            case CONSIGNMENT_ITEM:
                return new ConsignmentItemView(getLayoutInflater().inflate(R.layout.consignment_view_without_image, parent, false), picassoTag, null, handler);

            case ORDERED_ON_WAITING_DAYS_ITEM:
                return new OrderedOnWaitingForLabelItemView(getLayoutInflater().inflate(R.layout.consignment_detail_item_ordered_waiting_item, parent, false), picassoTag);

            case HOLD_ERROR_VIEW:
                return new HoldErrorItemView(getLayoutInflater().inflate(R.layout.consignment_detail_item_ordered_waiting_item, parent, false), picassoTag);
            // PACKAGE_ITEM and every code without a case of its own end up here.
            default:
                return new PackageItemViewItemView(getLayoutInflater().inflate(R.layout.consignment_view_without_image, parent, false), picassoTag, null, handler);
        }
    }

    @Override
    protected void updateView(AbstractViewHolder holder, IViewType data, int position) {
        // Binding is left entirely to the holder; position is not passed, because holders read
        // their own current position.
        holder.update(data);
    }

    /**
     * Binds a DispatchAfterDateLabelTransform into a HoldErrorLabelView built over the row.
     */
    static final class HoldErrorItemView extends AbstractBaseView<DispatchAfterDateLabelTransform, HoldErrorLabelView> {
        public HoldErrorItemView(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }

        @Override
        protected HoldErrorLabelView getView(String picassoTag) {
            return new HoldErrorLabelView(itemView);
        }

        @Override
        public void update(DispatchAfterDateLabelTransform transform) {
            // The base update runs first, then the label view draws the transform.
            super.update(transform);
            view.update(transform);
        }


    }

    static final class OrderedOnWaitingForLabelItemView extends AbstractBaseView<OrderedOnWaitingForLabelTransform, OrderedOnWaitingForLabelView> {
        public OrderedOnWaitingForLabelItemView(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }

        @Override
        protected OrderedOnWaitingForLabelView getView(String picassoTag) {
            return new OrderedOnWaitingForLabelView(itemView);
        }

        @Override
        public void update(OrderedOnWaitingForLabelTransform transform) {
            super.update(transform);
            view.update(transform);
        }
    }

    static final class DispatchAfterDateLabelItemView extends AbstractBaseView<DispatchAfterDateLabelTransform, DispatchAfterDateLabelView> {
        public DispatchAfterDateLabelItemView(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }

        @Override
        protected DispatchAfterDateLabelView getView(String picassoTag) {
            return new DispatchAfterDateLabelView(itemView);
        }

        @Override
        public void update(DispatchAfterDateLabelTransform transform) {
            super.update(transform);
            view.update(transform);
        }
    }


    /**
     * Pairs a holder with a view object that it creates through getView. getView is called from
     * this constructor, after super(itemView) but before any subclass constructor body runs. An
     * override may therefore use only itemView and the tag it is given, not subclass fields.
     */
    public abstract static class AbstractBaseView<T extends IViewType, V extends BaseView> extends AbstractViewHolder<T> {
        protected V view;
        protected int visibility ;
        public AbstractBaseView(View itemView, String picassoTag) {
            super(itemView);
            view = getView(picassoTag);
        }

        @Override
        public void update(T data) {
            super.update(data);
        }

        protected abstract V getView(String picassoTag);
    }

    static final class PackageItemViewItemView extends AbstractConsignmentViewHolder<ReversePackageTransform> {
        public PackageItemViewItemView(View itemView, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(itemView, picassoTag, consignmentEvent, handler);
        }
    }


    static final class ConsignmentItemView extends AbstractConsignmentViewHolder<ConsignmentDetailsTransform> {
        public ConsignmentItemView(View itemView, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(itemView, picassoTag, consignmentEvent, handler);
        }
    }

    /**
     * Hands each transform to a ConsignmentRowView built with attributes shown and a container
     * width of -1. The transform type must be accepted by ConsignmentRowView.update.
     */
    abstract static class AbstractConsignmentViewHolder<T extends AbstractConsignmentDetailsTransform> extends AbstractViewHolder<T> {
        ConsignmentRowView consignmentRowView;

        public AbstractConsignmentViewHolder(View itemView, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(itemView);
            consignmentRowView = new ConsignmentRowView(itemView, true, handler, -1);
        }

        @Override
        public void update(T data) {
            super.update(data);
            consignmentRowView.update(data);
        }
    }

    static final class OrderItemViewHolder extends AbstractPlpAdapter.ProductViewHolder<OrderItemTransform, OrderItemView> {
        /**
         * Static, so one event object is shared by every order line holder and by every
         * OrderItemView they create. Its product and action reflect the latest bind or click in
         * any row.
         */
        private static final OrderItemEvent orderItemEvent = new OrderItemEvent();
        public ConstraintLayout productAttributeLayout;
        ItemAttributesDisplayAdapter attributesDisplayAdapter;
        RecyclerView recyclerView;
        AppCompatTextView editCta;

        public OrderItemViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
            recyclerView = itemView.findViewById(R.id.list_vie);
            editCta = itemView.findViewById(R.id.edit__cta);
            productAttributeLayout = itemView.findViewById(R.id.attribute_display_layout);

            // The listener is set once per holder, but it reads the position at click time, so the
            // POSITION sent stays correct after the holder is recycled.
            editCta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("POSITION",getCurrentPosition());
                    CoreEvent event = new CoreEvent(ITEM_ATTRIBUTES_EVENT,bundle);
                    CoreLib.getmDispatcher().dispatchEvent(event);
                }
            });
        }

        @Override
        protected OrderItemView getView(String spiTag) {
            return new OrderItemView(itemView, spiTag, orderItemEvent);
        }

        @Override
        public void update(OrderItemTransform data) {
            super.update(data);
            // Filled only when the attributes are shown; otherwise the new adapter below gets no
            // data provider.
            List<ItemAttributesTransform> attributesTransformList = new ArrayList<>();
            // Lets the view report this row's position when scan-accept is pressed.
            view.setAdapterPosition(getCurrentPosition());
            // A new attribute adapter is made on every bind, so no attribute data carries over
            // from the row this holder showed before.
            attributesDisplayAdapter = new ItemAttributesDisplayAdapter(view.getView().getContext());

            // Reads the product last stored on the shared event rather than data. When that is
            // null, the visibility of neither the attribute layout nor the edit button is set
            // here, so both keep what an earlier bind gave them.
            if (orderItemEvent.getProduct() != null) {
                if (orderItemEvent.getProduct().getItemAttributesTransforms() != null
                        && !orderItemEvent.getProduct().getItemAttributesTransforms().isEmpty()) {
                    // Only the first attribute's edit value decides: if it is null, the whole
                    // attribute block is hidden and the list stays empty.
                    if (orderItemEvent.getProduct().getItemAttributesTransforms().get(0).getEditTextValue() == null){
                        productAttributeLayout.setVisibility(View.GONE);
                    }else {
                        // Copies each name and value into a new transform for display and stamps
                        // the source attribute with this row's position, which changes the shared
                        // product's attributes.
                        for (ItemAttributesTransform t : orderItemEvent.getProduct().getItemAttributesTransforms()) {
                            t.setPosition(getCurrentPosition());
                            attributesTransformList.add(new ItemAttributesTransform(t.getName(),t.getEditTextValue()));
                        }

                        productAttributeLayout.setVisibility(View.VISIBLE);
                        attributesDisplayAdapter.setDataprovider(attributesTransformList);
                        attributesDisplayAdapter.notifyDataSetChanged();
                    }
                } else {
                    productAttributeLayout.setVisibility(View.GONE);
                }

                // The status match ignores case, so "QC Pass" also hides the edit button; any
                // other status shows it.
                if (data.getOrderStatus() != null && data.getOrderStatus().equalsIgnoreCase("qc pass")){
                    editCta.setVisibility(View.GONE);
                } else {
                    editCta.setVisibility(View.VISIBLE);
                }
            }

            // Rebuilt on every bind: attribute chips run left to right in rows that wrap, packed
            // from the start edge.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(view.getView().getContext());
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            // Attached even when the list is empty, so the list shows no stale attributes from a
            // recycled row.
            recyclerView.setAdapter(attributesDisplayAdapter);
            attributesDisplayAdapter.notifyDataSetChanged();


        }
    }
}
