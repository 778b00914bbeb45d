/*
 * Navigation for the manifest screen: the scan menu item opens ScanActivity for a result under
 * SCAN_REQUEST, and PDF_EVENT broadcasts are passed to PdfOpenHelper. Other menu items and events
 * go to MenuNavigator.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.navigator;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.ManifestConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.ScanActivity;
import com.prisarel.storeapp.invoicebottmsheetmodule.PdfOpenHelper;
import com.prisarel.storeapp.navigator.MenuNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class ManifestConsignmentNavigator extends MenuNavigator<AtomicActivity,ManifestConsignmentListArguments> {

    /**
     * The request code that the fragment's result handler has to match to pick up the scan.
     */
    public static final int SCAN_REQUEST = 1;

    @Override
    public void onMenuSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_scan_consignment) {
            showScanConsignmentActivity(getFragment());
        } else {
            super.onMenuSelected(item);
        }
    }

    public ManifestConsignmentNavigator(AtomicActivity activity, ManifestConsignmentListArguments argument) {
        super(activity, argument);
    }

    /**
     * The result returns to the given fragment rather than the activity, because the fragment
     * starts the scan activity. SINGLE_TOP reuses a ScanActivity that is already on top instead of
     * stacking a second one.
     */
    public void showScanConsignmentActivity(Fragment mFragment) {
        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_SCAN__CLICK, null);
        ScanAndShopArgument mScanArgument = new ScanAndShopArgument(false, navigator.getString(R.string.scan));
        mScanArgument.setHelperIconVisibility(false);
        mScanArgument.setScanTitle(navigator.getString(R.string.txt_package_scan_message));
        mScanArgument.setManualEntryTitle(navigator.getString(R.string.consignment_id_awb_number));
        mScanArgument.setId("MANIFEST_CONSIGNMENT_SCAN");
        Intent mIntent = new Intent(navigator, ScanActivity.class);
        mIntent.putExtra("COMPONENT_ARGUMENTS", mScanArgument);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mFragment.startActivityForResult(mIntent, SCAN_REQUEST);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        // Added and removed together with the base listeners, so PDF events are handled only while
        // the base navigator listens.
        CoreLib.getmDispatcher().addEventListener("PDF_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("PDF_EVENT", this);
    }

    @Override
    public void onEvent(Event evt) {
        if(evt.getType().equals("PDF_EVENT")) {
            // The cast assumes every PDF_EVENT is dispatched as a CoreEvent.
            PdfOpenHelper.handlePdfEvent((CoreEvent) evt, navigator);
        } else {
            super.onEvent(evt);
        }
    }
}
