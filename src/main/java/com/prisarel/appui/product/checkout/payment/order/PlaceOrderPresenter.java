/*
 * Builds and submits the order-placement request and turns its outcome into dispatched events.
 * placeOrder converts the chosen option and loyalty amount into a payment list, wraps it with
 * address, items, pricing, a bin number and a same-store flag, and hands it to load. The chosen
 * option and the full-loyalty flag stay in fields until the callbacks run. onComplete uses them to
 * dispatch an OrderPlacedEvent. onFail routes the error to an inventory event, a bank-promo event
 * or a toast, then re-enables the place-order button.
 */
package com.prisarel.appui.product.checkout.payment.order;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.payment.cards.CardPaymentOption;
import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.CheckoutViewStatusEvent;
import com.prisarel.appui.product.checkout.base.BagFragmentView;
import com.prisarel.appui.product.checkout.payment.newclasses.CommonPaymentOption;
import com.prisarel.appui.product.checkout.payment.order.business.OrderResponse;
import com.prisarel.appui.product.checkout.payment.order.business.PaymentDetails;
import com.prisarel.appui.product.checkout.payment.order.business.PlaceOrderInteractor;
import com.prisarel.appui.product.checkout.payment.order.business.PlaceOrderInteractorParams;
import com.prisarel.appui.product.checkout.payment.order.business.PlaceOrderParam;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentOptionFragmentArguments;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PricingOverallPaymentDetails;
import com.prisarel.appui.product.checkout.shipping.business.Loyalty;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderPresenter extends InteractorPresenter<BagFragmentView,
        OrderResponse, PlaceOrderInteractorParams, PlaceOrderInteractor> {

    public final static String INVENTORY_OUT_OF_STOCK_EVENT="INVENTORY_OUT_OF_STOCK_EVENT";

    PaymentListTransformAbstract selectedPaymentOption;
    /**
     * One event instance is reused for every stock failure, so its bundle keys are overwritten on
     * each dispatch.
     */
    final CoreEvent inventoryOOSEvent=new CoreEvent(INVENTORY_OUT_OF_STOCK_EVENT, new Bundle());
    /**
     * Set by placeOrder and read by onComplete; only the full-loyalty success path resets it.
     */
    boolean isFullLoyaltyApplied = false;

    /**
     * paymentOption and its payment-based details must be non-null even when loyalty covers
     * everything, because the pricing details are read from them unconditionally. A null loyalty
     * counts as an amount of 0, so no loyalty payment is added.
     */
    public void placeOrder(final PaymentOptionFragmentArguments arguments, PaymentListTransformAbstract paymentOption, String agentName, String userId, Loyalty loyalty, boolean loyaltyApplicable, boolean isFullLoyaltyApplied, String paymentReference) {
        this.isFullLoyaltyApplied = isFullLoyaltyApplied;
        // Besides building the payments, this stores paymentOption in selectedPaymentOption, which
        // loyaltyPayment and onComplete rely on.
        PaymentDetails paymentDetail = getPaymentDetail(paymentOption, arguments.getOverview().total, loyalty != null ? loyalty.totalLoyaltyAmount : 0, loyaltyApplicable, isFullLoyaltyApplied, paymentReference);
        // Reads false when the preference key is absent.
        boolean sameStoreFlow = CoreLib.getAppPreferences().getBoolean("SAME_STORE_FLOW", false);
        // The bin number is sent as null when the whole amount is covered by loyalty.
        String binNumber = isFullLoyaltyApplied ? null : paymentOption.getBinNumber();
        PlaceOrderInteractorParams params = new PlaceOrderInteractorParams();
        params.setParam(new PlaceOrderParam(sameStoreFlow, arguments.getAddressId(), paymentDetail, arguments.getItems(), arguments.getOverview(), loyalty, new PricingOverallPaymentDetails(paymentOption.getPaymentBasedDetails().getMode(), paymentOption.getPaymentBasedDetails().getMonetaryType(), paymentOption.getPaymentBasedDetails().getAmount()), true, binNumber));
        params.setAgentName(agentName);
        params.setUserId(userId);

        // load drives the interactor; onStart, onComplete and onFail follow from it.
        load(params);
    }


    public final static String PINE_LAB="pine lab";

    /**
     * Builds at most two payments: one for the selected option and an optional loyalty entry. Each
     * option entry uses the full overview total, unchanged by loyalty. For example, a card (view
     * type 1) with total 1000 and applicable loyalty 200 yields 1000 on the card type code, then
     * 200 as LOYALTY. With full loyalty and a loyalty amount of 0, the list comes back empty.
     */
    private PaymentDetails getPaymentDetail(PaymentListTransformAbstract selectedPaymentOption, float amount, double loyaltyAmount, boolean loyaltyApplicable, boolean isFullLoyaltyApplied, String paymentReference) {
        // Stored before any branch so the loyalty entry can read its requested PG.
        this.selectedPaymentOption = selectedPaymentOption;

        List<PaymentDetails.Payment> paymentList = new ArrayList<>(1);
        // Full loyalty skips the option entry entirely and sends only the loyalty payment.
        if (isFullLoyaltyApplied) {
            loyaltyPayment(loyaltyAmount, paymentList, loyaltyApplicable, paymentReference);
            return new PaymentDetails(paymentList);
        }
        // View types not listed below add no option entry, leaving at most the loyalty payment.
        switch (selectedPaymentOption.getViewType()) {
            case 16: { // pay via link
                PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, "PAY_VIA_LINK", "PAY_VIA_LINK");
                paymentList.add(new PaymentDetails.Payment(amount, "PAY_VIA_LINK", paymentDetail, paymentReference, null));
                break;
            }
            // Types 8 and 9 share one entry that uses the option's own payment type code.
            case 8:
            case 9: { // pay at store
                PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, "pay at store", null);
                paymentList.add(new PaymentDetails.Payment(amount, selectedPaymentOption.getPaymentTypeCode(), paymentDetail, paymentReference, null));
                break;
            }
            case 17: { // pine lab
                PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, PINE_LAB, null);
                paymentList.add(new PaymentDetails.Payment(amount, selectedPaymentOption.getPaymentTypeCode(), paymentDetail, paymentReference, null));
                break;
            }
            case 4: { // cash on delivery
                PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, this.selectedPaymentOption.getDescription(), null);
                paymentList.add(new PaymentDetails.Payment(amount, this.selectedPaymentOption.getPaymentTypeCode(), paymentDetail, paymentReference, null));
                break;
            }
            case 3: { // common payment options
                // View type 3 is assumed to be a CommonPaymentOption. The wrapped value supplies
                // both the detail code and the requested PG.
                CommonTransform payU = ((CommonPaymentOption) selectedPaymentOption).getValue();
                PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, this.selectedPaymentOption.getDescription(), payU.getPaymentTypeCode());
                paymentList.add(new PaymentDetails.Payment(amount, selectedPaymentOption.getPaymentTypeCode(), paymentDetail, paymentReference, payU.getRequestedPG()));
                break;
            }
            case 2:  { // net banking
                // The card value supplies the bank code, the save flag and the type code, while
                // the requested PG comes from the option itself.
                CardTransform value = ((CardPaymentOption) selectedPaymentOption).getValue();
                PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(value.isSaveForNextTransaction(), null, null, this.selectedPaymentOption.getDescription(), value.getBankCode());
                paymentList.add(new PaymentDetails.Payment(amount, value.getTypeCode(), paymentDetail, paymentReference, this.selectedPaymentOption.getRequestedPG()));
                break;
            }
            case 1:  { // cards
                CardTransform value = ((CardPaymentOption) selectedPaymentOption).getValue();
                // Only cards send true here, along with the PG code and card token; the card type
                // fills the last field.
                PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(true, value.getPgCode(), value.getCardToken(), this.selectedPaymentOption.getDescription(), value.getCardType());
                paymentList.add(new PaymentDetails.Payment(amount, value.getTypeCode(), paymentDetail, paymentReference, value.getPgCode()));
                break;
            }
        }

        // Appended after the option entry, so the option payment always comes first in the list.
        loyaltyPayment(loyaltyAmount, paymentList, loyaltyApplicable, paymentReference);
        return new PaymentDetails(paymentList);
    }

    /**
     * Adds nothing unless the amount is positive and loyalty is applicable. The double amount is
     * narrowed to float.
     */
    private void loyaltyPayment(double loyaltyAmount, List<PaymentDetails.Payment> paymentList, boolean loyaltyApplicable, String paymentReference) {
        if (loyaltyAmount > 0 && loyaltyApplicable) {
            PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, "LOYALTY", null);
            paymentList.add(new PaymentDetails.Payment((float) loyaltyAmount, "LOYALTY", paymentDetail, paymentReference, this.selectedPaymentOption.getRequestedPG()));
        }
    }

    @Override
    protected void createInteractor(PlaceOrderInteractorParams params) {
        interactor = new PlaceOrderInteractor(params);
    }

    /**
     * Codes 5, 6 and 16 go out as the inventory event with the message and code, and 20 as a bank
     * promo error. Anything else is shown as a toast.
     */
    @Override
    protected void onFail(int error, String errorMessage) {
        if(didViewAttached()){
            getView().hideProgress();
        }
        switch (error) {
            case 5:
            case 6:
            case 16: {
                inventoryOOSEvent.getmExtra().putString("EVENT_ARGUMENTS",errorMessage);
                inventoryOOSEvent.getmExtra().putInt("TYPE", error);
                CoreLib.getmDispatcher().dispatchEvent(inventoryOOSEvent);
                break;
            }
            case 20: {
                Bundle bundle = new Bundle();
                bundle.putString("ARGUMENTS",errorMessage);
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("BANK_PROMO_ERROR",bundle));
                break;
            }
            default: {
                showToast(errorMessage);
            }
        }
        // Runs after every failure branch so the place-order button is shown and enabled again.
        dispatchViewStatusEvent(true, true);
    }

    public void dispatchViewStatusEvent(boolean showPlaceOrder, boolean enablePlaceOrder) {
        final CheckoutViewStatusEvent checkoutViewStatusEvent = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", new Bundle());
        // view mode 3: payment
        checkoutViewStatusEvent.setViewMode(3);
        checkoutViewStatusEvent.setTitle("Payment");
        checkoutViewStatusEvent.setShowPlaceOrder(showPlaceOrder);
        checkoutViewStatusEvent.setEnablePlaceOrder(enablePlaceOrder);
        CoreLib.getmDispatcher().dispatchEvent(checkoutViewStatusEvent);
    }

    @Override
    protected void onComplete() {
        // Progress is hidden only when a view is attached, since the result may arrive after
        // detachment.
        if(didViewAttached()){
            getView().hideProgress();
        }
        // The full-loyalty branch resets its flag but keeps selectedPaymentOption. The other
        // branch reads the option's view type, so it needs the option stored by placeOrder, and
        // then clears it.
        if (isFullLoyaltyApplied) {
            // payment type 22: order paid fully with loyalty
            CoreLib.getmDispatcher().dispatchEvent(new OrderPlacedEvent(getResult().getData(), selectedPaymentOption, 22));
            isFullLoyaltyApplied = false;
        } else {
            CoreLib.getmDispatcher().dispatchEvent(new OrderPlacedEvent(getResult().getData(), selectedPaymentOption, selectedPaymentOption.getViewType()));
            selectedPaymentOption = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike the completion callbacks, this calls getView without checking attachment.
        getView().showProgress("");
    }

    @Override
    protected void retry() {

    }
}
