/*
 * Drives the checkout payment-options list. It loads the list through PaymentOptionInteractor and
 * shows it through PaymentOptionFragmentAdapter, while tracking the chosen option and several
 * loyalty flags. After each load, onComplete asks the embedded FinalPaymentOverviewPresenter for
 * the final price of the selected option's mode. SUCCESS and FAIL events, heard only between
 * onResume and onPause, then rewrite the amount and loyalty rows or show an error. initiatePayment
 * hands the selection, and the loyalty details when loyalty is checked, to the embedded
 * PlaceOrderPresenter, which gets its view binding and lifecycle calls forwarded from here.
 * CHECKOUT_VIEW_STATUS_EVENT broadcasts keep the place-order button's visibility and enabled state
 * in step with each stage.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prisarel.appui.Constants;
import com.prisarel.appui.R;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.appui.payment.cards.CardPaymentOption;
import com.prisarel.appui.payment.loyalty.LoyaltyPaymentOption;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.CheckoutViewStatusEvent;
import com.prisarel.appui.product.checkout.base.BagFragmentView;
import com.prisarel.appui.product.checkout.payment.finalprice.FinalOverview;
import com.prisarel.appui.product.checkout.payment.finalprice.FinalOverviewParms;
import com.prisarel.appui.product.checkout.payment.finalprice.FinalPaymentOverviewPresenter;
import com.prisarel.appui.product.checkout.payment.newclasses.CommonPaymentOption;
import com.prisarel.appui.product.checkout.payment.newclasses.FormatterUtils;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentBasedDetails;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentResultTransformNew;
import com.prisarel.appui.product.checkout.payment.order.PlaceOrderPresenter;
import com.prisarel.appui.product.checkout.payment.order.business.OrderResponse;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.LoyaltyData;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.Points;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.AmountListItem;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.ErrorListItem;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentOptionInteractor;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentOptionInteractorParams;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentResponseMapper;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;
import java.util.Objects;

public class PaymentOptionPresenter extends PresenterWithAdapter<IViewType, PaymentOptionFragmentAdapter, BagFragmentView, PaymentResultTransformNew, PaymentOptionInteractorParams, PaymentOptionInteractor> {
    public static final String PAYMENT_OPTION_REFRESHED = "PAYMENT_OPTION_REFRESHED";
    /**
     * A single instance is reused for every refresh: onComplete overwrites EVENT_ARGUMENTS in its
     * one Bundle before each dispatch, so listeners always read the latest result.
     */
    final CoreEvent coreEvent = new CoreEvent(PAYMENT_OPTION_REFRESHED, new Bundle());
    public String couponCode;
    public String agentName;
    public String userId;
    public String payAtStoreReferenceNumber;
    private PlaceOrderPresenter orderPresenter = new PlaceOrderPresenter();
    public FinalPaymentOverviewPresenter finalPaymentOverviewPresenter = new FinalPaymentOverviewPresenter();
    /**
     * Set by the FAIL event and cleared by the SUCCESS event.
     */
    public boolean isPaymentBasedApiFailureStatus;
    /**
     * If this is set while loyalty is unchecked, initiatePayment copies the total payable amount
     * into the overview total before placing the order.
     */
    public boolean isLoyaltyCliked;
    /**
     * Sent with both the final-price request and the order. While it is true, onComplete does not
     * request a final price.
     */
    public boolean isLoyaltyChecked;
    /**
     * Copied from isLoyaltyChecked on each initiatePayment. It picks the loyalty error text, and
     * it makes setPaymentFailed re-price without loyalty instead of reloading the list.
     */
    public boolean showLoyaltyError;
    /**
     * Becomes true when finalPaymentDetail finds that loyalty covers the whole subtotal and greys
     * out the options below the loyalty row.
     */
    public boolean isFullLoyaltyApplied;
    private String errorMessage;
    /**
     * While true, addPaymentErrorIfRequired keeps an error row of view type 7 at index 0.
     * finalPaymentDetail relies on that row when it works out row positions.
     */
    private boolean paymentFailed;

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Linear scan that returns the first list item with the given view type, or null if there is
     * none. It expects a result to be loaded already.
     */
    public IViewType getPaymentOption(int viewType) {
        List<IViewType> list = getResult().getPaymentListItems();
        for (IViewType iViewType : list) {
            if (iViewType.getViewType() == viewType)
                return iViewType;
        }
        return null;
    }

    /**
     * Records the failure, puts the error row in place and redraws. After a loyalty failure it
     * clears both loyalty flags and requests a new final price for the selected mode with loyalty
     * off. Otherwise it reloads the whole list with the last request parameters.
     */
    public void setPaymentFailed(boolean paymentFailed, String message) {
        this.paymentFailed = paymentFailed;
        errorMessage = message;
        addPaymentErrorIfRequired();
        adapter.notifyDataSetChanged();
        if (showLoyaltyError) {
            isLoyaltyChecked = false;
            isFullLoyaltyApplied = false;
            getView().showProgress("");
            finalPaymentOverviewPresenter.setType(1);
            // Needs a selected option. isLoyaltyChecked is already false at this point, so the
            // price request goes out without loyalty.
            getFinalPrice(couponCode, getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode());
        } else
            load(requestParams);
    }

    @Override
    public boolean isBusy() {
        // Busy while either the list load or an order placement is still running.
        return orderPresenter.isBusy() || super.isBusy();
    }

    @Override
    protected void retry() {
        load(requestParams);
    }

    @Override
    protected java.util.List<IViewType> getDataProvider() {
        // Runs before every data fetch, so a freshly loaded result gets its error row back while
        // paymentFailed is set.
        addPaymentErrorIfRequired();
        return getResult() == null ? null : getResult().getPaymentListItems();
    }

    /**
     * Retitles an existing error row at index 0, or inserts a new one there, so repeated calls
     * never stack more than one. Titles are chosen in this order: the loyalty text when
     * showLoyaltyError is set, then errorMessage if it is not empty, then the generic failure
     * string. Example: [amount, options...] becomes [error, amount, options...]. Does nothing
     * without a result or when paymentFailed is false.
     */
    public void addPaymentErrorIfRequired() {

        if (getResult() != null && paymentFailed) {
            IViewType error = getResult().getPaymentListItems().get(0);
            if (error.getViewType() == 7) {
                ErrorListItem errorListItem = ((ErrorListItem) error);
                if (error.getViewType() == 7 && showLoyaltyError)
                    ((ErrorListItem) error).setTitle(getView().getResources().getString(R.string.loyalty_error_msg));
                else if (!TextUtils.isEmpty(errorMessage))
                    errorListItem.setTitle(errorMessage);
                else
                    errorListItem.setTitle(getView().getResources().getString(R.string.payment_failure_error));
            }
            if (error.getViewType() != 7) {
                ErrorListItem errorListItem = new ErrorListItem();
                errorListItem.setType(7);
                if (showLoyaltyError)
                    errorListItem.setTitle(getView().getResources().getString(R.string.loyalty_error_msg));
                else if (!TextUtils.isEmpty(errorMessage))
                    errorListItem.setTitle(errorMessage);
                else
                    errorListItem.setTitle(getView().getResources().getString(R.string.payment_failure_error));
                getResult().getPaymentListItems().add(0, errorListItem);
            }
        }
    }

    @Override
    protected void createInteractor(PaymentOptionInteractorParams paymentMethodParams) {
        this.interactor = new PaymentOptionInteractor(paymentMethodParams);
    }

    @Override
    protected PaymentOptionFragmentAdapter getAdapter() {
        // Built from the bound view's context, so a view has to be attached when the adapter is
        // created.
        return new PaymentOptionFragmentAdapter(getView().getView().getContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    /**
     * If nothing has loaded yet, the failure is shown as a full error. If a list is already on
     * screen, only the spinner is hidden and the old list stays. In both cases the place-order
     * button is hidden and disabled.
     */
    @Override
    protected void onFail(int reason, String message) {
        if (didViewAttached()) {
            if (getResult() == null)
                getView().showError(message, reason);
            else
                getView().hideProgress();
        }
        dispatchViewStatusEvent(false, false);
    }

    @Override
    protected void onComplete() {
        // ctaVisibility is set before super.onComplete runs, so the value is in place for it.
        adapter.ctaVisibility = (getResult().hasMulttippleCards() ? View.VISIBLE : View.INVISIBLE);
        super.onComplete();
        // The place-order button is enabled only if the loaded result already holds a selection.
        dispatchViewStatusEvent(true, getResult().getSelectedPaymentOption() == null ? false : true);
        // The coupon is dropped before the price request below, so that request carries no coupon
        // when the order proceeds without one.
        if (getRequestParams().getPaymentMethodParams().isProceedWithoutCoupon())
            couponCode = null;
        if (getResult().getSelectedPaymentOption() != null && !isLoyaltyChecked)
            getFinalPrice(this.couponCode, getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode());
        coreEvent.getmExtra().putParcelable("EVENT_ARGUMENTS", getResult());
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Each call builds a new event with view mode 3 and the title Payment. Only the two button
     * flags differ between callers.
     */
    public void dispatchViewStatusEvent(boolean showPlaceOrder, boolean enablePlaceOrder) {
        CheckoutViewStatusEvent event = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", new Bundle());
        event.setViewMode(3);
        event.setTitle("Payment");
        event.setShowPlaceOrder(showPlaceOrder);
        event.setEnablePlaceOrder(enablePlaceOrder);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    /**
     * Undoes the current selection according to its view type. Types 3 and 17
     * (CommonPaymentOption) unselect their value and drop it. Type 1 (CardPaymentOption) unselects
     * the saved card, clears its CVV and unselects the option but keeps the value. Type 2
     * unselects its value and drops it. Types 4, 8, 9 and 16 get the value false. Any other type
     * only loses the selected-option reference.
     */
    public void resetPreviousSelection() {
        if (getResult() != null && getResult().getSelectedPaymentOption() != null) {
            PaymentListTransformAbstract item = getResult().getSelectedPaymentOption();
            if (item.getViewType() == 3 || item.getViewType() == 17) {
                ((CommonPaymentOption) item).getValue().setSelected(false);
                item.setValue(null);
            } else if (item.getViewType() == 1 || item.getViewType() == 2) {
                if (item.getValue() != null)
                    ((CardPaymentOption) item).getValue().setSelected(false);
                if (item.getViewType() == 1 && item.getValue() != null)
                    ((CardPaymentOption) item).getValue().setCvv("");
                if (item.getViewType() == 2)
                    item.setValue(null);
                else
                    item.setSelected(false);
            } else if (item.getViewType() == 4 || item.getViewType() == 8 || item.getViewType() == 9 || item.getViewType() == 16)
                item.setValue(false);

            getResult().setSelectedPaymentOption(null);
        }
    }

    /**
     * Clears the old choice before storing the new option and its value, so only one option stays
     * selected, and then enables place-order. Without a loaded result nothing is stored.
     */
    public void setCurrentSelection(PaymentListTransformAbstract selection, Object value) {
        resetPreviousSelection();
        if (getResult() != null) {
            getResult().setSelectedPaymentOption(selection);
            selection.setValue(value);
            adapter.notifyDataSetChanged();
            dispatchViewStatusEvent(true, true);
        }
    }

    /**
     * Disables place-order while the order is pending. It also snapshots isLoyaltyChecked into
     * showLoyaltyError, so a later failure knows whether loyalty was in play.
     */
    public void initiatePayment(PaymentOptionFragmentArguments arguments, String agentName, String userId, String payAtStoreReferenceNumber) {

        dispatchViewStatusEvent(true, false);
        boolean loyaltyWasChecked = showLoyaltyError = isLoyaltyChecked;
        this.agentName = agentName;
        this.userId = userId;
        this.payAtStoreReferenceNumber = payAtStoreReferenceNumber;

        // Loyalty was clicked but is unchecked now. The total payable amount becomes the overview
        // total, both in the final-price result and in the order arguments. For example, 950.0
        // payable sets arguments.getOverview().total to 950.0f. requireNonNull throws if no
        // overview has loaded.
        if (isLoyaltyCliked && !loyaltyWasChecked) {
            FinalOverview.Overview overview = Objects.requireNonNull(finalPaymentOverviewPresenter.getResult().getData().getOverview());
            double totalPayableAmount = overview.getTotalPayableAmount();
            finalPaymentOverviewPresenter.getResult().getData().getOverview().setTotal(totalPayableAmount);
            arguments.getOverview().total = (float) totalPayableAmount;
        }

        // Loyalty details are passed only when loyalty is checked and a final-price result with
        // data exists; otherwise null is passed.
        orderPresenter.placeOrder(arguments, getResult().getSelectedPaymentOption(), agentName, userId, finalPaymentOverviewPresenter.getResult() != null
                        && finalPaymentOverviewPresenter.getResult().getData() != null
                        && isLoyaltyChecked ?
                        finalPaymentOverviewPresenter.getResult().getData().getLoyaltyDetails() :
                        null, isLoyaltyChecked, isFullLoyaltyApplied,
                payAtStoreReferenceNumber);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are added on resume and removed on pause, so events that arrive while paused
        // are not handled.
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SUCCESS", this);
        CoreLib.getmDispatcher().addEventListener("FAIL", this);
        orderPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SUCCESS", this);
        CoreLib.getmDispatcher().removeEventListener("FAIL", this);
        orderPresenter.onPause();
    }

    @Override
    public void bindView(BagFragmentView view) {
        super.bindView(view);
        orderPresenter.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        orderPresenter.unBindView();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Hides the CTA on row 1 when the type-1 option has at most one value left.
        if (event.getType().equals("CLOSE_EVENT")) {
            if (getResult() != null) {
                List<SupportedOption> info = getList(getResult(), 1);
                if (info != null && info.size() <= 1) {
                    adapter.ctaVisibility = View.GONE;
                    adapter.notifyItemChanged(1);
                }
            }
        } else if (event.getType().equals("SUCCESS")) {
            // A toast appears only when the selected option has payment-based charges.
            if (getResult().getSelectedPaymentOption() != null &&
                    getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null &&
                    getResult().getSelectedPaymentOption().getPaymentBasedDetails().hasPaymentBasedCharges()) {
                showToast(getResult().getSelectedPaymentOption().getPaymentBasedDetails());
            }
            // Rebuilds the amount and loyalty rows from the latest final-price data and re-enables
            // place-order.
            FinalOverview.Data data = finalPaymentOverviewPresenter.getResult().getData();
            finalPaymentDetail(data, data.getLoyaltyDetails().isLoyaltyChecked());
            dispatchViewStatusEvent(true, true);
            isPaymentBasedApiFailureStatus = false;
        } else if (event.getType().equals("FAIL")) {
            // The error is shown and the button hidden only while a view is attached.
            if (didViewAttached()) {
                dispatchViewStatusEvent(false, false);
                getView().showError(Constants.SERVER_ERROR_MESAGE, 3);
                isPaymentBasedApiFailureStatus = true;
            }
        }
    }

    /**
     * Returns all values of the first item whose view type matches, or null if none matches. The
     * matching item is cast to PaymentListTransformAbstract.
     */
    public static List<SupportedOption> getList(PaymentResultTransformNew data, int paymentType) {
        List<IViewType> items = data.getPaymentListItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == paymentType) {
                return ((PaymentListTransformAbstract) items.get(i)).getAllValues();
            }
        }
        return null;
    }

    /**
     * Disables place-order and shows progress while the overview presenter loads. The request
     * carries the user's primary mobile number, the current request's products, the loyalty flag,
     * the coupon (null means none) and the mode.
     */
    public void getFinalPrice(String couponCode, String mode) {
        dispatchViewStatusEvent(true, false);
        getView().showProgress("");
        finalPaymentOverviewPresenter.load(new FinalOverviewParms(UserManager.getInstance().getAccountData().getPrimaryMobileNumber(), requestParams.getPaymentMethodParams().getProducts(), isLoyaltyChecked, couponCode, true, mode));
    }

    public String getTransactionId() {
        // Works only after placeOrder has produced a result with transaction data.
        return orderPresenter.getResult().getData().getTransactions().getBanking().getTransactionId();
    }

    public void showError() {
        // The loyalty text comes from the view's resources and the generic text from the app
        // context.
        String errorMessage = showLoyaltyError ? getView().getResources().getString(R.string.loyalty_error_msg) : CoreLib.getAppContext().getString(R.string.payment_failure_error);
        setPaymentFailed(true, errorMessage);
        getView().hideProgress();
    }

    /**
     * Combines the phone, email and store-pickup flag from the arguments with the order id,
     * payment type code and transaction id from the placed order. The store-pickup flag fills two
     * constructor slots. The total is read from the arguments' overview, so it reflects whatever
     * setUpdatedAmount or initiatePayment last wrote there.
     */
    public OrderConfirmationArguments getOrderConfirmation(PaymentOptionFragmentArguments paymentOptionFragmentArguments) {
        OrderResponse.Banking item = orderPresenter.getResult().getData().getTransactions().getBanking();
        OrderConfirmationArguments orderConfirmationArguments = new OrderConfirmationArguments(paymentOptionFragmentArguments.getPhone(), paymentOptionFragmentArguments.getEmail(), orderPresenter.getResult().getData().getOrderId(),
                paymentOptionFragmentArguments.isStorePickUp(), paymentOptionFragmentArguments.isStorePickUp(), item.getPaymentTypeCode(), paymentOptionFragmentArguments.getOverview().total);
        orderConfirmationArguments.setTransactionId(item.getTransactionId());
        return orderConfirmationArguments;
    }

    /**
     * Stops the interactor's current call and cancels it, then reloads with the last request
     * parameters.
     */
    private void resetCardSelection() {
        if (interactor != null) {
            interactor.cancelCurrentCall();
            interactor.cancel();
        }
        load(requestParams);
    }

    @Override
    protected BagFragmentView getView() {
        return super.getView();
    }

    /**
     * Copies the final-price overview into the fragment arguments, narrowing doubles to float.
     * netAmount takes the total payable amount. If no final price has loaded, the arguments are
     * left unchanged.
     */
    public void setUpdatedAmount(PaymentOptionFragmentArguments arguments) {
        if (finalPaymentOverviewPresenter.getResult() != null && finalPaymentOverviewPresenter.getResult().getData() != null) {
            FinalOverview.Overview overview = finalPaymentOverviewPresenter.getResult().getData().getOverview();
            arguments.getOverview().subtotal = (float) overview.getSubtotal();
            arguments.getOverview().discounts = overview.getDiscounts();
            arguments.getOverview().total = (float) overview.getTotal();
            arguments.getOverview().shippingCost = (float) overview.getShippingCost();
            arguments.getOverview().nnnowCash = (float) overview.getNnnowCash();
            arguments.getOverview().tax = (float) overview.getTax();
            arguments.getOverview().netAmount = (float) overview.getTotalPayableAmount();
            arguments.getOverview().couponCode = overview.getCouponCode();
            arguments.getOverview().invalidCouponReason = overview.getInvalidCouponReason();
            arguments.getOverview().isCouponApplied = overview.isCouponApplied();
        }
    }

    /**
     * Rows are found by position: the amount row is at 0 and the loyalty row at 2, both one lower
     * when the error row exists (amount at 1, loyalty at 3). If the loyalty total equals the
     * subtotal, for example 500.0 and 500.0, every option below the loyalty row is disabled, the
     * selection is cleared and place-order is enabled with no option chosen. If full loyalty was
     * applied but loyalty is now unchecked, those options are enabled again.
     */
    public void finalPaymentDetail(FinalOverview.Data data, boolean loyaltyChecked) {
        if (didViewAttached()) {
            getView().hideProgress();
            // an error row at the top shifts every following row down by one
            boolean isErrorItemExists = paymentFailed;
            int amountRowIndex = isErrorItemExists ? 1 : 0;
            int loyaltyRowIndex = isErrorItemExists ? 3 : 2;
            AmountListItem amountListItem = PaymentResponseMapper.totalAmount(data.getOverview().getTotalPayableAmount());
            adapter.set(amountRowIndex, amountListItem);
            // Both points values use the total loyalty amount. When getLoyaltyItem returns null,
            // the loyalty row and the option states are left unchanged.
            LoyaltyPaymentOption loyaltyListItem = PaymentResponseMapper.getLoyaltyItem(new LoyaltyData(0, data.getLoyaltyDetails().type, new Points(null, data.getLoyaltyDetails().totalLoyaltyAmount, data.getLoyaltyDetails().totalLoyaltyAmount), false, 0), loyaltyChecked, data.getOverview().getTotalPayableAmount());
            if (loyaltyListItem != null) {
                adapter.set(loyaltyRowIndex, loyaltyListItem);
                if (data.getOverview().getSubtotal() == data.getLoyaltyDetails().totalLoyaltyAmount) {
                    disablePaymentOptions(loyaltyRowIndex + 1);
                    resetPreviousSelection();
                    isFullLoyaltyApplied = true;
                    dispatchViewStatusEvent(true, true);
                } else if (isFullLoyaltyApplied && !loyaltyChecked) {
                    enablePaymentOptions(loyaltyRowIndex + 1);
                    isFullLoyaltyApplied = false;
                }
            }
        }
    }

    /**
     * Greys the title of each item from index to the adapter's end and unselects it, then redraws
     * once.
     */
    public void disablePaymentOptions(int index) {
        for (int i = index; i < adapter.size(); i++) {
            PaymentListTransformAbstract paymentOption = (PaymentListTransformAbstract) getResult().getPaymentListItems().get(i);
            paymentOption.setDisablePaymentOptions(false);
            // The colour resource is read as a string and parsed, so it must be in a form
            // Color.parseColor accepts.
            int greyColor = Color.parseColor(CoreLib.getAppContext().getResources().getString(R.color.divider_line_color));
            paymentOption.getTitleDisplayName().setSpan(new ForegroundColorSpan(greyColor), 0, paymentOption.getTitleDisplayName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            paymentOption.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns titles from index onward back to black and sets the disable flag to true. It does not
     * restore any selection.
     */
    public void enablePaymentOptions(int index) {
        for (int i = index; i < adapter.size(); i++) {
            PaymentListTransformAbstract paymentOption = (PaymentListTransformAbstract) getResult().getPaymentListItems().get(i);
            int blackColor = Color.parseColor(CoreLib.getAppContext().getResources().getString(R.color.black));
            paymentOption.getTitleDisplayName().setSpan(new ForegroundColorSpan(blackColor), 0, paymentOption.getTitleDisplayName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            paymentOption.setDisablePaymentOptions(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only DISCOUNT charges show a toast, with the amount formatted by FormatterUtils inside the
     * incentive message.
     */
    protected void showToast(PaymentBasedDetails paymentBasedDetails) {
        if (paymentBasedDetails.getMonetaryType().equals("DISCOUNT")) {
            showToast(getView().getResources().getString(R.string.incentive_toast, FormatterUtils.format(paymentBasedDetails.getAmount())));
        }
    }
}
