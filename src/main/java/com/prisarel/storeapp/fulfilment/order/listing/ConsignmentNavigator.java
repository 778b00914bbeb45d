/*
 * Opens the details screen for a tapped consignment when a CONSIGNMENT_EVENT arrives. The target
 * fragment and its arguments depend on the list's page type, which comes from
 * ConsignmentFragmentArguments. ASSIGNED, ONHOLD, PLACED_ORDERS_BY_STORE and
 * READY_FOR_CUSTOMERPICK open a details fragment built from ConsignmentDetailsParams. UPCOMING and
 * DELIVERED_NOT_PROCESSED open ConsignmentListDetailsFragment keyed by the item's awbNumber
 * attribute. Listening only happens between addEventListeners and removeEventListeners.
 */
package com.prisarel.storeapp.fulfilment.order.listing;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.ConsignmentDetailsFragment;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.details.OrderDetailsFragment;
import com.prisarel.storeapp.fulfilment.order.events.ConsignmentEvent;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ConsignmentListDetailsFragment;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ReturnFragmentArguments;
import com.prisarel.storeapp.navigator.MenuNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class ConsignmentNavigator extends MenuNavigator<AtomicActivity, ConsignmentFragmentArguments> {

    public ConsignmentNavigator(AtomicActivity navigator, ConsignmentFragmentArguments params) {
        super(navigator, params);
    }

    @Override
    public void addEventListeners() {
        // This registration and the removal below must use the same key and listener, or events
        // keep arriving after the screen goes away.
        CoreLib.getmDispatcher().addEventListener("CONSIGNMENT_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("CONSIGNMENT_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("CONSIGNMENT_EVENT")) {
            // The cast assumes every CONSIGNMENT_EVENT dispatched is a ConsignmentEvent carrying
            // the tapped item.
            handleConsignmentEvent((ConsignmentEvent) event);
        }
    }

    private void handleConsignmentEvent(ConsignmentEvent event) {
        // When there are no params or no type, the page type falls back to PREVIEW. That value
        // matches no branch below, so the tap does nothing.
        String pageType = (this.params == null || this.params.getType() == null) ? "PREVIEW" : this.params.getType();
        if (pageType.equals("ASSIGNED")
                || pageType.equals("ONHOLD")
                || pageType.equals("PLACED_ORDERS_BY_STORE")
                || pageType.equals("READY_FOR_CUSTOMERPICK")) {
            FragmentTransaction mFragmentTransaction = new FragmentTransaction();

            // Only PLACED_ORDERS_BY_STORE opens OrderDetailsFragment; the other three types in
            // this branch share ConsignmentDetailsFragment.
            mFragmentTransaction.mFragmentClass = params.getType().equals("PLACED_ORDERS_BY_STORE") ? OrderDetailsFragment.class : ConsignmentDetailsFragment.class;
            mFragmentTransaction.mFrameId = R.id.content_frame;
            mFragmentTransaction.mParameters = new Bundle();

            String fulfilmentDetailsTitle;

            // Titles: ASSIGNED and ONHOLD use fixed strings. READY_FOR_CUSTOMERPICK appends a
            // space and the item id to the handover label. PLACED_ORDERS_BY_STORE falls to the
            // last case, which formats order_id with an empty argument and then appends the id.
            if (pageType.equals("ASSIGNED")) {
                fulfilmentDetailsTitle = CoreLib.getAppContext().getString(R.string.process_consignment);
            } else if (pageType.equals("READY_FOR_CUSTOMERPICK")) {
                fulfilmentDetailsTitle = CoreLib.getAppContext().getString(R.string.handover_consignment)+" "+event.getItem().getId();
            } else if (pageType.equals("ONHOLD")) {
                fulfilmentDetailsTitle = CoreLib.getAppContext().getString(R.string.title_on_hold_details);
            } else {
                fulfilmentDetailsTitle = CoreLib.getAppContext().getString(R.string.order_id, "") + event.getItem().getId();
            }
            String screenType = params.getType();

            // Tapping an on-hold item logs a click event. It also switches the screen type to
            // ONHOLD_DETAILS, which decides the push style below.
            if (pageType.equals("ONHOLD")) {
                NowAnalytics.nowAnalyticsClickEvents("hld_cons__click");
                screenType = "ONHOLD_DETAILS";
            }
            ConsignmentDetailsParams detailsParams = new ConsignmentDetailsParams(event.getItem().getId(), screenType, fulfilmentDetailsTitle);
            // The sub-type from the list arguments is forwarded as the details tab type.
            detailsParams.setTabType(this.params.getSubType());
            mFragmentTransaction.mParameters.putParcelable("COMPONENT_ARGUMENTS", detailsParams);

            // The ONHOLD_DETAILS screen is pushed with saved state; every other type uses a plain
            // push.
            if (screenType.equalsIgnoreCase("ONHOLD_DETAILS")) {
                navigator.getmFragmentManager().pushWithSavedState(mFragmentTransaction);
            } else {
                navigator.getmFragmentManager().push(mFragmentTransaction);
            }
        }

        else if(pageType.equals("UPCOMING")) {
            FragmentTransaction mFragmentTransaction = new FragmentTransaction();

            mFragmentTransaction.mFragmentClass = ConsignmentListDetailsFragment.class;
            mFragmentTransaction.mFrameId = R.id.content_frame;
            Bundle bundle = new Bundle();
            String awbNumber = "";
            // Scans every attribute, so if several columns match awbNumber (case-insensitive) the
            // last one wins. If none match, an empty string is passed.
            for(int i=0; i<event.getItem().getAttributes().size(); i++){
                if(event.getItem().getAttributes().get(i).getColumnName().equalsIgnoreCase("awbNumber")){
                    awbNumber = event.getItem().getAttributes().get(i).getContent();
                }
            }
            // The list's type and title are passed on with the LIST_DETAILS mode, so the details
            // screen keeps the list's context.
            bundle.putParcelable("COMPONENT_ARGUMENTS", new ReturnFragmentArguments("LIST_DETAILS",this.params.getType(),this.params.getTitle(),awbNumber,0));
            mFragmentTransaction.mParameters = bundle;
            navigator.getmFragmentManager().push(mFragmentTransaction);

        }

        else if (pageType.equals("DELIVERED_NOT_PROCESSED")) {
            FragmentTransaction mFragmentTransaction = new FragmentTransaction();
            mFragmentTransaction.mFragmentClass = ConsignmentListDetailsFragment.class;
            mFragmentTransaction.mFrameId = R.id.content_frame;
            Bundle bundle = new Bundle();
            String awbNumber = "";
            for (int i = 0; i < event.getItem().getAttributes().size(); i++) {
                if (event.getItem().getAttributes().get(i).getColumnName().equalsIgnoreCase("awbNumber")) {
                    awbNumber = event.getItem().getAttributes().get(i).getContent();
                }
            }
            bundle.putParcelable("COMPONENT_ARGUMENTS", new ReturnFragmentArguments("LIST_DETAILS", this.params.getType(), this.params.getTitle(), awbNumber, 0));
            mFragmentTransaction.mParameters = bundle;
            navigator.getmFragmentManager().push(mFragmentTransaction);
        }

    }

}
