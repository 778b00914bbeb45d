/*
 * Drives the address form. bindView creates an InputFieldAdapter for the recycler and a span
 * lookup for the two-column grid, and a nested LocationSuggestPresenter follows the same bind,
 * pause, resume and destroy calls. Fields are filled in one of two ways. Auto-population starts
 * from the stored recent pin, and its AUTOPOPULATE_COMPLETE event swaps in the suggested field
 * list. Otherwise a chosen Location is mapped into the current fields. A DONE_EVENT dispatches
 * VALIDATE_EVENT and then saves through the interactor only if every field is valid. Success is
 * announced as an ADDRESS_EVENT carrying the saved address.
 */
package com.prisarel.appui.i18n.address;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.appui.i18n.address.business.AddAddressInteractor;
import com.prisarel.appui.i18n.address.business.AddAddressParams;
import com.prisarel.appui.i18n.pincode.LocationSuggestPresenter;
import com.prisarel.appui.i18n.pincode.business.AddressFiledsMapper;
import com.prisarel.appui.i18n.pincode.business.Location;
import com.prisarel.appui.i18n.pincode.business.LocationSuggestArguments;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.useraccount.address.add.AddAddressResult;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class AddAddressPresenter extends InteractorPresenter<AddAddressView, AddAddressResult, AddAddressParams, AddAddressInteractor> {
    InputFieldAdapter adapter;
    LocationSuggestPresenter locationSuggestPresenter = new LocationSuggestPresenter();
    final AddressFiledsMapper mapper = new AddressFiledsMapper();
    final CoreEvent coreEvent = new CoreEvent("VALIDATE_EVENT", null);

    @Override
    public void bindView(AddAddressView view) {
        super.bindView(view);
        locationSuggestPresenter.bindView(view);
        adapter = new InputFieldAdapter(getView().getView().getContext(), CoreLib.isTablet);
        getView().getContentView().setAdapter(adapter);
        view.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // ADD_ADDRESS_CTA spans the full row
                if (adapter.getItemViewType(position) == InputFieldInfo.ADD_ADDRESS_CTA) {
                    return 2;
                }
                // In the two-column grid, a span count of 1 fills half a row and 2 fills the whole
                // row.
                return adapter.get(position).getSpanCount();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationSuggestPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationSuggestPresenter.onPause();
        CoreLib.getmDispatcher().removeEventListener("AUTOPOPULATE_COMPLETE", this);
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        locationSuggestPresenter.onResume();
        CoreLib.getmDispatcher().addEventListener("AUTOPOPULATE_COMPLETE", this);
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
        // Auto-population runs only while the adapter has no fields, so resuming with fields
        // already filled keeps what the user entered.
        if(adapter.isEmpty()) {
            autoPopulateFields();
        }
    }

    @Override
    public void unBindView() {
        super.unBindView();
        locationSuggestPresenter.unBindView();
    }

    @Override
    protected void createInteractor(AddAddressParams params) {
        this.interactor = new AddAddressInteractor(params);
    }

    @Override
    protected void onFail(int requestCode, String errorString) {
        showToast(errorString);
        // The view may be gone by the time the request finishes, so progress is hidden only while
        // it is attached.
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        Bundle data = new Bundle();
        data.putParcelable("RESULT", getResult().getAddress());
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("ADDRESS_EVENT", data));
    }

    public void autoPopulateFields() {
        String pinCode = CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        locationSuggestPresenter.load(new LocationSuggestArguments(true, pinCode));
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("AUTOPOPULATE_COMPLETE")) {
            adapter.setDataprovider(locationSuggestPresenter.getAddressFileds());
        } else if (event.getType().equals("DONE_EVENT")) {
            // VALIDATE_EVENT is sent before validateAndSaveAddress reads each field's isValid.
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            validateAndSaveAddress();
        } else {
            super.onEvent(event);
        }
    }

    public void populateFields(Location location) {
        // The location id becomes the location context of the params. The mapper then writes into
        // the existing field list in place, before the adapter redraws.
        locationSuggestPresenter.getAddAddressParams().setLocationContext(location.id);
        mapper.autoPopulateFileds(location, adapter.getDataprovider());
        adapter.notifyDataSetChanged();
    }

    private void validateAndSaveAddress() {
        boolean valid = true;
        for (InputFieldInfo item : adapter.getDataprovider()) {
            // Once one field fails, valid stays false while the loop still visits every item; for
            // example, fields that are valid, invalid, valid give false.
            if (valid && !item.isValid()) {
                valid = false;
            }
        }
        if (valid) {
            getView().showProgress("");
            locationSuggestPresenter.getAddAddressParams().setInputFieldInfos(adapter.getDataprovider());
            // The params object held by the nested presenter is sent, now carrying the adapter's
            // field list.
            load(locationSuggestPresenter.getAddAddressParams());
        }
    }
}
