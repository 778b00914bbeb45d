/*
 * Hosts the add-address form and routes its events. While resumed, it listens for country-code
 * launch, country selection and pin-code launch events. It keeps the PhoneInputTransform from the
 * launch event so that a later selection can set its country code and redraw the presenter's
 * adapter. A pin-code launch opens LocationSuggestionActivity with request code 1. An OK result
 * either fills the fields from the returned Location or falls back to the presenter's
 * auto-population.
 */
package com.prisarel.appui.i18n.address;

import android.app.Activity;
import android.content.Intent;

import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.i18n.events.SelectCountryEvent;
import com.prisarel.appui.i18n.navigator.CountryCodeNavigator;
import com.prisarel.appui.i18n.pincode.business.Location;
import com.prisarel.appui.product.pdp.delivery.location.LocationSuggestionActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;

public class AddAddressFragment extends MVPFragment<AddAddressView, AddAddressPresenter, AddAddressFragmentArguments, CountryCodeNavigator> {
    /**
     * A launch event must come before a selection event, because the selection handler calls
     * setCountryCode on this field.
     */
    PhoneInputTransform transform;

    @Override
    protected CountryCodeNavigator getNavigator() {
        return new CountryCodeNavigator(getAtomicActivity(),null);
    }

    @Override
    public Class<AddAddressPresenter> getPresenterClass() {
        return AddAddressPresenter.class;
    }

    @Override
    public Class<AddAddressView> getViewClass() {
        return AddAddressView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
       getview().closableTitleView.setTitle(getComponentArgument().getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("LAUNCH_COUNTRY_CODE_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("LAUNCH_PINCODE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The three listeners added in onResume are removed here, so a paused fragment receives
        // none of these events.
        CoreLib.getmDispatcher().removeEventListener("LAUNCH_COUNTRY_CODE_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("LAUNCH_PINCODE_EVENT", this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // pin code activity request
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    // The fields are filled from the returned Location only when it carries
                    // autoPopulateFields; otherwise the presenter reloads from the stored recent
                    // pin.
                    Location location = data.getParcelableExtra("DATA");
                    if (location != null && location.autoPopulateFields != null) {
                        presenter.populateFields(location);
                    } else {
                        presenter.autoPopulateFields();
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        if(event.getType().equals("LAUNCH_COUNTRY_CODE_EVENT")){
            transform = ((SelectCountryEvent) event).getData();
        }else if(event.getType().equals("COUNTRY_SELECTION_EVENT")) {
            CountryCode countryCode = ((CountryCodeEvent) event).getCountryCode();
            transform.setCountryCode(countryCode);
            presenter.adapter.notifyDataSetChanged();
        } else if(event.getType().equals("LAUNCH_PINCODE_EVENT")) {
            startPinCodeActivity();
        } else {
            super.onEvent(event);
        }
    }

    private void startPinCodeActivity() {
        Intent intent = new Intent(getContext(), LocationSuggestionActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        // Removes the VALIDATE_EVENT listeners through the dispatcher once the view is unbound.
        CoreLib.getmDispatcher().removeListeners("VALIDATE_EVENT");
    }
}
