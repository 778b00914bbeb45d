/*
 * Screen listing a courier's consignments for handover, built on MVPFragment with
 * ConsignmentListPresenter and ConsignmentListFragmentView. On resume it subscribes to the global
 * handover-click event and asks the presenter to load, and on pause it unsubscribes. A click can
 * pass through a confirmation alert before launchManifestDialog pushes HandoverManifestDialog with
 * the ids of the selected rows. The first alert is for selected rows needing a reprinted invoice;
 * otherwise a second alert covers selected rows with recording attributes. Selection state lives
 * in the presenter's result rows, which this class reads but does not change.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.consignments.transform.ConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.handover.manifest.HandoverManifestArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.HandoverManifestDialog;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.navigator.MenuNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentListFragment extends MVPFragment<ConsignmentListFragmentView, ConsignmentListPresenter, ConsignmentListArguments, MenuNavigator>{

    @Override
    protected MenuNavigator getNavigator() {
        return new MenuNavigator<>(getAtomicActivity(),null);
    }

    @Override
    public Class<ConsignmentListPresenter> getPresenterClass() {
        return ConsignmentListPresenter.class;
    }

    @Override
    public Class<ConsignmentListFragmentView> getViewClass() {
        return ConsignmentListFragmentView.class;
    }

    @Override
    protected int getMenu() {
        return R.menu.common_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is handed to MenuNavigator and reported as handled, so no item falls
        // through to the default handling.
        navigator.onMenuSelected(item);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener exists only between onResume and onPause, so handover clicks dispatched
        // while the screen is paused are not handled here.
        CoreLib.getmDispatcher().addEventListener("EVENT_HANDOVER_TO_COURIER_CLICK", this);
        // Loading runs on every resume, not just the first, so the list is fetched again each time
        // the fragment resumes.
        presenter.load(getComponentArgument());
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("EVENT_HANDOVER_TO_COURIER_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "EVENT_HANDOVER_TO_COURIER_CLICK":
                // The reprint alert takes precedence: if it is shown, confirming it opens the
                // manifest directly and the recording check is not run.
                if(presenter.showAlertDialog()){
                    alertDialog();
                } else {
                    // Warn before generating the manifest if recordings may be missing
                    if (hasPendingVideoRecordings()) {
                        showPendingRecordingsAlert();
                    } else {
                        launchManifestDialog();
                    }
                }
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();

        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_COURIER_CONS_PAGE__VIEW, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String title = getComponentArgument().getCourierName().toUpperCase();

        getAtomicActivity().setSupportActionBar(getview().getToolBarView().getToolbar());
        getAtomicActivity().setTitle(title);
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The manifest date label shows today's date in the courier date format whenever the
        // activity is created.
        getview().txtManifestDate.setText(DateUtils.getTodayDate(DateUtils.courierDateFormat));
    }

    private void launchManifestDialog() {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = HandoverManifestDialog.class;
        transaction.mFrameId = R.id.content_frame;
        Bundle bundle = new Bundle();

        presenter.getSelectionCount();

        String title = String.format(getString(R.string.manifest_for_x),getComponentArgument().getCourierName());

        List<String> consignmentAttributeIds = new ArrayList<>();

        // Ids are collected in the order of the presenter's rows, keeping only rows currently
        // marked selected.
        for (AttributeRowTransform transform : presenter.getResult().getAttributeRowTransforms()) {
            if (transform.isSelected()) {
                consignmentAttributeIds.add(transform.getId());
            }
        }

        // The dialog receives the formatted title, the courier name and id, and the selected ids;
        // it is pushed into content_frame on the activity's fragment stack.
        bundle.putParcelable("COMPONENT_ARGUMENTS", new HandoverManifestArguments(title, getComponentArgument().getCourierName(), consignmentAttributeIds,
                getComponentArgument().getCourierId(), true));
        transaction.mParameters = bundle;
        getAtomicActivity().getmFragmentManager().push(transaction);
    }

    private void alertDialog(){
        AlertDialog.Builder alertDialogBuilder = SkuListUtils.getAlertBuilder(getActivity());
        alertDialogBuilder.setMessage(getString(R.string.handover_alert_message));

        // Going back only dismisses the alert, leaving the selection unchanged so the user can
        // adjust it.
        alertDialogBuilder.setNegativeButton(getString(R.string.go_back), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        alertDialogBuilder.setPositiveButton(getString(R.string.done_go_ahead), (dialogInterface, i) -> {
            launchManifestDialog();
        });

        alertDialogBuilder.show();
    }

    /**
     * Check if any selected consignments have pending video recordings
     */
    private boolean hasPendingVideoRecordings() {
        // Returns false when no result or row list has loaded, so the click goes straight to the
        // manifest dialog without the recordings alert.
        if (presenter.getResult() != null &&
            presenter.getResult().getAttributeRowTransforms() != null) {
            
            for (AttributeRowTransform transform : presenter.getResult().getAttributeRowTransforms()) {
                if (transform.isSelected()) {
                    // Look for attributes that indicate video recording
                    for (ConsignmentAttribute attribute : transform.getAttributes()) {
                        // A selected row matches if any attribute's display or column name
                        // contains "record" in any letter case, or its show-record flag is set;
                        // for example a column named "Video Recording" matches. The first match
                        // returns true.
                        if ((attribute.getDisplayName() != null && attribute.getDisplayName().toLowerCase().contains("record")) ||
                             (attribute.getColumnName() != null && attribute.getColumnName().toLowerCase().contains("record")) ||
                             attribute.isShowRecord()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Show alert for pending video recordings
     */
    private void showPendingRecordingsAlert() {
        AlertDialog.Builder alertDialogBuilder = SkuListUtils.getAlertBuilder(getActivity());
        alertDialogBuilder.setMessage("Video missing for 1 or more consignments. Do you still want to continue?");

        alertDialogBuilder.setNegativeButton(getString(R.string.go_back), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        // Continuing anyway opens the manifest dialog with the same selection, without running
        // either check again.
        alertDialogBuilder.setPositiveButton(getString(R.string.continue_anyway), (dialogInterface, i) -> {
            launchManifestDialog();
        });

        alertDialogBuilder.show();
    }
}
