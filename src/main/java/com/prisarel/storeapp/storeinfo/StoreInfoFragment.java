package com.prisarel.storeapp.storeinfo;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.appui.dialog.bottomselectiondialog.SelectableChipDialogArguments;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.storeinfo.dialog.AddPhoneNumberDialog;
import com.prisarel.storeapp.storeinfo.dialog.RemovePhoneNumberDialog;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.PhoneInfo;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the store info screen. It hands the map to StoreInfoView, listens on the shared dispatcher
 * for the view's button events and phone-number refreshes, and turns them into an add-number
 * dialog, a chip sheet for choosing numbers to remove, or an error alert. The refresh listener is
 * registered between onStart and onStop, while the add, show-numbers and server-error listeners
 * exist only between onResume and onPause. A failed presenter load hides the progress indicator
 * and shows its error message.
 */
public class StoreInfoFragment extends MVPFragment<StoreInfoView, StoreInfoPresenter, BaseComponentArguments, Navigator> {

    @Override
    protected void onBindView() {
        // The map fragment is looked up among this fragment's children, so R.id.map must be in the
        // inflated layout; getMapAsync later delivers the map to StoreInfoView.onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(view);
        super.onBindView();
    }

    @Override
    public Class<StoreInfoView> getViewClass() {
        return StoreInfoView.class;
    }

    @Override
    public Class<StoreInfoPresenter> getPresenterClass() {
        return StoreInfoPresenter.class;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public StoreInfoView getview() {
        return super.getview();
    }

    @Override
    public void onStart() {
        super.onStart();
        CoreLib.getmDispatcher().addEventListener(StoreInfoView.REFRESH_PHONE_NUMBER_EVENT, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreLib.getmDispatcher().removeEventListener(StoreInfoView.REFRESH_PHONE_NUMBER_EVENT, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(StoreInfoView.ADD_PHONE_NUMBER, this);
        CoreLib.getmDispatcher().removeEventListener(StoreInfoView.SHOW_SERVER_ERROR, this);
        CoreLib.getmDispatcher().removeEventListener(StoreInfoView.SHOW_PHONE_NUMBER, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(StoreInfoView.ADD_PHONE_NUMBER, this);
        CoreLib.getmDispatcher().addEventListener(StoreInfoView.SHOW_SERVER_ERROR, this);
        CoreLib.getmDispatcher().addEventListener(StoreInfoView.SHOW_PHONE_NUMBER, this);
        NowAnalytics.getInstance().logScreenView("store_info",null);
    }

    @Override
    public void onEvent(Event event) {
        // Events are matched by their type string; every other type falls through to the base
        // class so its own handling still runs.
        if (event.getType().equals(StoreInfoView.REFRESH_PHONE_NUMBER_EVENT)) {
            getview().updatePhoneNumberView();
        } else if(event.getType().equals(StoreInfoView.ADD_PHONE_NUMBER)) {
            AddPhoneNumberDialog addPhoneNumberDialog = new AddPhoneNumberDialog();
            addPhoneNumberDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
            addPhoneNumberDialog.show(getFragmentManager(), "AppPhoneNumber");
        } else if (event.getType().equals(StoreInfoView.SHOW_SERVER_ERROR)) {
            // A server-error event must be a CoreEvent whose extra bundle holds the text under
            // "message", or the cast fails.
            showErrorDialog(((CoreEvent)event).getmExtra().getString("message"));
        } else if (event.getType().equals(StoreInfoView.SHOW_PHONE_NUMBER)){
            showBottomSheet();
        }
        else {
            super.onEvent(event);
        }
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent event) {
        super.onPresenterLoadFinished(event);
        // Only failure is handled here; on success the presenter updates the view itself.
        if (event.isFailed()) {
            getview().hide();
            showErrorDialog(event.getErrorMessage());
        }
    }

    private void showBottomSheet() {
        // Copies the store's contact numbers into a new list and builds one available chip per
        // number, labelled with its formatted number, in the same order.
        List<PhoneInfo> phoneList = new ArrayList<>(AgentManager.getInstance().getAccountData().getStoreDetails().getContactNo());
        List<ChipTransform> chipTransforms = new ArrayList<>();
        for (PhoneInfo pi : phoneList){
            ChipTransform cp = new ChipTransform(pi.getFormattedNumber());
            cp.setAvailable(true);
            chipTransforms.add(cp);
        }
      // The chip list, the title from remove_number_text and two further settings go into the
      // dialog arguments; the error text is added afterwards from phone_number_remove_error.
      SelectableChipDialogArguments  args = new SelectableChipDialogArguments(chipTransforms,getContext().getResources().getString(R.string.remove_number_text),1,null);
        args.setErrorText(getContext().getResources().getString(R.string.phone_number_remove_error));
        showChipSelectionDialog(args);
    }

    public void showChipSelectionDialog(final SelectableChipDialogArguments args) {
        final RemovePhoneNumberDialog dialog = new RemovePhoneNumberDialog();
        int layout = R.layout.bottomsheet_title_layout;
        args.setTitleLayoutResourceFile(layout);
        // A newly created fragment has no arguments bundle, so one is created before the chip
        // arguments are stored under COMPONENT_ARGUMENTS.
        dialog.setArguments(new Bundle());
        dialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", args);
        dialog.show(getFragmentManager(), RemovePhoneNumberDialog.class.getName());
    }

    private void showErrorDialog(String message) {
        // The positive button has no listener, so it only dismisses the alert, and
        // setCancelable(true) lets back also close it.
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getView().getContext());

        // Add the buttons
        builder.setMessage(message).
                setPositiveButton(getResources().getString(R.string.ok_small), null)
                .setCancelable(true);
        // Create and show the AlertDialog
        builder.show();
    }
}
