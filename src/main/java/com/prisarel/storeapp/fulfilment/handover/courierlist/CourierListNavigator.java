/*
 * Routes taps from the courier and manifest lists to detail screens and handles the toolbar menu.
 * It listens on the shared dispatcher for EVENT_COURIER_ITEM_CLICK and EVENT_MANIFEST_ITEM_CLICK
 * between addEventListeners and removeEventListeners. Each event logs an analytics event, reads
 * the Parcelable stored under EVENT_ARGUMENTS and pushes a fragment into content_frame with it
 * under COMPONENT_ARGUMENTS. onMenuSelected either finishes the host activity or opens the contact
 * support activity.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.fulfilment.handover.consignments.ConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.consignments.ConsignmentListFragment;
import com.prisarel.storeapp.fulfilment.handover.manifest.ManifestConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.ManifestConsignmentListFragment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class CourierListNavigator extends Navigator<AtomicActivity, BaseComponentArguments> {
    public CourierListNavigator(AtomicActivity navigator, BaseComponentArguments arguments) {
        super(navigator, arguments);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("EVENT_COURIER_ITEM_CLICK",this);
        CoreLib.getmDispatcher().addEventListener("EVENT_MANIFEST_ITEM_CLICK",this);
    }

    @Override
    public void removeEventListeners() {
        // Removes the same two registrations, so events dispatched afterwards no longer reach this
        // navigator.
        CoreLib.getmDispatcher().removeEventListener("EVENT_COURIER_ITEM_CLICK",this);
        CoreLib.getmDispatcher().removeEventListener("EVENT_MANIFEST_ITEM_CLICK",this);
    }

    @Override
    public void onEvent(Event event) {
        // A new transaction and bundle are made for each event, and event types other than the two
        // handled fall through the switch with nothing pushed.
        FragmentTransaction ftp = new FragmentTransaction();
        Bundle parameters = new Bundle();
        switch (event.getType()) {
            case "EVENT_COURIER_ITEM_CLICK":

                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_NEW_COURIER__CLICK,null);

                // The cast expects a CoreEvent, which is what CourierItemView dispatches, and the
                // bundle key must match the one used there.
                ConsignmentListArguments arguments = ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");
                ftp.mFragmentClass = ConsignmentListFragment.class;
                ftp.mFrameId = R.id.content_frame;
                parameters.putParcelable("COMPONENT_ARGUMENTS", arguments);
                ftp.mParameters = parameters;
                // Pushing onto the activity's fragment manager places the consignment list in
                // content_frame over the current screen.
                this.navigator.getmFragmentManager().push(ftp);
                break;

            case "EVENT_MANIFEST_ITEM_CLICK":

                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_COURIER__CLICK,null);

                // Manifest taps follow the same flow, but the payload is
                // ManifestConsignmentListArguments and the target is
                // ManifestConsignmentListFragment.
                ManifestConsignmentListArguments manifestArguments = ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");
                ftp.mFragmentClass = ManifestConsignmentListFragment.class;
                ftp.mFrameId = R.id.content_frame;
                parameters.putParcelable("COMPONENT_ARGUMENTS", manifestArguments);
                ftp.mParameters = parameters;
                this.navigator.getmFragmentManager().push(ftp);
                break;
        }
    }

    /**
     * Menu ids other than home and contact support are ignored.
     */
    public void onMenuSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                // Finishing the host activity returns to whatever screen launched it.
                this.navigator.finish();
                break;
            case R.id.menu_contact_support:
                Intent contactUsIntent = new Intent(this.navigator, ContactUsActivity.class);
                // Contact support opens with an empty string argument, passed in the intent under
                // COMPONENT_ARGUMENTS.
                ContactUsArguments componentArguments = new ContactUsArguments("");
                contactUsIntent.putExtra("COMPONENT_ARGUMENTS", componentArguments);
                navigator.startActivity(contactUsIntent);
                break;
        }
    }
}
