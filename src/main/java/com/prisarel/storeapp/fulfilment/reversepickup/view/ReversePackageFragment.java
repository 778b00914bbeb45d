/*
 * Hosts the reverse-package screen: it decodes its JSON argument, asks the presenter to load, and
 * turns button clicks, reason picks and load-status events into status changes on the shared
 * argument followed by another load. Its dispatcher listeners exist only between onResume and
 * onPause, so events dispatched while paused are not handled here. A failed quality check on a
 * return waits for a reject reason from the bottom sheet before loading, while a pass takes the
 * first configured accept reason at once. Status events open a modal dialog whose buttons leave
 * the flow, return to the scanner or fetch the return and reload.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.dialog.bottomselectiondialog.BottomSheetSelectionEvent;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.fetchreturn.FetchReturnActivity;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageParam;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.google.gson.Gson;

import java.util.List;

public class ReversePackageFragment extends MVPFragment<
        ReversePackageFragmentView,
        ReversePackagePresenter,
        ReversePackageParam, ReversePackageNavigator> {

    public static final String INTACT = "INTACT";
    public static final String DAMAGED = "DAMAGED";
    public static final String RET_QC_FAIL = "RET_QC_FAIL";
    public static final String RET_QC_PASS = "RET_QC_PASS";

    public ReversePackageFragment() {
    }

    ReversePackageEvent event;

    @Override
    protected void onBindView() {
        super.onBindView();
        // This default title stays until a successful load lets onPresenterLoadFinished replace it
        // with the result's title.
        getAtomicActivity().setTitle(getActivity().getString(R.string.return_title));
        presenter.load(getComponentArgument());
    }

    @Override
    protected ReversePackageParam getArgumentImplicit(String arguments) {
        // The argument is the JSON string that ReverseScanNavigator builds from a
        // ReversePackageParam when it starts the hosting activity.
        return new Gson().fromJson(arguments, ReversePackageParam.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getAtomicActivity().setSupportActionBar(getview().toolBarView.getToolbar());
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Every menu item goes to the navigator and is reported as consumed.
        navigator.onMenuSelected(item);
        return true;
    }

    @Override
    protected int getMenu() {
        return R.menu.consignment_detail_fragment_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    protected ReversePackageNavigator getNavigator() {
        return new ReversePackageNavigator(getAtomicActivity(), getComponentArgument());
    }

    @Override
    public Class<ReversePackagePresenter> getPresenterClass() {
        return ReversePackagePresenter.class;
    }

    @Override
    public Class<ReversePackageFragmentView> getViewClass() {
        return ReversePackageFragmentView.class;
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent event) {
        super.onPresenterLoadFinished(event);
        // A failed load keeps the current title, and the presenter's onFail reports the failure
        // instead.
        if(!event.isFailed()) {
            getAtomicActivity().setTitle(presenter.getResult().getTitle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(ReversePackageEvent.REVERSE_PACKAGE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("BOTTOM_SHEET_RESULT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SIZE_SELECTED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(ReversePackageEvent.REVERSE_PACKAGE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("BOTTOM_SHEET_RESULT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SIZE_SELECTED_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // SIZE_SELECTED_EVENT is registered but has no branch here, so it reaches super.onEvent
        // like any other unmatched type.
        if (event.getType().equals(ReversePackageEvent.REVERSE_PACKAGE_EVENT)) {
            handleReverseItemClickEvent((ReversePackageEvent) event);
        } else if (event.getType().equals("LOAD_STATUS_EVENT")){
            showErrorDialog((ReverseStatusEvent) event);
        } else if (event.getType().equals("BOTTOM_SHEET_RESULT_EVENT")){
            setReturnRejectReason((BottomSheetSelectionEvent) event);
        } else super.onEvent(event);
    }

    private void handleReverseItemClickEvent(ReversePackageEvent event) {
        this.event = event;
        String reverseType = event.getReverseType();
        // Any reverse type other than "return" is settled directly: the primary button marks the
        // package DAMAGED, the secondary INTACT, and the load sends that status.
        if(!reverseType.equals("return")) {
            if (event.isPrimary()) {
                getComponentArgument().setStatus(DAMAGED);
            } else
                getComponentArgument().setStatus(INTACT);
            presenter.load(getComponentArgument());
        } else {
            // For returns the primary button is the failed check: the reject-reason sheet opens
            // and the status is set, but the load waits for setReturnRejectReason once a reason is
            // picked.
            if (event.isPrimary()) {
                navigator.showReturnRejectReasons();
                getComponentArgument().setStatus(RET_QC_FAIL);
            } else {
                // The pass case takes the first configured accept reason with no prompt, so the
                // account's accept-reason list needs at least one entry.
                List<ChipTransform> acceptReason = AgentManager.getInstance().getAccountData().getConsignmentConfig().getReturnAcceptReasons();
                ChipTransform transform = acceptReason.get(0);
                getComponentArgument().setStatus(RET_QC_PASS);
                getComponentArgument().setChipTransform(transform);
                presenter.load(getComponentArgument());
            }
        }
    }

    private void setReturnRejectReason(BottomSheetSelectionEvent event) {
        // Runs when the bottom sheet reports a pick; the status set earlier is still on the
        // argument, so this load sends both the status and the chosen reason.
        ChipTransform transform = event.getTransform();
        getComponentArgument().setChipTransform(transform);
        presenter.load(getComponentArgument());
    }

    public void showErrorDialog(ReverseStatusEvent event) {
        AlertDialog.Builder builder;
        // action type 3: the scanned return could not be found
        boolean isReturnNotFound = event != null && event.getActionType() == 3;
        String title;
        String message;
        int postiveBtnText;
        // Action type 3 shows the not-found title with the event's item text as the message; any
        // other type, such as the completion the presenter reports, uses the event's own title and
        // message.
        if (event.getActionType() == 3) {
            title = CoreLib.getAppContext().getString(R.string.return_not_found);
            message = event.getItem();
            postiveBtnText = R.string.scan_again;
        } else {
            title = event.getTitle();
            message = event.getMessage();
            postiveBtnText = R.string.scan_another;
        }
        builder = SkuListUtils.getAlertBuilder(getActivity());
        builder.setMessage(message)
                .setTitle(title)
                .setNegativeButton(R.string.go_back, (dialogInterface, i) -> {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("RESULT", true);
                    getActivity().setResult(1, returnIntent);
                    getActivity().finish();
                })
                .setPositiveButton(postiveBtnText, (dialogInterface, i) -> {
                    getActivity().finish();
                }).setCancelable(false);
        // Only the not-found case offers to fetch the return, passing the AWB number, and its
        // result comes back under request code 2.
        if(isReturnNotFound) {
            builder.setNeutralButton(R.string.fetch_return_txt, (dialogInterface, i) -> {
                Intent intent = new Intent(getContext(), FetchReturnActivity.class);
                intent.putExtra("COMPONENT_ARGUMENTS", getComponentArgument().getAwbNumber());
                startActivityForResult(intent, 2);
            });
        }
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful fetch shows progress and reloads the same argument; any other result closes
        // the hosting activity.
        if(requestCode == 2) {
            if(resultCode == Activity.RESULT_OK) {
                getview().showProgress("");
                presenter.load(getComponentArgument());
            }
            else
                getActivity().finish();
        }
        else super.onActivityResult(requestCode, resultCode, data);
    }

}
