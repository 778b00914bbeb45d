/*
 * Drives the checkout payment-option screen: it binds the presenter's option list, turns
 * dispatcher events into presenter calls for selection, loyalty, coupon and price updates, and
 * handles payment results. onStart and onStop add and remove the same twelve event listeners,
 * while the out-of-stock listener follows onResume and onPause instead. onResume either loads the
 * presenter's data or shows a confirmation that was stored while no navigator was available.
 * Subclasses supply the load parameters through getPresenterParams and may take over the
 * place-order step through handlePlaceOrderClick.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.appui.otp.OtpDialog;
import com.prisarel.appui.otp.OtpDialogArguments;
import com.prisarel.appui.payment.cards.CardPaymentOption;
import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.CheckoutViewStatusEvent;
import com.prisarel.appui.product.checkout.base.BagFragmentView;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivityArguments;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivityRazorPayArguments;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentOptionInteractorParams;
import com.prisarel.appui.product.checkout.shipping.AbstractShippingActivity;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.model.MobileNumber;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractPaymentOptionFragment<N extends AbstractPaymentOptionNavigator> extends MVPFragment<BagFragmentView, PaymentOptionPresenter, PaymentOptionFragmentArguments, N> {
    /**
     * Request codes checked in onActivityResult: a RAZORPAY_PAYMENT_REQUEST failure reads the
     * gateway's error message from the result intent, while a PAYMENT_REQUEST failure uses the
     * generic pay_failure string.
     */
    public static final int PAYMENT_REQUEST = 1;
    public static final int RAZORPAY_PAYMENT_REQUEST = 2;
    /**
     * Loyalty event names registered in onStart and matched in onEvent: checked opens the OTP
     * dialog, unchecked reloads and reprices, and final-price-computed refreshes the totals and
     * hides progress.
     */
    public static final String LOYALTY_UNCHECKED_EVENT = "LOYALTY_UNCHECKED_EVENT";
    public static final String LOYALTY_CHECKED_EVENT = "LOYALTY_CHECKED_EVENT";
    public static final String LOYALTY_FINALPRICE_COMPUTED = "LOYALTY_FINALPRICE_COMPUTED";
    protected PaymentOptionFragmentArguments arguments;
    /**
     * Confirmation kept when a payment succeeds while navigator is null; onResume shows it once
     * and then clears it.
     */
    protected OrderConfirmationArguments result;
    /**
     * Mode strings passed to getFinalPrice; POSTPAID is picked only for the CASH_ON_DELIVERY
     * payment type code, and PREPAID for every other code.
     */
    public static final String PREPAID = "PREPAID";
    public static final String POSTPAID = "POSTPAID";
    protected final CheckoutViewStatusEvent viewStatusEvent = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", null);
    public static final String PRICE_SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";

    @Override
    public Class<BagFragmentView> getViewClass() {
        return BagFragmentView.class;
    }

    @Override
    public Class<PaymentOptionPresenter> getPresenterClass() {
        return PaymentOptionPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();

        // arguments must be assigned here because onResume, onEvent and getCouponCode all
        // dereference it; the presenter gets the coupon only when the overview marks it as
        // applied, otherwise null.
        arguments = getComponentArgument();
        presenter.setCouponCode(arguments.getOverview().isCouponApplied ? arguments.getOverview().couponCode : null);

        // Zero base offsets, so the only added space is the bottom gap that VerticalItemDecoration
        // puts under the last row.
        getview().getContentView().addItemDecoration(new VerticalItemDecoration(new Rect(0, 0, 0, 0)));

    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each event added here is removed again in onStop, so these events reach the fragment
        // only while it is started; both lists must be kept in step.
        CoreLib.getmDispatcher().addEventListener("PAYMENT_OPTION_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("BANK_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("PLACE_ORDER_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CARD_ADDED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("PINELAB_ITEM_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(LOYALTY_FINALPRICE_COMPUTED, this);
        CoreLib.getmDispatcher().addEventListener(LOYALTY_CHECKED_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(LOYALTY_UNCHECKED_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("OTP_VALIDATED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("BANK_PROMO_ERROR", this);
        CoreLib.getmDispatcher().addEventListener("PROCEED_WITHOUT_COUPON", this);
        CoreLib.getmDispatcher().addEventListener("PROCEED_PAYMENT_WITHOUT_COUPON", this);

    }

    @Override
    public void onStop() {
        super.onStop();
        CoreLib.getmDispatcher().removeEventListener("PAYMENT_OPTION_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("BANK_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("PLACE_ORDER_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CARD_ADDED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("PINELAB_ITEM_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(LOYALTY_CHECKED_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(LOYALTY_UNCHECKED_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(LOYALTY_FINALPRICE_COMPUTED, this);
        CoreLib.getmDispatcher().removeEventListener("OTP_VALIDATED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("BANK_PROMO_ERROR", this);
        CoreLib.getmDispatcher().removeEventListener("PROCEED_WITHOUT_COUPON", this);
        CoreLib.getmDispatcher().removeEventListener("PROCEED_PAYMENT_WITHOUT_COUPON", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The out-of-stock listener is paired with onResume rather than onStart, so it is active
        // only while the fragment is resumed.
        CoreLib.getmDispatcher().removeEventListener("INVENTORY_OUT_OF_STOCK_EVENT", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("INVENTORY_OUT_OF_STOCK_EVENT", this);
        viewStatusEvent.setViewMode(3);
        // First argument says whether the presenter's data is loaded, second whether a payment
        // option is already selected; this is sent again below, after the load decision.
        presenter.dispatchViewStatusEvent(presenter.getResult() != null, presenter.getResult() != null && presenter.getResult().getSelectedPaymentOption() != null);
        // A stored confirmation takes priority and is cleared so it is shown once; otherwise the
        // data loads only when the presenter has no result yet, so returning to the screen keeps
        // the current selection.
        if (this.result == null) {
            if (presenter.getResult() == null) {
                presenter.load(getPresenterParams());
            }
        } else {
            navigator.showOrderConfirmationDialog(this.result, arguments.getEcommerceTrackingArguments());
            this.result = null;
        }
        // This second dispatch also treats full loyalty coverage as a payable choice, even when no
        // payment option is selected.
        presenter.dispatchViewStatusEvent(presenter.getResult() != null, presenter.getResult() != null && (presenter.getResult().getSelectedPaymentOption() != null || presenter.isFullLoyaltyApplied));
        NowAnalytics.getInstance().logScreenView("checkout_pay", null);

    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof CoreEvent) {
            // Every CoreEvent that arrives while the presenter is busy is dropped rather than
            // queued; events of other kinds go to the superclass.
            if (presenter.isBusy()) {
                return;
            }
            CoreEvent coreEvent = (CoreEvent) event;
            switch (event.getType()) {
                case "PROCEED_PAYMENT_WITHOUT_COUPON":
                    // The coupon is cleared on the overview, the request and the host activity
                    // before the final detail is computed; the activity flag makes getCouponCode
                    // return null from here on.
                    arguments.getOverview().couponCode = null;
                    presenter.getRequestParams().getPaymentMethodParams().setProceedWithoutCoupon(true);
                    ((AbstractShippingActivity) getActivity()).isproceedwithoutCoupon = true;
                    presenter.finalPaymentDetail(presenter.finalPaymentOverviewPresenter.getResult().getData(), presenter.isLoyaltyChecked);
                    presenter.setUpdatedAmount(arguments);
                    presenter.initiatePayment(arguments, presenter.agentName, presenter.userId, presenter.payAtStoreReferenceNumber);
                    break;


                case "INVENTORY_OUT_OF_STOCK_EVENT":
                    handlePaymentError(coreEvent.getmExtra());
                    break;
                // Runs after a loyalty price is computed: the amount is updated, the final detail
                // is rebuilt, and the continue state is enabled when an option is selected or
                // loyalty covers the full price.
                case LOYALTY_FINALPRICE_COMPUTED:
                    presenter.setUpdatedAmount(arguments);
                    presenter.finalPaymentDetail(presenter.finalPaymentOverviewPresenter.getResult().getData(), presenter.isLoyaltyChecked);
                    presenter.dispatchViewStatusEvent(true, presenter.getResult().getSelectedPaymentOption() != null || presenter.isFullLoyaltyApplied);
                    presenter.getView().hideProgress();

                    break;
                case "CARD_ADDED_EVENT":
                case "BANK_SELECTED_EVENT":
                case "PINELAB_ITEM_SELECTED_EVENT":
                    // 3: net banking, 17: EMI (Pine Labs), 2: card
                    int type = event.getType().equals("BANK_SELECTED_EVENT") ? 3 : event.getType().equals("PINELAB_ITEM_SELECTED_EVENT") ? 17 : 2;
                    CommonTransform transform;
                    if (type == 2) {
                        CardTransform cardTransform = coreEvent.getmExtra().getParcelable("EVENT_ARGUMENTS");
                        handleCardAddedEvent(cardTransform, type);
                    } else if (type == 3) {
                        transform = coreEvent.getmExtra().getParcelable("EVENT_ARGUMENTS");
                        handleBankSelection(transform, type);
                    } else {
                        transform = coreEvent.getmExtra().getParcelable("EVENT_ARGUMENTS");
                        handleBankSelection(transform, type);
                    }
                    // Cards are looked up by type 2, while bank and EMI options are looked up by
                    // the TYPE int carried in the event bundle; the chosen option then drives a
                    // price recomputation.
                    final PaymentListTransformAbstract paymentOption = type == 2
                            ? (PaymentListTransformAbstract) presenter.getPaymentOption(type)
                            : (PaymentListTransformAbstract) presenter.getPaymentOption(coreEvent.getmExtra().getInt("TYPE"));
                    hasPaymentBasedCharges(paymentOption, presenter.getResult().getSelectedPaymentOption());
                    break;

                case "PAYMENT_OPTION_CLICK_EVENT":
                    PaymentListTransformAbstract clickedOption = coreEvent.getmExtra().getParcelable("EVENT_ARGUMENTS");
                    handlePaymentOptionClick(clickedOption);

                    break;

                case "BANK_PROMO_ERROR":

                    // Loyalty in either form hides the dialog's "proceed without coupon" button,
                    // leaving only "go back".
                    boolean loyaltyCheked = presenter.isFullLoyaltyApplied || presenter.isLoyaltyChecked;
                    showAlertDialog(coreEvent.getmExtra().getString("ARGUMENTS"), loyaltyCheked);


                    break;

                case "PROCEED_WITHOUT_COUPON":
                    arguments.getOverview().couponCode = null;
                    // Requires a selected option. Example: a CASH_ON_DELIVERY selection reprices
                    // as POSTPAID, with overview type 20.
                    String paymentType = presenter.getResult().getSelectedPaymentOption().getPaymentTypeCode().equals("CASH_ON_DELIVERY") ? POSTPAID : PREPAID;
                    setOverview(paymentType, 20);
                    break;

                case LOYALTY_UNCHECKED_EVENT:
                    // Clearing the flag before load and getFinalPrice makes both run without
                    // loyalty; the mode comes from the selected option's payment-based details, or
                    // is null when nothing is selected.
                    presenter.isLoyaltyChecked = false;
                    presenter.finalPaymentOverviewPresenter.setType(22);
                    presenter.getView().showProgress("");
                    presenter.load(getPresenterParams());
                    presenter.getFinalPrice(getCouponCode(), presenter.getResult().getSelectedPaymentOption() != null ? presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode() : null);

                    break;

                case LOYALTY_CHECKED_EVENT:
                    // isLoyaltyChecked is not set here; the price is recomputed with loyalty only
                    // when OTP_VALIDATED_EVENT arrives later. The OTP text and phone number come
                    // from the account's primary mobile.
                    presenter.isLoyaltyCliked = true;
                    final double amount = coreEvent.getmExtra().getDouble("ARGUMENTS");
                    MobileNumber mobileNumber = UserManager.getInstance().getAccountData().getPrimaryMobile();
                    OtpDialogArguments dialogArguments = new OtpDialogArguments(getString(R.string.otp_paramter, mobileNumber.getPhoneNumber()), false, 6, 4);
                    dialogArguments.setPhoneNumber(mobileNumber.getPhoneNumber());
                    dialogArguments.setTitle(getString(R.string.loyalty_otp));
                    dialogArguments.setEmptyError(getString(R.string.invalid_otp));
                    dialogArguments.setHint(getString(R.string.loyalty_otp_hint));
                    dialogArguments.setSecondaryCta(getString(R.string.otp_resend));
                    dialogArguments.setAmount(amount);
                    presenter.finalPaymentOverviewPresenter.setType(22);
                    showOtpDialog(dialogArguments);
                    break;


                case "OTP_VALIDATED_EVENT":
                    // The flag is set before getFinalPrice so the recomputed price includes
                    // loyalty.
                    presenter.isLoyaltyChecked = true;
                    presenter.getView().showProgress("");
                    presenter.finalPaymentOverviewPresenter.setType(22);
                    presenter.getFinalPrice(getCouponCode(), presenter.getResult().getSelectedPaymentOption() != null ? presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode() : null);
                    break;


                case "PLACE_ORDER_EVENT":
                    presenter.setUpdatedAmount(arguments);
                    // For card options (view type 2) the BIN is copied, and the requested gateway
                    // comes from a map keyed by card type code and then bank code. If both keys
                    // match, the mapped value is used; if only the type code matches,
                    // razorPayAvailable() is used; if the type code is absent, the requested
                    // gateway is left unchanged.
                    if (presenter.getResult().getSelectedPaymentOption().getViewType() == 2) {
                        HashMap<String, HashMap<String, String>> countryMap = ((CardPaymentOption) presenter.getResult().getSelectedPaymentOption()).getCardType();
                        CardTransform value = (CardTransform) presenter.getResult().getSelectedPaymentOption().getValue();
                        presenter.getResult().getSelectedPaymentOption().setBinNumber(value.getBinNumber());
                        String convertedValue;
                        if (countryMap.containsKey(value.getTypeCode()) && countryMap.get(value.getTypeCode()).containsKey(value.getBankCode())) {
                            convertedValue = countryMap.get(value.getTypeCode()).get(value.getBankCode());
                            presenter.getResult().getSelectedPaymentOption().setRequestedPG(convertedValue);
                        } else if (countryMap.containsKey(value.getTypeCode()) && !countryMap.get(value.getTypeCode()).containsKey(value.getBankCode())) {
                            convertedValue = presenter.getResult().getSelectedPaymentOption().razorPayAvailable();
                            presenter.getResult().getSelectedPaymentOption().setRequestedPG(convertedValue);
                        }
                    }
                    // A subclass returns true when it has handled the order itself; otherwise
                    // payment starts with empty agent name, user id and pay-at-store reference.
                    if (!handlePlaceOrderClick()) {
                        presenter.initiatePayment(getComponentArgument(), "", "", "");
                    }
                    break;
                default:
                    break;
            }

        } else
            super.onEvent(event);
    }

    /**
     * Hook for subclasses to take over the place-order step; return true to skip the default
     * initiatePayment call.
     */
    protected abstract boolean handlePlaceOrderClick();

    /**
     * Shows the message carried under EVENT_ARGUMENTS; pressing OK pops the current fragment from
     * the activity's fragment manager.
     */
    protected void handlePaymentError(Bundle bundle) {
        AlertDialog.Builder alertDialogBuilder = SkuListUtils.getAlertBuilder(getAtomicActivity());
        alertDialogBuilder.setMessage(bundle.getString("EVENT_ARGUMENTS"));
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.ok), (dialog, id) -> getAtomicActivity().getmFragmentManager().pop());
        alertDialogBuilder.show();
    }


    /**
     * View types 17 and 3 open a bank list filtered to that type. Types 4, 8, 9 and 16 are
     * selected directly, saved with item id -1, and repriced. Any other type is cast to
     * CardPaymentOption to open the add-card dialog, with the current year and month taken from
     * the presenter's result.
     */
    protected void handlePaymentOptionClick(PaymentListTransformAbstract paymentOption) {

        switch (paymentOption.getViewType()) {
            case 17:
                navigator.showBankList((ArrayList) PaymentOptionPresenter.getList(presenter.getResult(), 17), 17);
                break;

            case 3:
                navigator.showBankList((ArrayList) PaymentOptionPresenter.getList(presenter.getResult(), 3), 3);
                break;

            case 4:
            case 8:
            case 9:
            case 16:


                presenter.setCurrentSelection(paymentOption, true);
                changeLocalUserPreference(paymentOption.getViewType(), -1);
                hasPaymentBasedCharges(paymentOption, presenter.getResult().getSelectedPaymentOption());
                break;

            default:
                // Any other view type is a card option
                navigator.showAddCardDialog(((CardPaymentOption) paymentOption).getValue(), presenter.getResult().getCurrentYear(), presenter.getResult().getCurrentMonth());

        }

    }

    /**
     * Does nothing when no option is selected. Otherwise the option's own payment-based mode is
     * used if present; for example, null details with code CASH_ON_DELIVERY gives POSTPAID.
     */
    private void hasPaymentBasedCharges(PaymentListTransformAbstract paymentOption, PaymentListTransformAbstract selectedOption) {


        if (selectedOption != null) {
            String type;
            if (paymentOption.getPaymentBasedDetails() != null && paymentOption.getPaymentBasedDetails().getMode() != null)
                type = paymentOption.getPaymentBasedDetails().getMode();
            else
                type = paymentOption.getPaymentTypeCode().equals("CASH_ON_DELIVERY") ? AbstractPaymentOptionFragment.POSTPAID : AbstractPaymentOptionFragment.PREPAID;
            presenter.getFinalPrice(getCouponCode(), type);
        }
    }

    /**
     * Requires the host activity to be an AbstractShippingActivity. Once that activity's
     * proceed-without-coupon flag is set, the result is always null; before that, the coupon is
     * returned only when it is marked as applied.
     */
    protected String getCouponCode() {
        boolean isproceedwithoutCoupon = ((AbstractShippingActivity) getActivity()).isproceedwithoutCoupon;
        String couponCode = null;
        if (isproceedwithoutCoupon)
            return couponCode;

        return arguments.getOverview().isCouponApplied ? arguments.getOverview().couponCode : couponCode;
    }

    /**
     * Row decoration that keeps the base offsets but replaces the bottom offset of the list's last
     * item.
     */
    private static final class VerticalItemDecoration extends RecyclerItemDecoration {


        public VerticalItemDecoration(Rect offset) {
            super(offset);
        }

        @Override
        protected int getBottom(View view, RecyclerView recyclerView) {
            int bottom = super.getBottom(view, recyclerView);
            // Only the adapter's final position gets the main_button_height dimension as its
            // bottom offset; every other row keeps the base value.
            if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                bottom = view.getResources().getDimensionPixelSize(R.dimen.main_button_height);
            }
            return bottom;
        }

        @Override
        protected int getRight(View view, RecyclerView recyclerView) {
            // Delegates unchanged; kept as an explicit override.
            return super.getRight(view, recyclerView);
        }
    }

    /**
     * The selection changes only when both the card option and the transform exist, but the
     * preference is saved as type 1 with item id -1 in every case.
     */
    private void handleCardAddedEvent(CardTransform cardTransform, int type) {
        PaymentListTransformAbstract paymentOption = (PaymentListTransformAbstract) presenter.getPaymentOption(type);
        if (paymentOption != null && cardTransform != null) {
            presenter.setCurrentSelection(paymentOption, cardTransform);
        }
        changeLocalUserPreference(1, -1);
    }

    /**
     * The transform is marked selected only when a matching option exists, yet its id is always
     * saved, so selectedTransform must be non-null.
     */
    private void handleBankSelection(CommonTransform selectedTransform, int type) {
        PaymentListTransformAbstract paymentOption = (PaymentListTransformAbstract) presenter.getPaymentOption(type);
        if (paymentOption != null) {
            selectedTransform.setSelected(true);
            presenter.setCurrentSelection(paymentOption, selectedTransform);
        }
        changeLocalUserPreference(type, selectedTransform.getId());
    }

    /**
     * Writes the type and item id to user preferences only when the fragment arguments allow
     * saving the payment option.
     */
    private void changeLocalUserPreference(int type, int id) {
        if (arguments.isSavePaymentOption()) {
            CoreLib.getUserPreferences().put("SELECTED_PAYMENT_TYPE", type);
            CoreLib.getUserPreferences().put("SELECTED_PAYMENT_ITEM", id);

        }
    }

    /**
     * Parameters for presenter.load, used from onResume and when loyalty is unchecked.
     */
    protected abstract PaymentOptionInteractorParams getPresenterParams();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both payment request codes re-enable the view status with both flags true, whatever the
        // outcome; other request codes are ignored.
        if (requestCode == RAZORPAY_PAYMENT_REQUEST || requestCode == PAYMENT_REQUEST) {
            presenter.dispatchViewStatusEvent(true, true);
            if (resultCode == Activity.RESULT_OK) {

                handlePaymentSuccess(data);
            } else {
                String message;
                // The Razorpay failure path requires a non-null intent carrying a RESULT extra.
                if (requestCode == RAZORPAY_PAYMENT_REQUEST) {
                    PaymentActivityRazorPayArguments payResult =
                            data.getParcelableExtra("RESULT");
                    message = payResult.getErrorMessage();
                } else {
                    message = getView().getResources().getString(
                            R.string.pay_failure);
                }
                presenter.setPaymentFailed(true, message);
            }

        }
    }

    /**
     * Resets the stored bag count to 0 and shows the confirmation at once when a navigator exists;
     * otherwise it stores the confirmation in result for onResume. The store-pickup flag fills two
     * constructor parameters.
     */
    protected void handlePaymentSuccess(Intent data) {
        PaymentActivityArguments payResult =
                data.getParcelableExtra("RESULT");

        CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", 0);

        if (navigator != null) {
            OrderConfirmationArguments confirmationArguments = new OrderConfirmationArguments(payResult.getPhone(), payResult.getEmail(), payResult.getOrderID(), arguments.isStorePickUp(), arguments.isStorePickUp(), payResult.getTitle(), arguments.getOverview().total);
            confirmationArguments.setTransactionId(payResult.getTransactionId());
            navigator.showOrderConfirmationDialog(confirmationArguments, arguments.getEcommerceTrackingArguments());
            result = null;

        } else {
            result = new OrderConfirmationArguments(payResult.getPhone(), payResult.getEmail(), payResult.getOrderID(), arguments.isStorePickUp(), arguments.isStorePickUp(), payResult.getTitle(), arguments.getOverview().total);
            result.setTransactionId(payResult.getTransactionId());

        }
    }

    /**
     * Builds the confirmation from the presenter and the fragment arguments rather than from a
     * gateway intent, and also resets the stored bag count.
     */
    protected void showOrderConfirmationDialog() {

        CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", 0);
        OrderConfirmationArguments confirmationArguments = presenter.getOrderConfirmation(arguments);

        getNavigator().showOrderConfirmationDialog(confirmationArguments, arguments.getEcommerceTrackingArguments());
    }

    /**
     * The parameter shadows the fragment's arguments field; the dialog receives it under the
     * ARGUMENTS key and is shown with the tag OtpDialog.
     */
    public void showOtpDialog(OtpDialogArguments arguments) {
        OtpDialog otpDialog = new OtpDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        otpDialog.setArguments(bundle);
        otpDialog.show(getActivity().getSupportFragmentManager(), "OtpDialog");
    }


    /**
     * Sets the overview presenter's type before requesting the price, so the result is handled
     * under that type.
     */
    private void setOverview(String paymentType, int type) {
        presenter.finalPaymentOverviewPresenter.setType(type);
        presenter.getFinalPrice(getCouponCode(), paymentType);
    }

    /**
     * The positive button dispatches PROCEED_WITHOUT_COUPON, which this fragment handles in
     * onEvent while started; the negative button only dismisses the dialog.
     */
    private void showAlertDialog(String message, boolean isloyaltyChecked) {
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getContext());
        builder.setTitle(getResources().getString(R.string.sorry));
        builder.setMessage(message);
        if (!isloyaltyChecked) {
            builder.setPositiveButton(getResources().getString(R.string.proceed_without_coupon), (dialog, which) -> {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("PROCEED_WITHOUT_COUPON", null));
                dialog.dismiss();
            });
        }
        builder.setNegativeButton(getResources().getString(R.string.go_back), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }
}
