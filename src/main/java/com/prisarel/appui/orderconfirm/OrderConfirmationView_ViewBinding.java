/*
 * Binds OrderConfirmationView's annotated fields to views in the inflated layout and wires both
 * clickable views to its onClick. The constructor first lets the base binding set the inherited
 * fields, then looks up each id and fails if a required view is missing or has the wrong type.
 * unbind undoes this once: it nulls the target's fields, detaches the two click listeners and then
 * calls the base unbind.
 */
package com.prisarel.appui.orderconfirm;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ClosableTitleView_ViewBinding;

public class OrderConfirmationView_ViewBinding extends ClosableTitleView_ViewBinding {
    private OrderConfirmationView target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewOrderId;

    private View viewTrackOrder;

    @UiThread
    public OrderConfirmationView_ViewBinding(final OrderConfirmationView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports both in
        // its message.
        view = Utils.findRequiredView(source, R.id.order_id, "field 'orderID' and method 'onClick'");
        target.orderID = Utils.castView(view, R.id.order_id, "field 'orderID'", AppCompatTextView.class);
        viewOrderId = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap dispatches one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.placeHolder = Utils.findRequiredViewAsType(source, R.id.order_place_holder, "field 'placeHolder'", AppCompatImageView.class);
        target.notificationText = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationText'", AppCompatTextView.class);
        target.storePickUpHeader = Utils.findRequiredViewAsType(source, R.id.store_pickup_header, "field 'storePickUpHeader'", AppCompatTextView.class);
        target.storePickUpText = Utils.findRequiredViewAsType(source, R.id.store_pickup_text, "field 'storePickUpText'", AppCompatTextView.class);
        // The track order button shares the same onClick, so both taps send the same order id
        // event.
        view = Utils.findRequiredView(source, R.id.track_order_cta, "field 'trackOrderButton' and method 'onClick'");
        target.trackOrderButton = Utils.castView(view, R.id.track_order_cta, "field 'trackOrderButton'", AppCompatTextView.class);
        viewTrackOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.txtOrderValue = Utils.findRequiredViewAsType(source, R.id.txt_order_value, "field 'txtOrderValue'", AppCompatTextView.class);
        // These two are plain View fields, so no cast to a widget type is checked.
        target.loyaltyLayout = Utils.findRequiredView(source, R.id.loyalty_confirm_lyt, "field 'loyaltyLayout'");
        target.loyaltyTextView = Utils.findRequiredViewAsType(source, R.id.txv_loyalty_order_confirm, "field 'loyaltyTextView'", AppCompatTextView.class);
        target.progressViewLayout = Utils.findRequiredView(source, R.id.container_progress_view, "field 'progressViewLayout'");
    }

    @Override
    public void unbind() {
        OrderConfirmationView target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderID = null;
        target.placeHolder = null;
        target.notificationText = null;
        target.storePickUpHeader = null;
        target.storePickUpText = null;
        target.trackOrderButton = null;
        target.txtOrderValue = null;
        target.loyaltyLayout = null;
        target.loyaltyTextView = null;
        target.progressViewLayout = null;

        // The listeners are detached so the views no longer hold the anonymous listeners that
        // reference target.
        viewOrderId.setOnClickListener(null);
        viewOrderId = null;
        viewTrackOrder.setOnClickListener(null);
        viewTrackOrder = null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
