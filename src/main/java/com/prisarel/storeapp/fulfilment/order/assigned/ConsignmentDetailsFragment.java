/*
 * Drives the detail screen for one assigned consignment. It covers item QC (accept by scan or
 * click, reject by chosen reason), capture of item attributes, packaging, printing the on-hold
 * label and store-pick handover. Arguments arrive as JSON and the presenter loads them when the
 * view binds. Dispatcher events are heard only between onResume and onPause and are routed to the
 * presenter or the navigator. Results of started screens return through onActivityResult under
 * request codes 1, 2 and 3. The fields orderItemEvent, packageId and the two resume flags carry
 * state from an event to that later result.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.Constants;
import com.prisarel.appui.dialog.bottomselectiondialog.BottomSheetSelectionEvent;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.BrandConfig;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ConsignmentDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.packaging.business.PackagingParams;
import com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.dialog.ConsignmentPriceDetailsDialog;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.prisarel.storeapp.itemattributes.view.ItemAttributesActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ConsignmentDetailsFragment extends MVPFragment<ConsignmentDetailsFragmentView, ConsignmentDetailsPresenter, ConsignmentDetailsParams, ConsignmentDetailsNavigator> {
    /**
     * Starts empty, and a package scan is asked for only while it is still empty. A package id
     * from a scan result or a bottom-sheet choice replaces it, and every PackagingParams built
     * here carries it.
     */
    private String packageId = "";
    /**
     * Dispatched on every bind so other listeners learn that a details screen has opened.
     */
    public static String DETAILS_OPENED_EVENT = "DETAILS_OPENED_EVENT";
    /**
     * Holds the last item event, so that a later reject-reason selection or a request code 1
     * result applies to the same product.
     */
    private OrderItemEvent orderItemEvent;
    /**
     * Set when the package scan returns a non-empty id. The result arrives before the fragment
     * resumes, so onResume carries on with packaging.
     */
    private boolean checkPackagingOnResume;
    /**
     * Set by the OK button of the RESULT dialog, so that the dialog's dismiss listener does not
     * call onBackPressed a second time.
     */
    private boolean isAlert = false;
    /**
     * Cleared while the item attributes screen is open, so a pending resume does not start
     * packaging before the request code 3 result arrives.
     */
    private boolean checkItemAttributesOnResume = true;

    @Override
    protected void onBindView() {
        super.onBindView();
        // Loads on every bind, not just the first.
        checkAndLoad();
        CoreEvent coreEvent = new CoreEvent(DETAILS_OPENED_EVENT, null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        nowAnalyticsView();
        // Any exception here (for example a null page type) is swallowed. On on-hold details
        // opened from the Logistics tab, packaging failures show only an error dialog.
        try {
            if (getComponentArgument().getPageType().equalsIgnoreCase("ONHOLD_DETAILS")) {

                if (getComponentArgument().getTabType() != null && getComponentArgument().getTabType().equalsIgnoreCase("Logistics"))

                    presenter.packagingPresenter.setShowOnlyErrorDialogOnFail(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the static isFirst flag in ConsignmentAttributeUtil each time this screen pauses.
        ConsignmentAttributeUtil.isFirst = true;
        // Mirrors the listeners added in onResume, so events dispatched while another screen is in
        // front are not handled here.
        CoreLib.getmDispatcher().removeEventListener("ORDER_ITEM_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("BOTTOM_SHEET_RESULT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(ConsignmentDetailsFragmentView.PACKAGE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("ITEM_ATTRIBUTES_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("PRICE_DETAILS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("RESULT", this);
        CoreLib.getmDispatcher().removeEventListener(ConsignmentDetailsFragmentView.VIEW_HOLD_LABEL_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("EVENT_SHOW_ERROR_DIALOG", this);
    }

    @Override
    protected ConsignmentDetailsParams getArgumentImplicit(String jsonArgument) {
        // The component argument is a JSON string, parsed by Gson into ConsignmentDetailsParams.
        return new Gson().fromJson(jsonArgument, ConsignmentDetailsParams.class);
    }

    private void checkAndLoad() {
        presenter.load(getComponentArgument());
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("ORDER_ITEM_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("BOTTOM_SHEET_RESULT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(ConsignmentDetailsFragmentView.PACKAGE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("ITEM_ATTRIBUTES_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("PRICE_DETAILS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("RESULT", this);
        CoreLib.getmDispatcher().addEventListener(ConsignmentDetailsFragmentView.VIEW_HOLD_LABEL_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("EVENT_SHOW_ERROR_DIALOG", this);

        // Both flags must hold: a package id came back and no attributes screen is pending. The
        // flag is cleared first so a later resume does not repeat packaging.
        if (checkPackagingOnResume && checkItemAttributesOnResume) {
            checkPackagingOnResume = false;
            showPackageOptionOrPack();
        }

    }

    @Override
    public void onEvent(Event event) {

        // Routes by event type string and hands unknown types to super. Each cast assumes the
        // sender dispatched the matching event class.
        if (event.getType().equals("BOTTOM_SHEET_RESULT_EVENT")) {
            handleBottomSheetSelectionEvent((BottomSheetSelectionEvent) event);
        } else if (event.getType().equals("ORDER_ITEM_EVENT")) {
            handleOrderItemEvent((OrderItemEvent) event);
        } else if (event.getType().equals(ConsignmentDetailsFragmentView.PACKAGE_EVENT)) {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.PACK_INV__CLICK, null);
            // On READY_FOR_CUSTOMERPICK pages the package button performs the handover instead of
            // packaging.
            if(getComponentArgument().getPageType().equals("READY_FOR_CUSTOMERPICK"))
                handover();
            else
                handlePackageClick();
        } else if (event.getType().equals(ConsignmentDetailsFragmentView.VIEW_HOLD_LABEL_EVENT)){
            Bundle bundle = new Bundle();
            // Builds the print-sheet arguments from the hold label title, this consignment id and
            // the store email. The sheet itself is opened by whichever listener handles
            // PRINT_BOTTOM_SHEET_EVENT.
            bundle.putParcelable("EVENT_ARGUMENTS", new InvoiceBottomSheetModuleArguments(CoreLib.getAppContext().getResources().getString(R.string.hold_label), getComponentArgument().getId(), AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId(),null, 33, 52, null));
            CoreEvent coreEvent = new CoreEvent("PRINT_BOTTOM_SHEET_EVENT", bundle);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        } else if (event.getType().equals("ITEM_ATTRIBUTES_EVENT")) {
            itemAttributesIntent(((CoreEvent) event).getmExtra().getInt("POSITION"));
        } else if (event.getType().equals("PRICE_DETAILS_EVENT")) {
            ConsignmentPriceDetailsDialog consignmentPriceDetailsDialog = new ConsignmentPriceDetailsDialog();
            consignmentPriceDetailsDialog.setArguments(new Bundle());
            // The price details come from the presenter's loaded result, so this path needs the
            // load to have finished.
            consignmentPriceDetailsDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", presenter.getResult().getConsignmentPriceDetailsTransforms());
            consignmentPriceDetailsDialog.show(getActivity().getSupportFragmentManager(), ConsignmentPriceDetailsDialog.class.getName());
        } else if (event.getType().equals("RESULT")) {
            AlertDialog.Builder alertDialog = SkuListUtils.getAlertBuilder(getContext());
            String msg = ((CoreEvent) event).getmExtra().getString("COMPONENT_ARGUMENTS");
            // Styles the last 13 characters of the message. For a 40-character message the range
            // is 27 to 40.
            CharSequence ss = ConsignmentDetailsPresenter.getSpannableString(msg, msg.length() - 13, msg.length());
            alertDialog.setMessage(ss).setPositiveButton(CoreLib.getAppContext().getResources().getString(R.string.ok), (dialog, which) -> {
                // Set before going back so the dismiss listener below does not go back again.
                isAlert = true;
                getActivity().onBackPressed();
            });
            AlertDialog alertDialog1 = alertDialog.create();
            // Dismissing without pressing OK (for example with the back key) still leaves the
            // screen. Touch outside is disabled, so only these two paths close the dialog.
            alertDialog1.setOnDismissListener(dialogInterface -> {
                if(!isAlert){
                    getActivity().onBackPressed();
                }
            });
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.show();
        } else if (event.getType().equals("EVENT_SHOW_ERROR_DIALOG")) {
            // Only a visible screen shows the error. Progress is hidden first because the request
            // has ended.
            if (isVisible()) {
                getview().hideProgress();
                Bundle bundle = ((CoreEvent) event).getmExtra();
                String message = bundle.getString("ARGUMENTS");
                boolean action = bundle.getBoolean("IS_LOGISTICS_ON_HOLD", false);
                AlertDialog.Builder alertDialog = SkuListUtils.getAlertBuilder(requireContext());
                alertDialog.setMessage(message)
                        .setPositiveButton(CoreLib.getAppContext().getResources().getString(R.string.ok), (dialog, which) -> {
                            // Reloads the consignment only when the sender flagged
                            // IS_LOGISTICS_ON_HOLD. Otherwise OK just closes the dialog.
                            if (action)
                                checkAndLoad();
                        })
                        .setCancelable(true);

                alertDialog.show();
            }
        } else
            super.onEvent(event);
    }


    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent presenterStatusEvent) {
        super.onPresenterLoadFinished(presenterStatusEvent);
        // A successful load with request type 1 and not every item rejected moves straight into
        // the packaging flow.
        if (!presenterStatusEvent.isFailed() && presenter.getRequestParams().getRequestType() == 1 &&
                !presenter.isAllReject()) {
            checkIfPackageScanEneabledAndProceed();
        }
    }

    private void handlePackageClick() {
        // QC must pass before packing; until then a package click starts the QC status update. If
        // packaging params already exist from an earlier attempt, they are reloaded instead of
        // asking for a scan again.
        if (presenter.getResult().isQcPassed()) {
            if (presenter.packagingPresenter.getRequestParams() == null)
                checkIfPackageScanEneabledAndProceed();
            else
                presenter.packagingPresenter.load(presenter.packagingPresenter.getRequestParams());
        } else
            presenter.initiateQCStatusUpdate();
    }

    private void checkIfPackageScanEneabledAndProceed() {
        // A package scan is asked for only when the brand enables package barcode scanning, the
        // order is not store pick and no package id is held yet. Channel "xyz" skips the scan even
        // then.
        if (AgentManager.getInstance().getAccountData().getBrandConfig().isPackageBarcodeScan() && !presenter.getResult().isStorePick() &&
                packageId.isEmpty()){
        if (presenter.getResult().getChannel().equalsIgnoreCase("xyz")){
            showPackageOptionOrPack();
        }
        else {
            // The request code 2 branch of onActivityResult stores the returned id and arms
            // checkPackagingOnResume.
            navigator.showPackageScanActivity(this);
        }
        }
        else
            showPackageOptionOrPack();
    }

    private void showPackageOptionOrPack() {
        // Store pick without POS packs at once, with an empty second parameter and the current
        // package id. Every other case lets the navigator offer package options.
        if (presenter.getResult().isStorePick() && !presenter.getResult().isPosAvailable()) {
            getComponentArgument().setStorePick(true);
            presenter.packagingPresenter.load(new PackagingParams(getComponentArgument().getId(), "", packageId, presenter.getDispatchAfterDate(), presenter.getBannerUrl(), presenter.getResult().getSource()));
        } else {
            navigator.showPackageOption(presenter.getResult().isStorePick(), presenter.getResult().isPosAvailable(), presenter.getResult().getCustomerDetails(), presenter.getResult().getSource(), packageId);
        }
    }

    @Override
    protected ConsignmentDetailsNavigator getNavigator() {
        // A new navigator is built from the current activity and arguments.
        return new ConsignmentDetailsNavigator(getAtomicActivity(), getComponentArgument());
    }

    @Override
    protected int getMenu() {
        return R.menu.consignment_detail_fragment_menu;
    }

    @Override
    public Class<ConsignmentDetailsPresenter> getPresenterClass() {
        return ConsignmentDetailsPresenter.class;
    }

    @Override
    public Class<ConsignmentDetailsFragmentView> getViewClass() {
        return ConsignmentDetailsFragmentView.class;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getAtomicActivity().setSupportActionBar(getview().toolBarView.getToolbar());
        getAtomicActivity().setTitle(getComponentArgument().getTitle());
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes to the navigator and is reported as handled.
        navigator.onMenuSelected(item);
        return true;
    }

    private void handleBottomSheetSelectionEvent(BottomSheetSelectionEvent event) {
        // Request type 2 is a reject-reason choice for the product in orderItemEvent and is
        // ignored when no item event is held. Any other type is taken as a packaging choice.
        if (event.getRequestType() == 2) {
            if (orderItemEvent != null) {
                presenter.qcResolver.rejectItem(orderItemEvent.getProduct(), event.getTransform(), event.getInput());
                presenter.updateView();
                checkQCDone();
            }
        } else {
            packageId = event.getPackageId();
            String consignmentId = getComponentArgument().getId();
            PackagingParams params = null;
            // The transform's id goes into the params only when a transform was chosen.
            if (event.getTransform() != null)
                params = new PackagingParams(consignmentId, event.getInput(), event.getTransform().getId(), packageId, presenter.getDispatchAfterDate(), presenter.getBannerUrl(), presenter.getResult().getSource());
            else
                params = new PackagingParams(consignmentId, event.getInput(), packageId, presenter.getDispatchAfterDate(), presenter.getBannerUrl(), presenter.getResult().getSource());
            presenter.packagingPresenter.load(params);

        }
    }

    private void handleOrderItemEvent(OrderItemEvent event) {
        orderItemEvent = event;
        // Action 1 opens the reject reasons and action 2 accepts the item. Any other action is
        // stored but triggers nothing.
        if (event.getAction() == 1) {
            navigator.showRejectReasons();
        } else if (event.getAction() == 2) {
            BrandConfig config = AgentManager.getInstance().getAccountData().getBrandConfig();
            // Accepting needs a scan unless brand config sets item accept to CLICK. A null or
            // empty setting also means scan.
            if (config.isItemAcceptNullOrEmpty() || !config.getItemAccept().equalsIgnoreCase(Constants.CLICK))
                navigator.showScanActivity(event.getProduct().getEan(), event.getProduct().getEanFallback(),this);

            else {
                if (hasItemAttributes(orderItemEvent)) {
                    // Blocks the resumed packaging step until the attributes screen returns.
                    checkItemAttributesOnResume = false;
                    itemAttributesIntent(orderItemEvent.getAdapterPosition());
                } else {
                    enableQcPassed();

                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 lifts the block whatever the result code, so a cancelled attributes
        // screen does not leave packaging stuck.
        if (requestCode == 3)
            checkItemAttributesOnResume = true;
        // A successful item scan then follows the same path as a click accept: capture attributes
        // first if the item has any, otherwise pass QC.
        if (requestCode == 1 && orderItemEvent != null && resultCode == Activity.RESULT_OK) {
            if (hasItemAttributes(orderItemEvent)) {
                checkItemAttributesOnResume = false;
                itemAttributesIntent(orderItemEvent.getAdapterPosition());
            } else {
                enableQcPassed();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String packageId = data.getStringExtra("ARGUMENTS");
            this.packageId = packageId;

            // Only a non-empty id arms packaging on the next resume.
            checkPackagingOnResume = packageId != null && !packageId.isEmpty();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            checkItemAttributesOnResume = true;
            ConsignmentDetailsTransform consignmentDetailsTransform = presenter.getResult();
            // POSITION is the index that itemAttributesIntent sent, and it selects the item in the
            // presenter's result list.
            OrderItemTransform orderItemTransform = (OrderItemTransform) consignmentDetailsTransform.getItems().get(data.getIntExtra("POSITION", -1));
            // The edited attributes replace the item's list before it is marked QC passed.
            orderItemTransform.setItemAttributesTransforms(data.getParcelableArrayListExtra("DATA"));

            presenter.qcResolver.qcPassItem(orderItemTransform);
            Toast.makeText(getAtomicActivity(), String.format(getActivity().getString(R.string.qc_success_message), orderItemTransform.getEan()), Toast.LENGTH_SHORT).show();
            presenter.updateView();
            checkQCDone();
        }
    }

    /**
     * Opens the attributes screen with the item's current attributes and its position. Request
     * code 3 routes the answer to onActivityResult.
     */
    void itemAttributesIntent(int adapterPosition) {
        Intent itemAttributesIntent = new Intent(getActivity(), ItemAttributesActivity.class);
        Bundle bundle = new Bundle();
        // The attributes list is cast to ArrayList to go into the bundle.
        bundle.putParcelableArrayList("ITEM_ATTRIBUTES", (ArrayList<? extends Parcelable>) ((OrderItemTransform) presenter.getResult().getItems().get(adapterPosition)).itemAttributesTransforms);
        bundle.putInt("POSITION", adapterPosition);
        itemAttributesIntent.putExtras(bundle);
        startActivityForResult(itemAttributesIntent, 3);
    }

    private boolean hasItemAttributes(OrderItemEvent orderItemEvent) {
        // True only when the product's attribute list is non-null and non-empty.
        return orderItemEvent.getProduct().itemAttributesTransforms != null
                && orderItemEvent.getProduct().itemAttributesTransforms.size() > 0;
    }

    public void checkQCDone() {
        // Called after every pass or reject so the presenter can react once QC is complete.
        presenter.updateIfQCDone();

    }

    private void handover() {
        // A payment status other than "Done" (any case) first asks staff to collect the
        // consignmentNetAmount. Confirming then runs the same handover update.
        String status = presenter.getResult().getPaymentStatus();
        String price = ConsignmentAttributeUtil.getAttributeContent(presenter.attributes, "consignmentNetAmount");
        if (!status.equalsIgnoreCase("Done"))
            showCollectPaymentDialog(String.format(getActivity().getString(R.string.please_collect_money_from_customer), price));
        else
            presenter.initiateHandoverStatusUpdate();
    }

    private void showCollectPaymentDialog(String message) {
        AlertDialog.Builder alertDialog = SkuListUtils.getAlertBuilder(getActivity());
        // The negative button only closes the dialog, leaving the handover undone.
        alertDialog.setMessage(message).setTitle(R.string.collect_payment).setPositiveButton(R.string.yes_go_ahead,
                (dialog1, which) -> presenter.initiateHandoverStatusUpdate())
                .setNegativeButton(R.string.go_back, null)
                .setCancelable(true);
        alertDialog.show();
    }

    private void enableQcPassed() {
        // Passes QC for the product of the last item event, shows its EAN in a toast, refreshes
        // the view and checks whether QC is complete.
        presenter.qcResolver.qcPassItem(orderItemEvent.getProduct());
        Toast.makeText(getAtomicActivity(), String.format(getActivity().getString(R.string.qc_success_message), orderItemEvent.getProduct().getEan()), Toast.LENGTH_SHORT).show();
        presenter.updateView();
        checkQCDone();
    }

    void nowAnalyticsView(){
        // A screen view is logged only for on-hold details pages.
        if (getComponentArgument().getPageType().equals("ONHOLD_DETAILS"))
        NowAnalytics.getInstance().logScreenView("hld_cons_detail",null);

    }

}
