/*
 * Immutable event that carries the placed order data, the payment option used and a payment type
 * code, identified by ORDER_PLACED_EVENT. It has no source: getSource returns null and setSource
 * ignores its argument. hasExtra always reports true.
 */
package com.prisarel.appui.product.checkout.payment.order;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.payment.order.business.OrderResponse;
import com.daldelia.arvind.events.Event;

public class OrderPlacedEvent implements Event {
    public final static String ORDER_PLACED_EVENT = "ORDER_PLACED_EVENT";
    private final OrderResponse.Data order;
    private final PaymentListTransformAbstract selectedPaymentOption;
    /**
     * PlaceOrderPresenter passes the option's view type here, or 22 when the order was paid fully
     * with loyalty.
     */
    private final int paymentType;

    public int getPaymentType() {
        return paymentType;
    }

    public OrderResponse.Data getOrder() {
        return order;
    }

    public PaymentListTransformAbstract getSelectedPaymentOption() {
        return selectedPaymentOption;
    }

    public OrderPlacedEvent(OrderResponse.Data order, PaymentListTransformAbstract selectedPaymentOption, int paymentType) {
        this.order = order;
        this.selectedPaymentOption = selectedPaymentOption;
        this.paymentType = paymentType;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object source) {

    }

    @Override
    public boolean hasExtra() {
        return true;
    }

    @Override
    public String getType() {
        return ORDER_PLACED_EVENT;
    }
}
