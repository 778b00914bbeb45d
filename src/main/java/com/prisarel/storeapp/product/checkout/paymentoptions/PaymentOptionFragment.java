/*
 * Store checkout payment-options screen. It builds the payment-options request from the checkout
 * arguments and the logged-in user. Placing an order opens a bottom dialog for the agent and an
 * optional pay-at-store reference. The DONE_PAY_AT_REF event from that dialog starts payment. A
 * PINELAB_SERVICE_CONNECTED event opens the PineLab screen. Results from the EzeTap, pay-via-link
 * and PineLab activities come back through onActivityResult, keyed by the navigator's request
 * codes, and end in either the order confirmation dialog or a payment-failed state on the
 * presenter.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentResultTransformNew;
import com.prisarel.appui.product.checkout.payment.paymentoptions.AbstractPaymentOptionFragment;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PineLabPaymentArguments;
import com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog.BottomDialog;
import com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog.BottomDialogArguments;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentOptionInteractorParams;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.pinelab.PineLabActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class PaymentOptionFragment extends AbstractPaymentOptionFragment<PaymentOptionNavigator> {

    public static final int PAYMENT_REQUEST = 1;
    public static final String AMOUNT = "amount";
    public static final String TRANSACTION_ID = "transactionId";
    BottomDialog agentNameDialog;
    static final int AGENT_NAME = 2;

    @Override
    protected PaymentOptionInteractorParams getPresenterParams() {
        // mobileNumber is read from the account data even when no user is logged in. Only the user
        // ID is guarded by isLoggedIn.
        PaymentOptionInteractorParams params = new PaymentOptionInteractorParams();
        params.getBody().put("paymentTypes", getComponentArgument().getPaymentMethodParams().getPaymentTypes());
        params.getBody().put(AMOUNT, getComponentArgument().getPaymentMethodParams().getAmount());
        params.getBody().put("products", getComponentArgument().getPaymentMethodParams().getProducts());
        params.getBody().put("loyaltyDetails", getComponentArgument().getPaymentMethodParams().getLoyalty());
        params.getBody().put("mobileNumber", UserManager.getInstance().getAccountData().getPrimaryMobileNumber());
        params.getBody().put("couponCode", getComponentArgument().getOverview().couponCode);
        params.setPaymentMethodParams(getComponentArgument().getPaymentMethodParams());
        if (UserManager.getInstance().isLoggedIn())
            params.setUserID(UserManager.getInstance().getAccountData().getId());
        params.setAmount(getComponentArgument().getPaymentMethodParams().getAmount());
        return params;
    }

    @Override
    protected boolean handlePlaceOrderClick() {
        BottomDialogArguments bottomDialogArguments = new BottomDialogArguments();
        // The dialog returns true without placing the order itself. Payment starts later, when the
        // dialog's DONE_PAY_AT_REF event arrives.
        bottomDialogArguments.setEmptyError(getString(R.string.employee_store_id));
        // Pay-at-store options use view type 8
        bottomDialogArguments.setPayAtStoreEnabled(presenter.getResult().getSelectedPaymentOption() != null &&
                presenter.getResult().getSelectedPaymentOption().getViewType() == 8
                && AgentManager.getInstance().getAccountData().getBrandConfig().isPayAtStoreRefEnabled());
        bottomDialogArguments.setPayAtStoreError(CoreLib.getAppContext().getResources().getString(R.string.ref_number_error));
        bottomDialogArguments.setPayAtStoreTitle(CoreLib.getAppContext().getResources().getString(R.string.ref_number_heading));
        bottomDialogArguments.setStoreAgentTitle(CoreLib.getAppContext().getResources().getString(R.string.store_agent_heading));
        // A new dialog is created on each click, and the field keeps the latest one so onPause and
        // onEvent can dismiss it.
        agentNameDialog = new BottomDialog();
        agentNameDialog.setArguments(new Bundle());
        agentNameDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme_BottomSheetDialog);
        agentNameDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", bottomDialogArguments);
        agentNameDialog.show(getChildFragmentManager(), BottomDialog.class.getName());
        return true;
    }

    @Override
    public void onStart() {
        // The tracking source is set to the store's fcId before super.onStart(), so the base start
        // logic already sees it.
        getComponentArgument().getEcommerceTrackingArguments().setSource(AgentManager.getInstance().getAccountData().getStoreDetails().fcId);
        super.onStart();
        CoreLib.getmDispatcher().addEventListener("PINELAB_SERVICE_CONNECTED", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing with state loss allowed avoids the exception a normal dismiss can raise after
        // the fragment's state has been saved.
        if (agentNameDialog != null && !agentNameDialog.isHidden())
            agentNameDialog.dismissAllowingStateLoss();
        // DONE_PAY_AT_REF is tied to resume/pause, while PINELAB_SERVICE_CONNECTED is tied to
        // start/stop and so is still heard while the fragment is visible but paused.
        CoreLib.getmDispatcher().removeEventListener("DONE_PAY_AT_REF", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("DONE_PAY_AT_REF", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreLib.getmDispatcher().removeEventListener("PINELAB_SERVICE_CONNECTED", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_PAY_AT_REF")) {
            agentNameDialog.dismissAllowingStateLoss();
            // A missing extras bundle dismisses the dialog but starts no payment.
            Bundle b = ((CoreEvent) event).getmExtra();
            if (b != null)
                presenter.initiatePayment(getComponentArgument(), b.getString("AGENT_ID"), UserManager.getInstance().getAccountData().getId(), b.getString("PAY_AT_STORE_REF"));
        } else if (event.getType().equalsIgnoreCase("PINELAB_SERVICE_CONNECTED")) {
            // When the final payment overview has loaded, its total replaces the request amount,
            // narrowed from double to float, so PineLab charges the recalculated total and not the
            // original amount.
            if (presenter.finalPaymentOverviewPresenter.getResult() != null &&
                    presenter.finalPaymentOverviewPresenter.getResult().getData() != null)
                presenter.getRequestParams().setAmount((float) presenter.finalPaymentOverviewPresenter.getResult().getData().getOverview().getTotal());
            // presenter.getResult().getSelectedPaymentOption() is used without a null check here;
            // the PineLab path assumes an option is selected.
            PineLabPaymentArguments pineLabPaymentArguments = new PineLabPaymentArguments((CommonTransform) presenter.getResult().getSelectedPaymentOption().getValue(), presenter.getRequestParams().getAmount(), presenter.getTransactionId());
            Intent intent = new Intent(getActivity(), PineLabActivity.class);
            intent.putExtra("COMPONENT_ARGUMENTS", pineLabPaymentArguments);
            startActivityForResult(intent, PaymentOptionNavigator.PINE_LAB_REQUEST_STATUS);
            (getview()).hideProgress();
        } else
            super.onEvent(event);
    }

    @Override
    protected PaymentOptionNavigator getNavigator() {
        return new PaymentOptionNavigator(getAtomicActivity(), getComponentArgument());
    }


    @Override
    protected void handlePaymentError(Bundle data) {
        // Error type 5 is left to the base class. Every other type gets a dialog offering OK or
        // Contact Us.
        if (data.getInt("TYPE") == 5)
            super.handlePaymentError(data);
        else {
            AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getAtomicActivity());
            // Type 16 gets no title. That same type makes Contact Us open with the order-disabled
            // message.
            if (data.getInt("TYPE") != 16)
                builder.setTitle(view.getResources().getString(R.string.txt_sorry));
            builder.setMessage(data.getString("EVENT_ARGUMENTS"));
            builder.setNegativeButton(view.getResources().getString(R.string.ok), null);
            builder.setPositiveButton(view.getResources().getString(R.string.contact_us_title), (dialogInterface, i) -> launchContactUs(data.getInt("TYPE") == 16));
            builder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes 16, 32 and 48 come from PaymentOptionNavigator. Any other code falls
        // through to the base class.
        if (requestCode == PaymentOptionNavigator.EZE_TAP_REQUEST) {
            onResult(resultCode, data, getString(R.string.msg_ezetap_failed));
        } else if (requestCode == PaymentOptionNavigator.PAY_VIA_LINK_REQUEST) {
            onResult(resultCode, data, getString(R.string.msg_payvialink_failed));
        } else if (requestCode == PaymentOptionNavigator.PINE_LAB_REQUEST_STATUS) {
            if (resultCode == Activity.RESULT_OK) {
                showOrderConfirmationDialog();
                getview().hideProgress();
            } else {
                presenter.showError();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A canceled or failed external payment does not show a dialog here. It records the failure
     * and the provider-specific message on the presenter.
     */
    private void onResult(int resultCode, Intent data, String paymentFailedMsg) {
        if (resultCode == Activity.RESULT_OK)
            handlePaymentSuccess(data);
        else
            presenter.setPaymentFailed(true, paymentFailedMsg);
    }

    @Override
    protected void handlePaymentSuccess(Intent data) {
        // Only a result carrying OrderConfirmationArguments is handled here. Anything else goes to
        // the base success handling.
        if (data.getParcelableExtra("RESULT") instanceof OrderConfirmationArguments) {
            // The bag count preference is reset to 0 because the order has been placed.
            CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", 0);
            result = data.getParcelableExtra("RESULT");
            // Without a navigator the result stays in the field; it is cleared only after the
            // dialog is shown.
            if (navigator != null) {
                navigator.showOrderConfirmationDialog(result, arguments.getEcommerceTrackingArguments());
                result = null;
            }
        } else
            super.handlePaymentSuccess(data);
    }

    private void launchContactUs(boolean orderDisabled) {
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        String storeNumber = AgentManager.getInstance().getAccountData().getStoreDetails().fcId;
        // orderDisabled selects the two-text arguments, with the store's fcId put into the
        // order_disabled string. Otherwise only the pay_not_allowed text is passed.
        ContactUsArguments arguments = orderDisabled ? new ContactUsArguments(getString(R.string.order_disabled, storeNumber), getString(R.string.enable_ordering)) : new ContactUsArguments(getString(R.string.pay_not_allowed));
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        startActivity(intent);
    }

    public static List<SupportedOption> getList(PaymentResultTransformNew paymentResultTransform, int type) {
        // Returns the values of the first list item whose view type matches, or null when none
        // matches. A matching item must be a PaymentListTransformAbstract, or the cast fails.
        List<IViewType> list = paymentResultTransform.getPaymentListItems();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getViewType() == type)
                return ((PaymentListTransformAbstract) list.get(i)).getAllValues();
        }
        return null;
    }
}
