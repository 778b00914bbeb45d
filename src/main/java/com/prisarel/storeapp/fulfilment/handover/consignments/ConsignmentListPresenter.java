/*
 * Presenter for the handover consignment list: it creates a ConsignmentListInteractor from the
 * arguments, exposes the loaded result's rows to a ConsignmentAdapter, and keeps the bottom bar in
 * step with how many rows are selected. While resumed it listens for selection events, which log
 * select or deselect analytics and recount, and refresh events, which clear and reload. The
 * fragment calls getSelectionCount, getResult and showAlertDialog when the handover button is
 * pressed.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.storeapp.fulfilment.handover.consignments.business.ConsignmentListInteractor;
import com.prisarel.storeapp.fulfilment.handover.consignments.transform.ConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class ConsignmentListPresenter extends PresenterWithAdapter<AttributeRowTransform, ConsignmentAdapter, ConsignmentListFragmentView,
        ConsignmentListTransform, ConsignmentListArguments, ConsignmentListInteractor>{

    @Override
    protected ConsignmentAdapter getAdapter() {
        return new ConsignmentAdapter(getView().getContentView().getContext(), picassoTag, null, true);

    }

    @Override
    protected List<AttributeRowTransform> getDataProvider() {
        // Returns null until a result has loaded, which getSelectionCount treats as zero selected
        // rows.
        if (getResult() != null) {
            return getResult().getAttributeRowTransforms();
        }

        return null;
    }

    @Override
    protected void createInteractor(ConsignmentListArguments componentArguments) {
        interactor = new ConsignmentListInteractor(componentArguments);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("EVENT_CONSIGNMENT_SELECTION", this);
        CoreLib.getmDispatcher().removeEventListener("REFRESH_LIST_EVENT", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bottom bar starts hidden and is shown by the first recount after data arrives or a
        // selection event.
        getView().toogleBottomContainerVisiblity(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("EVENT_CONSIGNMENT_SELECTION", this);
        CoreLib.getmDispatcher().addEventListener("REFRESH_LIST_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        String eventName = event.getType();

        if (eventName.equals("EVENT_CONSIGNMENT_SELECTION")) {

            if (event instanceof CoreEvent) {
                CoreEvent coreEvent = (CoreEvent) event;
                Bundle bundle = coreEvent.getmExtra();

                if (bundle != null) {
                    // SELECTION_VALUE true means the row was selected and false means it was
                    // deselected; a missing bundle skips analytics but still recounts.
                    if (bundle.getBoolean("SELECTION_VALUE")) {
                        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_COURIER_CONS_SELECT__CLICK, null);
                    } else {
                        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_COURIER_CONS_DESELECT__CLICK, null);
                    }

                }
            }

            updateSelectionTextAndButton();
        } else if (eventName.equals("REFRESH_LIST_EVENT")) {
            refresh();
        } else {
            super.onEvent(event);
        }
    }

    @Override
    protected void updateDataProvider() {
        super.updateDataProvider();
        // Recounting after each data update keeps the count and button right for rows that arrive
        // already selected.
        updateSelectionTextAndButton();
    }

    private void updateSelectionTextAndButton() {
        int count = getSelectionCount();

        getView().toogleBottomContainerVisiblity(true);

        // With zero selected rows the button is disabled, so the view's click listener raises no
        // handover event.
        getView().handoverButton.setEnabled(count == 0 ? false : true);
        // The count is both the plural quantity and the format argument, so 3 selected rows picks
        // the plural form and prints 3.
        getView().selectedConsignmentCount.setText(getView().getResources().getQuantityString(com.prisarel.storeapp.R.plurals.selected_consignments_plural, count, count));
    }

    protected int getSelectionCount() {
        int count = 0;
        if (getDataProvider() != null) {
            for (AttributeRowTransform transform : getDataProvider()) {
                if (transform.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void refresh() {
        // Content is cleared first, then the same stored request parameters are loaded again.
        clearContent();
        load(requestParams);
    }

    public boolean showAlertDialog(){

        // Returns true when any selected row has an attribute whose column name equals "REPRINT
        // INVOICE" exactly, case included; a column "Reprint Invoice" does not match.
        for (AttributeRowTransform transform : getDataProvider()){
            if (transform.isSelected()){
                for (ConsignmentAttribute attribute : transform.getAttributes()) {
                    if (attribute.getColumnName().equals("REPRINT INVOICE")){
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
