/*
 * Routes store-pickup UI events from the shared CoreLib dispatcher to Android actions on the
 * hosting AtomicActivity, and offers a static entry point that opens the pickup screen.
 * addEventListeners and removeEventListeners register the same three event types that onEvent
 * switches on, so a type added in one place must be added in the others. A store pick goes back to
 * the caller as an activity result, while call and directions taps hand off to other apps through
 * implicit intents.
 */
package com.prisarel.appui.storepickup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.belowandroidl.StorePickupDialog;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.google.android.gms.maps.model.LatLng;

public class StorePickupNavigator extends Navigator<AtomicActivity, StorePickUpArguments>{

    public StorePickupNavigator(AtomicActivity navigator, StorePickUpArguments params) {
        super(navigator, params);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case StorePickupView.BRAND_SEARCH_CLICK_EVENT:
                startBrandSearch();
                break;
            case "CLOSE_EVENT":
                navigator.onBackPressed();
                break;
            case "STORE_PICKUP_CTA_EVENT":
                // Assumes every event dispatched under this type is a StoreEvent; any other class
                // here throws ClassCastException. Numeric types not matched below fall through and
                // do nothing.
                StoreEvent storeClickEvent = (StoreEvent) event;

                // Type 7 opens the dialler, 5 opens map directions, 4 the listing page and 2
                // returns the chosen store.
                if (storeClickEvent.getEventType() == 7) {
                    invokePhoneDialler(storeClickEvent.getStore());
                } else if (storeClickEvent.getEventType() == 5) {
                    startDirections(storeClickEvent.getStore());
                } else if (storeClickEvent.getEventType() == 4) {
                    startListingPage(storeClickEvent.getStore().getFcId(), params.getShopAStoreRequest().pinCode, storeClickEvent.getStore().getFcName());
                } else if (storeClickEvent.getEventType() == 2) {
                   handleStorePick(storeClickEvent);
                }

                break;
        }

    }

    /**
     * Wraps the original request and the store's raw model in a StorePickupResult under the
     * "RESULT" key, sets RESULT_OK and finishes, so the caller's onActivityResult receives the
     * pick.
     */
    protected void handleStorePick(StoreEvent event ) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("RESULT", new StorePickupResult(params.getStorePickupRequest(), event.getStore().getRaw()));
        intent.putExtras(bundle);
        navigator.setResult(Activity.RESULT_OK, intent);
        navigator.finish();
    }

    public void startBrandSearch() {}

    private void startListingPage(String fcId, String pinCode, String fcName) {
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("STORE_PICKUP_CTA_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(StorePickupView.BRAND_SEARCH_CLICK_EVENT, this);
    }


    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("STORE_PICKUP_CTA_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(StorePickupView.BRAND_SEARCH_CLICK_EVENT, this);
    }

    /**
     * If no installed app handles ACTION_DIAL for the tel: URI, a toast is shown instead of
     * starting an activity that would throw ActivityNotFoundException.
     */
    private void invokePhoneDialler(@NonNull StoreVOTransform store) {
        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(Uri.parse("tel:" + store.getPhoneNumber()));
        final PackageManager packageManager = navigator.getPackageManager();
        if (dial.resolveActivity(packageManager) != null) {
            navigator.startActivity(dial);
        } else {
            showToast(navigator.getString(R.string.no_call_option));
        }
    }

    private void startDirections(@NonNull StoreVOTransform store) {
        final Uri data = getMapUri(store.getLocation(), store.getFcName());
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        // Without any activity that can view the http URI, the tap does nothing.
        if (intent.resolveActivity(navigator.getPackageManager()) != null) {
            navigator.startActivity(intent);
        }
    }
    /**
     * Builds a maps URL with the store as destination, e.g. latitude 12.5 and longitude 77.25 give
     * daddr=12.5,77.25.
     */
    public Uri getMapUri(@NonNull LatLng location, @NonNull String fancyName) {
        return Uri.parse("http://maps.google.com/maps?&daddr=" + location.latitude + "," + location.longitude);
    }

    /**
     * Opens the full map screen only on Lollipop or newer with Google Maps installed; otherwise
     * falls back to StorePickupDialog. Both receive the arguments under "COMPONENT_ARGUMENTS".
     */
    public static final void loadStorePickupModule(AtomicActivity activity, StorePickUpArguments arguments, int requestCode) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && didMapExist(activity)) { // requires the Google Maps app
            Intent i = new Intent(activity, StorePickupActivity.class);
            i.putExtra("COMPONENT_ARGUMENTS", arguments);

            // A requestCode of -1 starts the screen without expecting a result; any other value
            // starts it from the current fragment, so that fragment gets the StorePickupResult.
            // The dialog path ignores requestCode.
            if(requestCode == -1) activity.startActivity(i);
            else activity.getmFragmentManager().getCurrentFragment().startActivityForResult(i, requestCode);

        } else {
            StorePickupDialog dialog = new StorePickupDialog();
            dialog.setArguments(new Bundle());
            dialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", arguments);

            dialog.show(activity.getSupportFragmentManager(), StorePickupDialog.class.getName());
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, and that case
     * maps to false.
     */
    public static boolean didMapExist(AtomicActivity atomicActivity) {
        boolean appInstalled;
        try
        {
            appInstalled = atomicActivity.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0) != null;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            appInstalled = false;
        }

        return appInstalled;
    }
}
