/*
 * Hosts the address form in its non-hyperlocal variant, prefilling it from fragment arguments and
 * sending add or edit requests through the presenter. onBindView copies values from the argument
 * bundle into fields and the view, then asks the presenter for a location context for the pincode.
 * onEvent reacts to three dispatcher events: the location context reply stores its value, the
 * submit event from the view builds an AddEditAddressParams from form text and stored fields, and
 * the success event opens a result dialog. Listeners exist only between onResume and onPause, so
 * events sent while paused are missed.
 */
package com.prisarel.appui.useraccount.address.add;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;

import java.util.Objects;

/**
 * Edit screen for the non-hyperlocal layout. Action type 32 submits an edit, any other type an add.
 */
public class EditAddressHyperLocalDisabledFragment extends
        MVPFragment<AddEditAddressView, AddEditAddressPresenter,
                AddEditAddressFragmentArguments, AddEditAddressNavigator> {

    /**
     * Filled only from the RESPONSE_LOCATION_CONTEXT reply; a submit before that reply arrives
     * sends whatever value is held, null at first.
     */
    private String locationContext;
    private String name;
    /**
     * City, state, country and pincode come only from the argument bundle and are sent unchanged
     * on submit; the form does not edit them.
     */
    private String city;
    private String state;
    private String country;
    private String pinCode;
    private String phone;
    String address;
    /**
     * Set only when the bundle carries ADDRESS_ID; otherwise the request goes out with a null id.
     */
    private String addressId;


    @Override
    public Class<AddEditAddressView> getViewClass() {
        return AddEditAddressView.class;
    }

    @Override
    public Class<AddEditAddressPresenter> getPresenterClass() {
        return AddEditAddressPresenter.class;
    }

    @Override
    protected AddEditAddressNavigator getNavigator() {
        return new AddEditAddressNavigator(getAtomicActivity(), null);
    }


    /**
     * Prefill happens only when the bundle has a NAME key; without it the form stays blank and no
     * location context is fetched.
     */
    @Override
    protected void onBindView() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("NAME")) {
            city = bundle.getString("locality");
            state = bundle.getString("administrative_area_level_1");
            country = bundle.getString("country");
            pinCode = bundle.getString("PIN_CODE");
            name = bundle.getString("NAME");
            phone = bundle.getString("PHONE_NUMBER");
            address = bundle.getString("COMPLETE_ADDRESS", bundle.getString("COMPLETE_ADDRESS"));
            getview().inputName.setText(name);
            getview().inputPhone.setText(phone);
            if (getview().completeAddress != null)
                getview().completeAddress.setText(address);
            // Type 31 picks the add wording for button and title; any other type gets the save and
            // edit wording.
            AddEditAddressFragmentArguments item = getComponentArgument();
            int actionType = item.getType();
            getview().ctaAddressButton.setText(actionType == 31 ? CoreLib.getAppContext().getString(R.string.add_address) : CoreLib.getAppContext().getString(R.string.save_address));
            getview().title.setText(actionType == 31 ? CoreLib.getAppContext().getString(R.string.txt_address) : CoreLib.getAppContext().getString(R.string.txt_edit_address));
            if (bundle.containsKey("ADDRESS_ID")) {
                addressId = bundle.getString("ADDRESS_ID");
            }
            // The reply arrives later as a RESPONSE_LOCATION_CONTEXT event, handled in onEvent.
            presenter.fetchLocationContext(pinCode);
        }
        super.onBindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with removal in onPause, so this fragment gets no dispatcher
        // events while not resumed.
        CoreLib.getmDispatcher().addEventListener(AddEditAddressView.CTA_SUBMIT_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("RESPONSE_LOCATION_CONTEXT", this);
        CoreLib.getmDispatcher().addEventListener("ADDRESS_ADDED_EDITED_SUCCESS_API", this);

    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(AddEditAddressView.CTA_SUBMIT_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("RESPONSE_LOCATION_CONTEXT", this);
        CoreLib.getmDispatcher().removeEventListener("ADDRESS_ADDED_EDITED_SUCCESS_API", this);

    }

    @Override
    public void onEvent(Event e) {
        switch (e.getType()) {
            // Arrives only after validate() in the view has passed. The phone is sent without a
            // prefix, and the calling code is sent separately as +91.
            case AddEditAddressView.CTA_SUBMIT_EVENT: {
                AddEditAddressParams body = new AddEditAddressParams();
                body.setName(getview().inputName.getText().toString());
                body.setMobileNumber(getview().inputPhone.getText().toString());
                body.setFirstLine(getview().completeAddress.getText().toString());
                body.setCity(city);
                body.setState(state);
                body.setCountry(country);
                body.setPincode(pinCode);
                body.setMobileNumberCountryCallingCode("+91");
                body.setLocationContext(locationContext);
                AddEditAddressFragmentArguments item = getComponentArgument();
                body.setActionType(item.getType());
                // Progress is shown before the presenter call, so the form reads as busy while the
                // request runs.
                getview().showProgress("");
                body.setAddressId(addressId);
                body.setAccountId(UserManager.getInstance().getAccountData().getId());
                // 32 is the edit action, anything else adds a new address
                if (body.getActionType() == 32) {
                    presenter.editAddress(body);
                } else {
                    presenter.load(body);
                }

                break;
            }
            case "ADDRESS_ADDED_EDITED_SUCCESS_API": {
                showDialog();
                break;
            }
            case "RESPONSE_LOCATION_CONTEXT": {
                // The reply carries its data in the extra bundle of a CoreEvent; a missing bundle
                // or key leaves the earlier value in place.
                CoreEvent responseLocation = (CoreEvent) e;
                Bundle extra = responseLocation.getmExtra();
                if (extra != null) {
                    if (extra.containsKey("location_context")) {
                        locationContext = extra.getString("location_context");
                    }
                }
                break;
            }
            // Other event types go to the base fragment.
            default: {
                super.onEvent(e);
                break;
            }
        }
    }

    public void showDialog() {

        String title;
        String message;

        // Type 31 shows the added texts and any other type the edited texts, matching the labels
        // chosen in onBindView.
        if (getComponentArgument().getType() == 31) {
            title = CoreLib.getAppContext().getString(R.string.address_added_success);
            message = CoreLib.getAppContext().getString(R.string.thanks_for_adding_address);
        } else {
            title = CoreLib.getAppContext().getString(R.string.address_edited_success);
            message = CoreLib.getAppContext().getString(R.string.thanks_for_editing_address);
        }

        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getActivity());
        // Not cancelable, so the user must pick one of the two buttons to leave it.
        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(false);
        builder.setPositiveButton(R.string.go_to_home, (dialog, which) -> {

            // Opens the home activity from the global navigator without popping this fragment
            // first.
            startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(getAtomicActivity()));

        });
        builder.setNegativeButton(R.string.go_to_my_address, (dialog, which) -> {
            // requireNonNull throws if getFragmentManager returns null. The top back stack entry
            // is popped with flag 1, the inclusive flag, so that entry itself is removed along
            // with anything above it.
            FragmentManager fm = getFragmentManager();
            FragmentManager erasBackStack = Objects.requireNonNull(fm);
            erasBackStack.popBackStack(erasBackStack.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), 1);
        });
        builder.show();
    }

}
