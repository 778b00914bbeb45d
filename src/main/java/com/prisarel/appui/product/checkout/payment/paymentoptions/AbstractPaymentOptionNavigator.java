/*
 * Turns a placed order into the next checkout screen. addEventListeners and removeEventListeners
 * register this navigator for the order placed event on the shared dispatcher, and onEvent hands
 * that event to onOrderPlaced. onOrderPlaced builds confirmation arguments from the navigator's
 * params and the order's banking data. It then lets the subclass hook claim the order before it
 * picks a gateway or the confirmation. Gateway screens are started from getFragment() for a
 * result, while the confirmation replaces the current activity.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.analyticslib.analytics.EcommerceTrackingArguments;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.appui.payment.cards.AddCardDialog;
import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.payment.pinelab.servicehelper.PineLabServiceHelper;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivity;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivityArguments;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivityRazorPay;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivityRazorPayArguments;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentGateWayArguments;
import com.prisarel.appui.product.checkout.payment.order.OrderPlacedEvent;
import com.prisarel.appui.product.checkout.payment.order.business.OrderResponse;
import com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking.NetBankingDialog;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.payu.india.Model.PayuConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Navigation of the payment options screen. Once an order is placed it opens the gateway the
 * order asks for (PayU: request 1, Razorpay: request 2, Pine Labs through its service), or the
 * order confirmation. Subclasses name the confirmation screen and may take over a payment type.
 */
public abstract class AbstractPaymentOptionNavigator extends Navigator<AtomicActivity, PaymentOptionFragmentArguments> {

    public AbstractPaymentOptionNavigator(AtomicActivity navigator, PaymentOptionFragmentArguments arguments) {
        super(navigator, arguments);
    }

    /**
     * Activity class that showOrderConfirmationDialog starts, with the built arguments under
     * "COMPONENT_ARGUMENTS".
     */
    protected abstract Class getOrderConfirmationActivity();

    /**
     * Returns true when the subclass has handled the placed order of this payment type itself.
     */
    protected boolean handleOrderPlacedEvent(int failureType, OrderConfirmationArguments orderArgs) {
        // The default claims nothing, so every payment type falls through to the checks in
        // onOrderPlaced.
        return false;
    }

    @Override
    public void addEventListeners() {
        // Placed orders reach onEvent only after this registration.
        CoreLib.getmDispatcher().addEventListener(OrderPlacedEvent.ORDER_PLACED_EVENT, this);
    }

    @Override
    public void removeEventListeners() {
        // Must be paired with addEventListeners, so that a navigator that is no longer in use
        // stops reacting to placed orders.
        CoreLib.getmDispatcher().removeEventListener(OrderPlacedEvent.ORDER_PLACED_EVENT, this);
    }

    @Override
    public void onEvent(Event event) {
        // Any other event type that reaches this listener is ignored.
        if (event.getType().equals(OrderPlacedEvent.ORDER_PLACED_EVENT)) {
            onOrderPlaced((OrderPlacedEvent) event);
        }
    }

    private void onOrderPlaced(OrderPlacedEvent event) {
        OrderResponse.Data order = event.getOrder();
        // Banking is null when the order has no transaction. Such an order goes to the
        // confirmation, unless the subclass or payment type 17 takes it first.
        OrderResponse.Banking banking = order.hasTransaction() ? order.getTransactions().getBanking() : null;
        // Built before any branch, so the subclass hook and the confirmation get the same
        // arguments. The payment type code is null when there is no banking.
        OrderConfirmationArguments orderArgs = new OrderConfirmationArguments(params.getPhone(), params.getEmail(), order.getOrderId(),
                params.isStorePickUp(), params.isStorePickUp(), banking != null ? banking.getPaymentTypeCode() : null, params.getOverview().total);
        // The transaction id and payment link are copied only when banking data exists. Otherwise
        // they keep whatever the constructor left.
        if (banking != null) {
            orderArgs.setTransactionId(banking.getTransactionId());
            orderArgs.setPaymentLink(banking.getPaymentLink());
        }
        // The subclass hook runs first. Returning true there skips every branch below, including
        // the confirmation.
        if (handleOrderPlacedEvent(event.getPaymentType(), orderArgs)) {
            return;
        }
        // 17: Pine Labs; the fragment starts the terminal payment once its service is connected
        if (event.getPaymentType() == 17) {
            PineLabServiceHelper.getInstance().connect();
        } else if (banking != null && banking.getRazorPayKey() != null && banking.hasParams()) {
            // Razorpay is checked before PayU. Banking that has a key, params and request
            // parameters goes to Razorpay, never to PayU.
            showRazorPay(order, banking);
        } else if (banking != null && banking.getRequestParameters() != null) {
            // Reached when the Razorpay data is incomplete (for example a key with no params) and
            // request parameters exist.
            showPayU(order, banking);
        } else {
            // With no usable gateway data, for example an order without a transaction, the flow
            // goes straight to the confirmation.
            showOrderConfirmationDialog(orderArgs, params.getEcommerceTrackingArguments());
        }
    }

