/*
 * Connects ShippingActivityView's fields and click handlers to views in its layout, after the
 * ToolBarView_ViewBinding parent binds its own. The constructor looks each view up by id and wraps
 * clicks in DebouncingOnClickListener, which ignores taps that arrive in quick succession. unbind
 * reverses this once, clearing fields and listeners.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ToolBarView_ViewBinding;

public class ShippingActivityView_ViewBinding extends ToolBarView_ViewBinding {
    private ShippingActivityView target;

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View shippingHeaderClickView;
    private View placeOrderClickView;

    public ShippingActivityView_ViewBinding(final ShippingActivityView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws with the quoted description if the id is absent from the layout,
        // so a renamed id fails at bind time rather than on first use.
        target.shippingHeaderHolder = Utils.findRequiredView(source, R.id.shipping_header_holder,
            "field 'shippingHeaderHolder'");
        View view;
        view = Utils.findRequiredView(source, R.id.shipping_header,
            "field 'shiipingHeader' and method 'onShippingClick'");
        target.shiipingHeader = view;
        shippingHeaderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShippingClick();
            }
        });
        target.paymentHeader = Utils.findRequiredView(source, R.id.payment_header,
            "field 'paymentHeader'");
        view = Utils.findRequiredView(source, R.id.cta_place_oder,
            "field 'placeOrderCTA' and method 'onPlaceOrder'");
        // The same view object fills the field after a checked cast to AppCompatButton and also
        // receives the click listener below.
        target.placeOrderCTA = Utils.castView(view, R.id.cta_place_oder,
            "field 'placeOrderCTA'", AppCompatButton.class);
        placeOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPlaceOrder();
            }
        });
    }

    @Override
    public void unbind() {
        ShippingActivityView target = this.target;
        // A second unbind call fails here, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shippingHeaderHolder = null;
        target.shiipingHeader = null;
        target.paymentHeader = null;
        target.placeOrderCTA = null;

        shippingHeaderClickView.setOnClickListener(null);
        shippingHeaderClickView = null;
        placeOrderClickView.setOnClickListener(null);
        placeOrderClickView = null;

        // The parent unbinds last, after this class's own fields and listeners are released.
        super.unbind();
    }
}
