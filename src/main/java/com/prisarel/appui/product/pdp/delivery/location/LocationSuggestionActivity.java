/*
 * Screen that hosts the location search and returns the user's choice to its caller. While resumed
 * it listens for a tapped suggestion, whose Location id becomes the result. Submitted search text
 * becomes the result only when the view is in PIN code mode. In both cases the value is recorded
 * as the recent PIN and in the stored list, then returned with RESULT_OK before the activity
 * finishes.
 */
package com.prisarel.appui.product.pdp.delivery.location;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.appui.i18n.pincode.business.Location;
import com.prisarel.appui.product.pdp.delivery.pincode.business.PINCodeDataSourceDB;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class LocationSuggestionActivity extends MVPActivity<LocationSuggestionView, LocationSearchPresenter, BaseComponentArguments, Navigator> {
    public static final int PINCODE_REQUEST = 1;
    public static final String LAUNCH_PINCODE_EVENT = "LAUNCH_PINCODE_EVENT";

    @Override
    public Class<LocationSearchPresenter> getPresenterClass() {
        return LocationSearchPresenter.class;
    }

    @Override
    public Class<LocationSuggestionView> getViewClass() {
        return LocationSuggestionView.class;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("SEARCH_LOCATION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("LOCATION_SELECTION_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("SEARCH_LOCATION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("LOCATION_SELECTION_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "LOCATION_SELECTION_EVENT":
                LocationSelectionEvent locationSelectionEvent = (LocationSelectionEvent) event;
                // The Location is passed too, so the caller gets it under DATA; the typed-text
                // path puts null there.
                setResultAndFinish(locationSelectionEvent.getLocation().id, locationSelectionEvent.getLocation());
                break;
            case "SEARCH_LOCATION_EVENT":
                Bundle extras = ((CoreEvent) event).getmExtra();
                if (getview().isPincode()) {
                    setResultAndFinish(extras.getString("RESULT"), null);
                }
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    /**
     * The value is recorded before setResult and finish, so it is stored even though the screen
     * closes right after.
     */
    private void setResultAndFinish(String query, Location location) {
        addToRecenltyUsed(query);
        Intent data = new Intent();
        data.putExtra("RESULT", query);
        data.putExtra("DATA", location);
        setResult(RESULT_OK, data);
        finish();
    }

    private void addToRecenltyUsed(String pincode) {
        // An existing entry is deleted before the add, so choosing the same code again replaces it
        // rather than adding it beside the old one.
        if (PINCodeDataSourceDB.getInstance().getMyEntry(pincode) != null) {
            PINCodeDataSourceDB.getInstance().deleteEntry(pincode);
        }
        CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", pincode);
        PINCodeDataSourceDB.getInstance().addPincode(pincode);
    }
}
