/*
 * Renders the shipping step of checkout and turns taps into dispatcher events: the place-order
 * button sends PLACE_ORDER_EVENT, and the shipping header sends SHIPPING_CLICK_EVENT. init wraps
 * the two bound header views in numbered CheckoutHeaderItemView objects. setViewMode then flips
 * which header is enabled and how the place-order button shows, so init must run before
 * setViewMode or a shipping-header tap.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.CheckoutViewStatusEvent;
import com.prisarel.appui.product.checkout.view.AbstractCheckoutView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ShippingActivityView extends AbstractCheckoutView {

    public static final String PLACE_ORDER_EVENT = "PLACE_ORDER_EVENT";
    public static final String SHIPPING_CLICK_EVENT = "SHIPPING_CLICK_EVENT";

    @BindView(R.id.shipping_header_holder)
    View shippingHeaderHolder;

    @BindView(R.id.shipping_header)
    View shiipingHeader;

    @BindView(R.id.payment_header)
    View paymentHeader;

    @BindView(R.id.cta_place_oder)
    AppCompatButton placeOrderCTA;

    CheckoutHeaderItemView shippingHeaderView;
    CheckoutHeaderItemView paymentHeaderView;

    @OnClick(R.id.cta_place_oder)
    void onPlaceOrder(){
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(PLACE_ORDER_EVENT, null));
    }

    @OnClick(R.id.shipping_header)
    void onShippingClick(){
        // The payment header is enabled only after setViewMode ran with a mode other than 2, so
        // the shipping header reacts to taps only from that state.
        if(paymentHeaderView.isEnabled())
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(SHIPPING_CLICK_EVENT, null));
    }

    @Override
    protected void init() {
        super.init();
        shippingHeaderView = new CheckoutHeaderItemView(shiipingHeader, "1",getResources().getString(R.string.delivery));
        paymentHeaderView = new CheckoutHeaderItemView(paymentHeader, "2",getResources().getString(R.string.payment));
        // Relabels the bottom-sheet button inherited from AbstractCheckoutView as continue; it is
        // separate from the place-order button bound here.
        getBottomSheetPriceDetailsView().getCheckoutButton().setText(getResources().getString(R.string.txt_continue));
        placeOrderCTA.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
    }

    @Override
    protected int getLayout() {
        return R.layout.shipping_activity_view;
    }

    public void hideHeader() {
        shippingHeaderHolder.setVisibility(View.GONE);
    }

    public void showHeader() {
        shippingHeaderHolder.setVisibility(View.VISIBLE);
    }

    public void setViewMode(CheckoutViewStatusEvent checkoutViewStatusEvent) {
        // Mode 2 hides the place-order button and leaves the bottom sheet alone. Any other mode,
        // say 3, hides the bottom sheet and lets the event's two flags decide, so isShowPlaceOrder
        // false gives GONE even when isEnablePlaceOrder is true.
        if (2 == checkoutViewStatusEvent.getViewMode()){
            placeOrderCTA.setVisibility(View.GONE);
            shippingHeaderView.setEnabled(true);
            paymentHeaderView.setEnabled(false);
        }else{
            getBottomSheetPriceDetailsView().hide();
            shippingHeaderView.setEnabled(false);
            paymentHeaderView.setEnabled(true);
            placeOrderCTA.setEnabled(checkoutViewStatusEvent.isEnablePlaceOrder());
            placeOrderCTA.setVisibility(checkoutViewStatusEvent.isShowPlaceOrder() ? View.VISIBLE : View.GONE);
        }

    }
}
