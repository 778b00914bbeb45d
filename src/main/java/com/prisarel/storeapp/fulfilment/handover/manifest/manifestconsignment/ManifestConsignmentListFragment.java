/*
 * Shows the consignments of one manifest and lets the user print the manifest or hand it over to
 * the courier. The presenter does the loading and updating, while this fragment routes global
 * dispatcher events to it. Listeners are registered in onResume and removed in onPause, so events
 * arriving while the screen is paused are not handled here. The title, date and courier name come
 * from the component arguments. The APIType is reset to the list request before every load.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.ManifestConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.navigator.ManifestConsignmentNavigator;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetDialog;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;

public class ManifestConsignmentListFragment extends MVPFragment<ManifestContainerListFragmentView, ManifestConsignmentListPresenter,
        ManifestConsignmentListArguments, ManifestConsignmentNavigator> {


    /**
     * Set by launchPrintDialog and read when the bottom sheet is dismissed. When true, the
     * dismissal also pops this screen, and the flag is then cleared so a later dismissal does not
     * pop again.
     */
    private boolean isScreenClosedAfterDismiss = false;

    @Override
    protected ManifestConsignmentNavigator getNavigator() {
        return new ManifestConsignmentNavigator(getAtomicActivity(), null);
    }

    @Override
    public Class<ManifestConsignmentListPresenter> getPresenterClass() {
        return ManifestConsignmentListPresenter.class;
    }

    @Override
    public Class<ManifestContainerListFragmentView> getViewClass() {
        return ManifestContainerListFragmentView.class;
    }

    /**
     * <p>
     * <b>Description:</b> Prints the manifest for the save menu item and
     * passes other menu items to the navigator
     * </p>
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Save prints the manifest using the ID of the first item in the presenter's data, and
        // does nothing if that data is null or empty. Every other item, including home, goes to
        // the navigator. True is returned in every case, so the item always counts as handled.
        if(item.getItemId()==R.id.menu_save_manifest){
            if(presenter.getDataProvider()!=null && !presenter.getDataProvider().isEmpty()) {
                presenter.dispatchPrintManifestOptionEvent(false,presenter.getDataProvider().get(0).getId());
            }
        }else {
            this.navigator.onMenuSelected(item);
        }
        return true;
    }



    @Override
    protected void onBindView() {
        super.onBindView();
        // Forces the list request, because the same argument object may still hold APIType 2 from
        // an earlier removal.
        getComponentArgument().setAPIType(ManifestConsignmentListArguments.API_MANIFEST_CONSIGNMENT_LIST);
        presenter.load(getComponentArgument());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each listener added here has a matching removal in onPause. Without it, a paused
        // fragment would keep receiving events and could act on a detached view.
        CoreLib.getmDispatcher().addEventListener("EVENT_HANDOVER_TO_COURIER_CLICK", this);
        CoreLib.getmDispatcher().addEventListener("PRINT_COURIER_MANIFEST_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("EVENT_GENERATE_MANIFEST_SUCCESS", this);
        CoreLib.getmDispatcher().addEventListener("ON_BOTTOM_SHEET_DISMISSED",this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("EVENT_HANDOVER_TO_COURIER_CLICK", this);
        CoreLib.getmDispatcher().removeEventListener("PRINT_COURIER_MANIFEST_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("EVENT_GENERATE_MANIFEST_SUCCESS", this);
        CoreLib.getmDispatcher().removeEventListener("ON_BOTTOM_SHEET_DISMISSED",this);


    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "EVENT_HANDOVER_TO_COURIER_CLICK":{
                // Shows progress before the presenter starts the update, so the user sees activity
                // while the request runs.
                getview().showProgress("");
                presenter.callUpdateManifestAPI();
                break;
            }

            case "PRINT_COURIER_MANIFEST_EVENT":{
                CoreEvent coreEvent =   (CoreEvent) event;
                // The event extras must contain the print arguments under "EVENT_ARGUMENTS" and
                // the close flag under "IS_SCREEN_CLOSED_AFTER_DISMISS".
                launchPrintDialog((InvoiceBottomSheetModuleArguments) coreEvent.getmExtra().get("EVENT_ARGUMENTS"),coreEvent.getmExtra().getBoolean("IS_SCREEN_CLOSED_AFTER_DISMISS"));
                break;

            }
            case "ON_BOTTOM_SHEET_DISMISSED":{
                Log.e("TAG","ON_BOTTOM_SHEET_DISMISSED");

                // Pops only when the print dialog was opened with the close flag. Otherwise the
                // dismissal leaves this screen in place.
                if(isScreenClosedAfterDismiss){
                    getAtomicActivity().getmFragmentManager().pop();
                    isScreenClosedAfterDismiss = false;
                }
                break;
            }
            case "EVENT_GENERATE_MANIFEST_SUCCESS":{
                // After a manifest is generated successfully, the screen is closed by a back press
                // rather than a fragment pop.
                getAtomicActivity().onBackPressed();

                break;
            }

            default: {
                super.onEvent(event);
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires a non-null manifest ID in the arguments. For example, "mb12" is shown as the
        // title "MB12".
        String Title = getComponentArgument().getManifestID().toUpperCase();
        getAtomicActivity().setSupportActionBar(getview().getToolBarView().getToolbar());
        getAtomicActivity().setTitle(Title);
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setData();
    }

    private void setData() {

        getview().txtManifestDate.setText(getComponentArgument().getManifestDate());
        getview().txtCourierNameValue.setText(getComponentArgument().getCourierName());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results for request code 1, which is the scan request. Input
        // mode 1 counts as scanning, and a missing result counts as not scanning.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String arguments = data.getStringExtra("ARGUMENTS");
                ScanAndShopArgument scanAndShopArgument = data.getParcelableExtra("RESULT");
                boolean isScanMode = (scanAndShopArgument != null) && (scanAndShopArgument.getInputMode() == 1);
                presenter.scanSuccess(arguments, isScanMode);
            }
        }
    }

    @Override
    protected int getMenu() {
        return R.menu.manifest_consignment_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
    /**
     * Stores the close flag before showing the dialog, so that the later ON_BOTTOM_SHEET_DISMISSED
     * event knows whether to pop this screen. The flag is also passed into the dialog's bundle.
     */
    public void launchPrintDialog(InvoiceBottomSheetModuleArguments manifestBottomSheetDialogArgument, boolean isScreenClosedAfterDismiss) {
        this.isScreenClosedAfterDismiss = isScreenClosedAfterDismiss;
        InvoiceBottomSheetDialog invoiceBottomSheetDialog = new InvoiceBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", manifestBottomSheetDialogArgument);
        bundle.putBoolean("IS_SCREEN_CLOSED_AFTER_DISMISS", isScreenClosedAfterDismiss);
        invoiceBottomSheetDialog.setArguments(bundle);
        invoiceBottomSheetDialog.show(getAtomicActivity().getSupportFragmentManager(), InvoiceBottomSheetDialog.class.getName());
    }
}
