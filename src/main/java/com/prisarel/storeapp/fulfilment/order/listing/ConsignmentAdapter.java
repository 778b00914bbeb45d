/*
 * Paged RecyclerView adapter that chooses a view holder and layout from each item's view type. It
 * turns taps on rows into a ConsignmentEvent sent through the CoreLib dispatcher. Each holder
 * builds its ConsignmentRowView from the base holder's constructor through getView, then binds
 * rows through update. The adapter makes one event object and shares it with every holder it
 * creates. Each click overwrites that event's item with the tapped row's data before dispatch, so
 * a listener should read the item while handling the event and not keep the event for later.
 */
package com.prisarel.storeapp.fulfilment.order.listing;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.pagination.PaginationAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.details.OrderConsignmentView;
import com.prisarel.storeapp.fulfilment.order.details.transforms.ConsignmentTransform;
import com.prisarel.storeapp.fulfilment.order.events.ConsignmentEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class ConsignmentAdapter extends PaginationAdapter<AbstractViewHolder, IViewType> {

    /**
     * Shared by every holder from createView. dispatchClick sets its item and sends this same
     * instance each time.
     */
    protected final ConsignmentEvent event;
    private final String picassoTag;
    protected Handler handler;

    /**
     * picassoTag and handler are not used by the adapter itself. They are handed to every holder
     * built in createView, which passes them on to its row view.
     */
    public ConsignmentAdapter(Context context, String picassoTag, Handler handler, boolean value) {
        super(context, value);
        this.handler = handler;
        event = new ConsignmentEvent();
        this.picassoTag = picassoTag;
    }

    @Override
    public int getItemViewType(int position) {
        // While hasProgress is set, the last position always shows the progress row.
        // Every other position uses its own item's view type.
        return position == getItemCount() - 1 && hasProgress ? PROGRESS_TILE : get(position).getViewType();
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup viewGroup, int viewType) {
        if (viewType == PROGRESS_TILE) {
            return new ProgressViewHolder(getLayoutInflater().inflate(R.layout.progressbar_layout, viewGroup, false), "");
        }
        if (viewType == 1) {
            return new ConsignmentViewHolder(getLayoutInflater().inflate(R.layout.consignment_view_layout, viewGroup, false), picassoTag, event, handler);
        }
        if (viewType == 3) {
            return new ConsignmentViewHolderFullSpan(getLayoutInflater().inflate(R.layout.consignment_view_without_image, viewGroup, false), picassoTag, event, handler);
        }
        if (viewType == 5) {
            return new OrderAttributes(getLayoutInflater().inflate(R.layout.order_item_layout, viewGroup, false), picassoTag, event, handler);
        }
        if (viewType == 6) {
            return new ManifestConsignmentViewHolder(getLayoutInflater().inflate(R.layout.manifest_consignment_item_view_layout, viewGroup, false), picassoTag, event, handler);
        }
        if (viewType == 7) {
            return new ThreeHourDeliveryConsignmentViewHolder(getLayoutInflater().inflate(R.layout.hyperlocal_consignment_view_layout, viewGroup, false), picassoTag, event, handler);
        }
        return new ConsignmentViewHolderWithHeader(getLayoutInflater().inflate(R.layout.order_consignment_layout, viewGroup, false), picassoTag, event, handler);
    }

    //Consignment view with header data like put on hold on etc
    final static class ConsignmentViewHolderWithHeader extends AbstractAttributeRowViewHolder<OrderConsignmentView, ConsignmentTransform> {

        /**
         * Its OrderConsignmentView gets null for both click callbacks, and listenClick is
         * overridden as empty. A tap on this row therefore dispatches no event.
         */
        public ConsignmentViewHolderWithHeader(View inflate, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(inflate, picassoTag, consignmentEvent, handler);
        }

        @Override
        protected OrderConsignmentView getView(String picassoTag, Handler handler) {
            return new OrderConsignmentView(itemView, picassoTag, R.layout.consignment_image_layout, handler, null, null);
        }

        @Override
        protected void listenClick() {
        }
    }

    /**
     * Like ConsignmentViewHolder but inflated without an image and passing an extra true flag to
     * the row view. Taps on the row and on its images both dispatch the shared event.
     */
    static class ConsignmentViewHolderFullSpan extends AbstractAttributeRowViewHolder<ConsignmentRowView, AttributeRowTransform> {
        public ConsignmentViewHolderFullSpan(View view, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(view, picassoTag, consignmentEvent, handler);
        }

        @Override
        protected ConsignmentRowView getView(String picassoTag, Handler handler) {
            return new ConsignmentRowView<>(
                    itemView,
                    picassoTag,
                    R.layout.consignment_image_layout,
                    true,
                    handler,
                    view -> dispatchClick(),
                    (imageViews, rowImageTransform) -> dispatchClick()
            );
        }
    }

    /**
     * Uses the hyper_local image layout and a trailing true flag for its row view. Row and image
     * taps both go through dispatchClick.
     */
    public static class ThreeHourDeliveryConsignmentViewHolder extends AbstractAttributeRowViewHolder<ConsignmentRowView, AttributeRowTransform> {
        public ThreeHourDeliveryConsignmentViewHolder(View view, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(view, picassoTag, consignmentEvent, handler);
        }

        @Override
        protected ConsignmentRowView getView(String picassoTag, Handler handler) {
            return new ConsignmentRowView<>(
                    itemView,
                    picassoTag,
                    R.layout.hyper_local_consignment_image_layout,
                    handler,
                    view -> dispatchClick(),
                    (imageViews, rowImageTransform) -> dispatchClick(), true
            );
        }
    }

    static class OrderAttributes extends ConsignmentViewHolder {

        public OrderAttributes(View view, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(view, picassoTag, consignmentEvent, handler);
            // The margin becomes the top inset of a Rect, so each attribute row after the first is
            // pushed down by vertical_margin_xxx_large.
            int margin = (int) view.getResources().getDimension(R.dimen.vertical_margin_xxx_large);
            Rect rect = new Rect(0, margin, 0, 0);
            consignmentRowView.attributesView.getConsignmentAttributeList().addItemDecoration(new RecyclerItemDecoration(rect) {
                @Override
                protected int getTop(View child, RecyclerView parent) {
                    // Adapter position 0 gets no top gap, so the list starts flush. Every later
                    // child takes the decoration's top, which is the margin set above.
                    return parent.getChildAdapterPosition(child) == 0 ? 0 : super.getTop(child, parent);
                }
            });
        }
    }

    public static class ManifestConsignmentViewHolder extends ConsignmentViewHolder {
        /**
         * Assigned inside getView, which runs from the base constructor before this class's field
         * initialisers. It has no initialiser, so the value survives; adding one such as "= null"
         * would wipe it after construction.
         */
        View disableView;

        public ManifestConsignmentViewHolder(View view, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(view, picassoTag, consignmentEvent, handler);
        }

        @Override
        protected ConsignmentRowView getView(String picassoTag, Handler handler) {
            disableView = itemView.findViewById(R.id.vw_disable_transparent);
            return new ConsignmentRowView<>(
                    itemView,
                    picassoTag,
                    R.layout.consignment_image_layout,
                    handler,
                    view -> dispatchClick(),
                    (imageViews, rowImageTransform) -> dispatchClick()
            );
        }

        @Override
        public void update(AttributeRowTransform data) {
            super.update(data);
            // The overlay is hidden when the row is enabled and shown when it is disabled. The
            // null check covers a layout without vw_disable_transparent.
            if (disableView != null)
                disableView.setVisibility(data.isRowEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    public static class ConsignmentViewHolder extends AbstractAttributeRowViewHolder<ConsignmentRowView, AttributeRowTransform> {

        public ConsignmentViewHolder(View view, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(view, picassoTag, consignmentEvent, handler);
        }

        @Override
        protected ConsignmentRowView getView(String picassoTag, Handler handler) {
            return new ConsignmentRowView<>(itemView, picassoTag, R.layout.consignment_image_layout, handler, view -> dispatchClick(), (imageViews, rowImageTransform) -> dispatchClick());
        }
    }

    /**
     * Base for every holder here. It stores the shared event, creates the row view of type V
     * through getView, and forwards each bound row to that view.
     */
    public static abstract class AbstractAttributeRowViewHolder<V extends ConsignmentRowView, T extends AttributeRowTransform> extends AbstractViewHolder<T> {

        final ConsignmentEvent event;
        V consignmentRowView;

        public AbstractAttributeRowViewHolder(View view, String picassoTag, ConsignmentEvent consignmentEvent, Handler handler) {
            super(view);
            this.event = consignmentEvent;
            // Runs during construction, so a subclass's own fields are not yet initialised when
            // its getView is called. listenClick follows, after the row view exists.
            consignmentRowView = getView(picassoTag, handler);
            listenClick();
        }

        @Override
        public void update(T data) {
            super.update(data);
            // Forwards the bound row to the row view after the base holder has stored it.
            consignmentRowView.update(data);
        }

        protected void listenClick() {
            // The default makes a tap anywhere on the item dispatch the event. Subclasses can
            // override it, as the header holder does with an empty body.
            itemView.setOnClickListener(view -> dispatchClick());
        }

        protected void dispatchClick() {
            // Overwrites the item on the single shared event before sending it. The cast relies on
            // T extending AttributeRowTransform.
            event.setItem((AttributeRowTransform) getData());
            CoreLib.getmDispatcher().dispatchEvent(event);
        }

        abstract protected V getView(String picassoTag, Handler handler);
    }
}