    private void showPayU(OrderResponse.Data order, OrderResponse.Banking banking) {
        PaymentGateWayArguments request = banking.getRequestParameters();
        PayuConfig payuConfig = new PayuConfig();
        // CoreLib.isProd() picks which of the two environment values PayU is given.
        payuConfig.setEnvironment(CoreLib.isProd() ? 0 : 1);
        // The posted body is the request's own fields, form-encoded by getPostData.
        payuConfig.setData(getPostData(request));
        // The success and failure URLs come from the same request object that is posted, so they
        // travel with the payment screen's arguments.
        PaymentActivityArguments arguments = new PaymentActivityArguments(payuConfig, order.getOrderId(), request.getSUCCESSURL(), request.getFAILEDURL(),
                navigator.getString(R.string.payment), params.getEmail(), params.getPhone());
        arguments.setTransactionId(banking.getTransactionId());
        arguments.setEcommerceTrackingArguments(params.getEcommerceTrackingArguments());
        Intent intent = new Intent(navigator, PaymentActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        // Started from the payment fragment so that the result reaches its onActivityResult.
        getFragment().startActivityForResult(intent, AbstractPaymentOptionFragment.PAYMENT_REQUEST);
    }

    private void showRazorPay(OrderResponse.Data order, OrderResponse.Banking banking) {
        PaymentActivityRazorPayArguments arguments = new PaymentActivityRazorPayArguments(order.getOrderId(), navigator.getString(R.string.payment),
                params.getEmail(), params.getPhone(), banking.getTransactionId());
        arguments.setTransactionId(banking.getTransactionId());
        arguments.setRazorPayKey(banking.getRazorPayKey());
        arguments.setParam(banking.getParams());
        Intent intent = new Intent(navigator, PaymentActivityRazorPay.class);
        // Razorpay arguments go under "ARGUMENTS", not the "COMPONENT_ARGUMENTS" key used for
        // PayU, so each payment screen reads its own extra.
        intent.putExtra("ARGUMENTS", arguments);
        // The result comes back to the fragment with the Razorpay request code instead of the PayU
        // one.
        getFragment().startActivityForResult(intent, AbstractPaymentOptionFragment.RAZORPAY_PAYMENT_REQUEST);
    }

    /**
     * The gateway fields as a form body: key=value pairs, URL-encoded, joined by "&".
     */
    private String getPostData(PaymentGateWayArguments request) {
        Gson gson = new Gson();
        // The JSON round trip turns the request's serialized fields into a flat name-to-string
        // map. Fields that Gson leaves out, such as null ones, do not appear.
        Map<String, String> fields = gson.fromJson(gson.toJson(request), new TypeToken<HashMap<String, String>>() {
        }.getType());
        StringBuilder postData = new StringBuilder();
        try {
            // Pairs follow HashMap iteration order, not field order, and a request with no
            // serialized fields gives an empty string. Example: key "a b" with value "x&y" becomes
            // "a+b=x%26y".
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (postData.length() > 0) {
                    postData.append('&');
                }
                postData.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to happen; the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return postData.toString();
    }

    public void showOrderConfirmationDialog(OrderConfirmationArguments arguments, EcommerceTrackingArguments trackingArguments) {
        // Arguments that already carry same-store products keep them. Only a null list is filled
        // from the navigator's params.
        if (arguments.getSameStoreProducts() == null) {
            arguments.setSameStoreProducts(params.getSameStoreProducts());
        }
        // Tracking is logged once per call, before the confirmation starts.
        NowAnalytics.getInstance().logEcommerceTracking(trackingArguments);
        Intent intent = new Intent(navigator, getOrderConfirmationActivity());
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        navigator.startActivity(intent);
        // The order is placed, so the checkout behind the confirmation is closed.
        navigator.finish();
    }

    /**
     * type is the row's view type: 3 for net banking, 17 for Pine Labs.
     */
    public void showBankList(ArrayList list, int viewType) {
        // A new dialog is made on each call. The raw ArrayList must hold Parcelable items, because
        // putParcelableArrayList requires them.
        NetBankingDialog dialog = new NetBankingDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ARGUMENTS", list);
        bundle.putInt("TYPE", viewType);
        dialog.setArguments(bundle);
        dialog.show(navigator.getSupportFragmentManager(), NetBankingDialog.class.getName());
    }

    /**
     * Year and month are passed on as given, with no range check here.
     */
    public void showAddCardDialog(CardTransform transform, int year, int month) {
        AddCardDialog dialog = new AddCardDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", transform);
        bundle.putInt("YEAR", year);
        bundle.putInt("MONTH", month);
        dialog.setArguments(bundle);
        dialog.show(navigator.getSupportFragmentManager(), AddCardDialog.class.getName());
    }
}
