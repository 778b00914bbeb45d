/*
 * Shows one delivery-by-store consignment and runs the actions a store agent takes on it.
 * onBindView reads the consignment id from the arguments and starts the presenter's load. The
 * view's buttons then raise DELIVERED, COME_LATER or RETURN events on the global dispatcher, which
 * onEvent turns into a payment confirmation, an OTP check, a return confirmation or a direct
 * presenter call. Delivery ends in presenter.callDeliveredApi, either at once or after an
 * OTP_VALIDATED_EVENT from the OTP dialog. Listeners are registered only between onResume and
 * onPause, so events raised while the fragment is paused are not handled here.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.otp.OtpDialog;
import com.prisarel.appui.otp.OtpDialogArguments;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.AddressTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDeliveredParams;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDetailFragmentTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSReturnRequestParam;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetDialog;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

public class DBSDetailFragment extends MVPFragment<DBSDetailFragmentView, DBSDetailFragmentPresenter, BaseComponentArguments, Navigator> {

    /**
     * Id of the consignment shown. It is read in onBindView and reused for the title, the invoice
     * arguments and every action request.
     */
    private String consignmentId;

    @Override
    public Class<DBSDetailFragmentPresenter> getPresenterClass() {
        return DBSDetailFragmentPresenter.class;
    }

    @Override
    public Class<DBSDetailFragmentView> getViewClass() {
        return DBSDetailFragmentView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Whoever opens this fragment must put the "CONSIGNMENT_ID" key in its arguments. The same
        // id is passed to load, which builds the interactor for it.
        consignmentId = getArguments().getString("CONSIGNMENT_ID");
        presenter.load(consignmentId);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar comes from the view's layout. Setting it as the support action bar lets the
        // menu_master options and the back indicator below appear.
        getAtomicActivity().setSupportActionBar(getview().getToolbar());
        // Tablets and phones use different string resources, and both are formatted with the
        // consignment id.
        getAtomicActivity().setTitle(CoreLib.isTablet ? getString(R.string.handover_consignment_dbs,consignmentId) : getString(R.string.consignment_dbs,consignmentId));
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }



    @Override
    public void onPause() {
        super.onPause();
        // These removals mirror the registrations in onResume one for one. When adding an event
        // type, change both lists together, or a listener stays attached after the fragment
        // pauses.
        CoreLib.getmDispatcher().removeEventListener("PRINT_BOTTOM_SHEET_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener(DBSDetailFragmentPresenter.DELIVERED,this);
        CoreLib.getmDispatcher().removeEventListener(DBSDetailFragmentPresenter.COME_LATER, this);
        CoreLib.getmDispatcher().removeEventListener(DBSDetailFragmentPresenter.RETURN,this);
        CoreLib.getmDispatcher().removeEventListener("OTP_VALIDATED_EVENT",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("PRINT_BOTTOM_SHEET_EVENT",this);
        CoreLib.getmDispatcher().addEventListener(DBSDetailFragmentPresenter.DELIVERED,this);
        CoreLib.getmDispatcher().addEventListener(DBSDetailFragmentPresenter.COME_LATER,this);
        CoreLib.getmDispatcher().addEventListener(DBSDetailFragmentPresenter.RETURN, this);
        CoreLib.getmDispatcher().addEventListener("OTP_VALIDATED_EVENT",this);
    }

    @Override
    public void onEvent(Event event) {
        // Event types are matched by exact string. Any type not listed here falls through to the
        // base fragment's handling.
        switch (event.getType()) {
            case DBSDetailFragmentPresenter.DELIVERED:
                deliveryConfirmation();
                break;
            case DBSDetailFragmentPresenter.COME_LATER:
                // Come-later needs no confirmation and goes straight to the presenter with this
                // consignment id.
                presenter.comeLater(consignmentId);
                break;
            case "PRINT_BOTTOM_SHEET_EVENT":
                // The shipping invoice sheet is built for this consignment and the logged-in
                // store's email from AgentManager.
                launchPrintDialog(new InvoiceBottomSheetModuleArguments(getContext().getString(R.string.shipping_invoice),
                        consignmentId, AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId(),
                        null, 31, 52, null));
                break;
            case DBSDetailFragmentPresenter.RETURN:
                // A return is sent only after the agent confirms it in returnDialog.
                returnDialog();
                break;
            // The OTP dialog opened in showOtpDialog raises this event once the customer's code is
            // accepted, and it completes the delivered flow.
            case "OTP_VALIDATED_EVENT":
                callDeliveredApi();
                break;
            default:
                super.onEvent(event);
        }
    }

    /**
     * Wraps the arguments in a bundle under "COMPONENT_ARGUMENTS" and shows the sheet on the
     * activity's fragment manager, tagged with its class name.
     */
    public void launchPrintDialog(InvoiceBottomSheetModuleArguments item) {
        InvoiceBottomSheetDialog bottomSheetDialog = new InvoiceBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", item);
        bottomSheetDialog.setArguments(bundle);
        bottomSheetDialog.show(getAtomicActivity().getSupportFragmentManager(), InvoiceBottomSheetDialog.class.getName());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item opens the home activity instead of popping this screen.
        if (item.getItemId() == R.id.menu_master_back) {
            launchBottomNav();
            return true;
        }

        if (item.getItemId() == R.id.menu_contact_us) {
            launchContactUs();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void launchContactUs() {
        startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(getAtomicActivity()));
    }
    private void launchBottomNav() {
        startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(getAtomicActivity()));
    }


    /**
     * Reads the first row of the presenter's result, which must be an AddressTransform. The
     * buttons that lead here are shown only after a load completes, so the result exists by then.
     * A payment status other than "Done" (compared case-insensitively) first asks the agent to
     * confirm collection, showing that row's value in the message. "Go back" cancels, and "yes"
     * continues to the OTP step.
     */
    public void deliveryConfirmation() {
        if (!((AddressTransform) presenter.getResult().getProduct().get(0)).getPaymentStatus().equalsIgnoreCase("Done")) {
            AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getAtomicActivity());
            builder.setTitle(getString(R.string.collect_payment));
            builder.setMessage(getString(R.string.delivery_confirmation_message,((AddressTransform) presenter.getResult().getProduct().get(0)).getValue()));
            builder.setNegativeButton(getString(R.string.go_back), null);
            builder.setPositiveButton(getString(R.string.yes_go_ahead),
                    (dialogInterface, i) -> {
                        callOtpDialog();
                    });
            builder.show();
        } else {
            callOtpDialog();
        }
    }

    /**
     * An OTP is asked for only when the brand config enables it for store self-delivery and the
     * customer has at least one mobile number. Otherwise the delivery is marked at once. When
     * there are several numbers, only the first is used for the prompt, the phone number and the
     * calling code.
     */
    private void callOtpDialog() {
        if(AgentManager.getInstance().getAccountData().getBrandConfig().isStoreSelfDeliveryOtp()) {
            AddressTransform transform = (AddressTransform) presenter.getResult().getProduct().get(0);
            if (transform.getMobileNumberList().isEmpty()) {
                callDeliveredApi();
                return;
            }
            Resources res = CoreLib.getAppContext().getResources();
            AddressTransform.MobileNumber mobileNumber = transform.getMobileNumberList().get(0);
            OtpDialogArguments arguments = new OtpDialogArguments(res.getString(R.string.otp_paramter,mobileNumber.getCountryCallingCode()+mobileNumber.getMobileNumber()), false,6,3);
            arguments.setPhoneNumber(mobileNumber.getMobileNumber());
            arguments.setCountryCallingCode(mobileNumber.getCountryCallingCode());
            arguments.setTitle(res.getString(R.string.otp_from_customer));
            arguments.setEmptyError(res.getString(R.string.invalid_otp));
            arguments.setHint(res.getString(R.string.otp_hint));
            arguments.setSecondaryCta(res.getString(R.string.otp_resend));
            showOtpDialog(arguments);
        }else{
            callDeliveredApi();
        }
    }

    /**
     * Builds a fresh request for this consignment each time. The presenter shows progress and
     * reports back through DELIVERED_SUCCESS or DELIVERED_FAILURE.
     */
    private void callDeliveredApi() {
        DBSDeliveredParams requestParam = new DBSDeliveredParams(consignmentId);
        presenter.callDeliveredApi(requestParam);
    }

    /**
     * The negative button only dismisses the dialog. The positive one sends the return request.
     */
    public void returnDialog() {
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getAtomicActivity());
        builder.setTitle(getString(R.string.return_pascal));
        builder.setMessage(getString(R.string.return_dialog_message));
        builder.setNegativeButton(getString(R.string.go_back), null);
        builder.setPositiveButton(getString(R.string.do_not_want_go_ahead),
                (dialogInterface, i) -> {
                    callReturnApi();
                });
        builder.show();
    }

    private void callReturnApi() {
        DBSReturnRequestParam returnRequestParam = new DBSReturnRequestParam(consignmentId);
        presenter.callReturnApi(returnRequestParam);
    }

    /**
     * OtpDialog reads its configuration from the "ARGUMENTS" bundle key. It is shown on
     * getActivity()'s fragment manager under the tag "OtpDialog".
     */
    public void showOtpDialog(OtpDialogArguments arguments) {
        OtpDialog verifyOtpDialog = new OtpDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        verifyOtpDialog.setArguments(bundle);
        verifyOtpDialog.show(getActivity().getSupportFragmentManager(), "OtpDialog");
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_master;
    }

    @Override
    protected Navigator getNavigator() {
        // No navigator is supplied; navigation on this screen goes through global events and
        // activity intents.
        return null;
    }
}
