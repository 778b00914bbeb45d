/*
 * Abstract navigator for scan screens. It listens on the shared dispatcher for five event types
 * and reacts by going back, pushing the manual entry fragment, opening the help sheet or handing a
 * scanned code on. A finished code goes to loadProductPage or addToBag, depending on the
 * argument's product-page flag; subclasses implement both. addEventListeners and
 * removeEventListeners register and drop the same five types. Every fragment pushed through
 * showModule receives the argument object in its bundle.
 */
package com.prisarel.appui.product.scanandshop;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public abstract class ScanActivityNavigator extends Navigator<AtomicActivity, ScanAndShopArgument> {

    /**
     * Set to the event name of the most recently chosen scan option; it is protected, so
     * subclasses can read it.
     */
    protected String scanMode;

    public ScanActivityNavigator(final AtomicActivity activity, final ScanAndShopArgument params) {
        super(activity, params);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "CAMERA_SCAN_OPTION_EVENT":
                // The camera option goes back one screen before recording the camera mode.
                navigator.onBackPressed();
                scanMode = "CAMERA_SCAN_OPTION_EVENT";
                break;
            case "MANUAL_ENTRY_OPTION_EVENT":
                if (event instanceof CoreEvent) {
                    CoreEvent coreEvent = (CoreEvent) event;
                    // Logs the manual-scan click only when the extras carry DATA set to true; a
                    // missing key reads as false.
                    if (coreEvent.getmExtra() != null && coreEvent.getmExtra().getBoolean("DATA")) {
                        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_MANSCN__CLICK, null);
                    }
                }

                scanMode = "MANUAL_ENTRY_OPTION_EVENT";

                if (params.getId() != null && params.getId().equalsIgnoreCase("SCAN_V2")) {
                    NowAnalytics.nowAnalyticsClickEvents("Returns_RTO_Manual_AWB_Click");

                }
                showModule(ManualEntryFragment.class, false);
                break;
            case "DONE_EVENT":

                // For SCAN_V2, an Input extra of 1 sets input mode 1, and any other value sets
                // mode 2 and logs a manual entry event. A missing Input key leaves the mode
                // unchanged.
                if (params.getId() != null && params.getId().equalsIgnoreCase("SCAN_V2")) {
                    CoreEvent coreEvent = (CoreEvent) event;
                    if (coreEvent.hasExtra() && coreEvent.getmExtra().containsKey("Input")) {
                        int input = coreEvent.getmExtra().getInt("Input");
                        if (input == 1) {
                            params.setInputMode(1);
                        } else {
                            params.setInputMode(2);
                            NowAnalytics.getInstance().logEvent("Returns_RTO_Manual_AWB_ent");
                        }

                    }
                }
                // Requires a CoreEvent that has extras. The code is read from EVENT_ARGUMENTS and
                // is null when that key is absent.
                handleScanDoneEvent(((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS"));


                break;
            case "NAVIGATE_BACK_EVENT":
                navigator.onBackPressed();
                break;
            case "HELP_CTA_EVENT":
                showHelperDialog();
                break;
        }
    }

    /**
     * Routes a finished code by the argument's flag: true opens the product page and false adds
     * the code to the bag.
     */
    protected void handleScanDoneEvent(final String code) {
        if (params.isProceedToProductPage()) {
            loadProductPage(code);
        } else {
            addToBag(code);
        }
    }

    protected abstract void loadProductPage(final String code);


    protected abstract void addToBag(final String code);


    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("NAVIGATE_BACK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CAMERA_SCAN_OPTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("MANUAL_ENTRY_OPTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("HELP_CTA_EVENT", this);


    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("NAVIGATE_BACK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CAMERA_SCAN_OPTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("MANUAL_ENTRY_OPTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("HELP_CTA_EVENT", this);

    }

    public void showScanFragment() {
        // Pushes the scan fragment as the root only when the activity reference is set.
        if (null != navigator) {
            showModule(ScanFragment.class, true);
        }
    }

    /**
     * Builds a transaction for the content frame that carries the argument under
     * COMPONENT_ARGUMENTS. It marks the transaction as root or not and pushes it onto the
     * activity's fragment stack.
     */
    public void showModule(Class mFragmentClass, boolean isRootFragment) {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mParameters = new Bundle();
        fragmentTransaction.mParameters.putParcelable("COMPONENT_ARGUMENTS", params);
        fragmentTransaction.isRoot = isRootFragment;
        fragmentTransaction.mFragmentClass = mFragmentClass;
        fragmentTransaction.mFrameId = R.id.content_frame;
        navigator.getmFragmentManager().push(fragmentTransaction);
    }

    /**
     * Creates and shows a new help bottom sheet on each call, tagged with its class name.
     */
    public void showHelperDialog() {
        final HelperFragment helperFragment = new HelperFragment();
        helperFragment.show(navigator.getSupportFragmentManager(), HelperFragment.class.getName());

    }

}
