/*
 * Turns address-screen events from the shared dispatcher into fragment pushes and activity
 * results. addEventListeners and removeEventListeners handle the same six event types, and onEvent
 * branches on the type string. Add, edit and map events push fragments into the content frame.
 * CLOSE_EVENT pops a fragment or cancels the activity, and ADDRESS_EVENT returns the event's
 * extras with RESULT_OK. addressId and action carry values from earlier events into a later
 * GO_TO_ADD_ADDRESS_EVENT, so that event relies on the click event being handled first.
 */
package com.prisarel.appui.useraccount.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisarel.appui.R;
import com.prisarel.appui.i18n.address.AddAddressFragment;
import com.prisarel.appui.i18n.address.AddAddressFragmentArguments;
import com.prisarel.appui.useraccount.address.add.AddEditAddressFragment;
import com.prisarel.appui.useraccount.address.add.AddEditAddressFragmentArguments;
import com.prisarel.appui.useraccount.address.add.EditAddressHyperLocalDisabledFragment;
import com.prisarel.appui.useraccount.address.confirmlocation.ConfirmLocationFragment;
import com.prisarel.appui.useraccount.address.searchlocation.SearchAddressFragment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class UserAddressNavigator extends Navigator<AtomicActivity, UserAddressArgument> {

    /**
     * Static, so it is shared by every navigator instance. It is written by the click and
     * edit-without-hyper-local events and read by GO_TO_ADD_ADDRESS_EVENT.
     */
    public static String addressId = "";
    /**
     * Starts at 31 and is replaced by the ACTION extra of a click event. It later becomes the
     * fragment type in GO_TO_ADD_ADDRESS_EVENT.
     */
    int action = 31;

    public UserAddressNavigator(AtomicActivity activity, UserAddressArgument userAccountArgument) {
        super(activity, userAccountArgument);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("ADD_ADDRESS_CLICK_EVENT")) {
            // Missing keys fall back to 31 and "", so a click without these extras resets both
            // stored values.
            action = ((CoreEvent) event).getmExtra().getInt("ACTION", 31);
            addressId = ((CoreEvent) event).getmExtra().getString("ADDRESS_ID", "");
            pushAddAddressFragment();
        } else if (event.getType().equals("SEE_LOCATION_ON_MAP_EVENT")) {
            Bundle bundle = new Bundle();
            // Without extras, ConfirmLocationFragment receives an empty bundle.
            if (((CoreEvent) event).getmExtra() != null) {
                String placeId = ((CoreEvent) event).getmExtra().getString("placeId");
                String placeName = ((CoreEvent) event).getmExtra().getString("placeName");
                String placeDetails = ((CoreEvent) event).getmExtra().getString("placeDetails");
                String pincode = ((CoreEvent) event).getmExtra().getString("pincode");
                // ADDRESS_ID is copied only when present, so for a new location the key is absent
                // instead of null.
                if (((CoreEvent) event).getmExtra().containsKey("ADDRESS_ID")) {
                    bundle.putString("ADDRESS_ID", ((CoreEvent) event).getmExtra().getString("ADDRESS_ID"));
                }
                bundle.putString("placeId", placeId);
                bundle.putString("placeName", placeName);
                bundle.putString("placeDetails", placeDetails);
                bundle.putString("pincode", pincode);

            }
            pushToNextFragment(bundle, ConfirmLocationFragment.class);
        } else if (event.getType().equals("GO_TO_ADD_ADDRESS_EVENT")) {
            AddEditAddressFragmentArguments addAddressFragmentArguments = new AddEditAddressFragmentArguments();
            addAddressFragmentArguments.setTitle(CoreLib.getAppContext().getResources().getString(R.string.add_address));
            addAddressFragmentArguments.setType(action);
            Bundle bundle;
            // With extras, the bundle from getmExtra is written to directly and gets the
            // ADDRESS_ID stored by the earlier click. Without extras, no ADDRESS_ID is added.
            if (event.hasExtra()) {
                bundle = ((CoreEvent) event).getmExtra();
                bundle.putString("ADDRESS_ID", addressId);
            } else {
                bundle = new Bundle();
            }
            bundle.putParcelable("COMPONENT_ARGUMENTS", addAddressFragmentArguments);

            pushToNextFragment(bundle, AddEditAddressFragment.class);
        } else if (event.getType().equals("EDIT_ADDRESS_WITHOUT_HYPER_LOCAL_EVENT")) {
            AddEditAddressFragmentArguments addAddressFragmentArguments = new AddEditAddressFragmentArguments();
            addAddressFragmentArguments.setTitle(CoreLib.getAppContext().getResources().getString(R.string.txt_edit_address));
            // The edit path always uses type 32 and ignores the stored action.
            addAddressFragmentArguments.setType(32);

            Bundle bundle = new Bundle();
            if (event.hasExtra()) {
                // The fresh bundle is replaced by the event's bundle. The static addressId is
                // overwritten here as well.
                bundle = ((CoreEvent) event).getmExtra();
                addressId = ((CoreEvent) event).getmExtra().getString("ADDRESS_ID", "");
                String phoneNumber = ((CoreEvent) event).getmExtra().getString("PHONE_NUMBER", "");
                String address = ((CoreEvent) event).getmExtra().getString("COMPLETE_ADDRESS", "");

                bundle.putString("ADDRESS_ID", addressId);
                bundle.putString("NAME", ((CoreEvent) event).getmExtra().getString("NAME", ""));
                bundle.putString("PHONE_NUMBER", phoneNumber);
                bundle.putString("locality", ((CoreEvent) event).getmExtra().getString("locality", ""));
                bundle.putString("administrative_area_level_1", ((CoreEvent) event).getmExtra().getString("administrative_area_level_1", ""));
                bundle.putString("country", ((CoreEvent) event).getmExtra().getString("country", ""));
                bundle.putString("PIN_CODE", ((CoreEvent) event).getmExtra().getString("PIN_CODE", ""));
                // Strips the phone number from the full address. For example, "12 MG Road
                // 9876543210" with phone "9876543210" becomes "12 MG Road " with the trailing
                // space kept. With an empty phone, replace("", "") leaves the address unchanged.
                bundle.putString("COMPLETE_ADDRESS", address.replace(phoneNumber, ""));

            }
            bundle.putParcelable("COMPONENT_ARGUMENTS", addAddressFragmentArguments);

            pushToNextFragment(bundle, EditAddressHyperLocalDisabledFragment.class);
        } else if (event.getType().equals("CLOSE_EVENT")) {
            // While more than one fragment is stacked, only the top one is popped. On the last
            // one, the activity finishes with RESULT_CANCELED.
            if (navigator.getmFragmentManager().getNumFragments() > 1) {
                navigator.getmFragmentManager().pop();
            } else {
                navigator.setResult(Activity.RESULT_CANCELED);
                navigator.finish();
            }
        } else if (event.getType().equals("ADDRESS_EVENT")) {
            Intent resultIntent = new Intent();
            // Every extra of the event is forwarded to the caller as the result data.
            resultIntent.putExtras(((CoreEvent) event).getmExtra());
            navigator.setResult(Activity.RESULT_OK, resultIntent);
            navigator.finish();
        }

    }

    protected void pushAddAddressFragment() {
        Bundle bundle = new Bundle();
        Class fragmentClass;
        // The preference defaults to false. So unless it is set, the non-hyper-local
        // AddAddressFragment gets a titled argument, while SearchAddressFragment is pushed with an
        // empty bundle.
        boolean isHyperLocalEnabled = CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false);
        if (isHyperLocalEnabled) {
            fragmentClass = SearchAddressFragment.class;
        } else {
            fragmentClass = AddAddressFragment.class;
            AddAddressFragmentArguments addAddressFragmentArguments = new AddAddressFragmentArguments();
            addAddressFragmentArguments.setTitle(CoreLib.getAppContext().getResources().getString(R.string.add_address));
            bundle.putParcelable("COMPONENT_ARGUMENTS", addAddressFragmentArguments);
        }
        pushToNextFragment(bundle, fragmentClass);
    }

    protected void pushToNextFragment(Bundle parameters, Class fragmentClass) {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = fragmentClass;
        fragmentTransaction.mFrameId = R.id.content_frame;
        fragmentTransaction.mParameters = parameters;
        navigator.getmFragmentManager().push(fragmentTransaction, false);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("ADD_ADDRESS_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("ADDRESS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SEE_LOCATION_ON_MAP_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("GO_TO_ADD_ADDRESS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("EDIT_ADDRESS_WITHOUT_HYPER_LOCAL_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("ADD_ADDRESS_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("ADDRESS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SEE_LOCATION_ON_MAP_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("GO_TO_ADD_ADDRESS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("EDIT_ADDRESS_WITHOUT_HYPER_LOCAL_EVENT", this);
    }

}
