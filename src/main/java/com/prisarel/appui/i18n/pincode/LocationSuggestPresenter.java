/*
 * Drives one location suggestion lookup for the add address screen. It builds a
 * SuggestLocationInteractor from the arguments and shows progress on start. On success it stores
 * the first suggested location's id as the location context in its AddAddressParams. On both
 * failure and completion it hides progress when a view is attached and then dispatches
 * AUTOPOPULATE_COMPLETE, so listeners learn the lookup has ended either way.
 */
package com.prisarel.appui.i18n.pincode;

import com.prisarel.appui.i18n.address.AddAddressView;
import com.prisarel.appui.i18n.address.business.AddAddressParams;
import com.prisarel.appui.i18n.pincode.business.Location;
import com.prisarel.appui.i18n.pincode.business.LocationResponse;
import com.prisarel.appui.i18n.pincode.business.LocationSuggestArguments;
import com.prisarel.appui.i18n.pincode.business.SuggestLocationInteractor;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class LocationSuggestPresenter extends InteractorPresenter<AddAddressView, LocationResponse, LocationSuggestArguments, SuggestLocationInteractor> {
    public static final String AUTOPOPULATE_COMPLETE = "AUTOPOPULATE_COMPLETE";
    /**
     * One event instance with a null payload is reused for every dispatch.
     */
    final CoreEvent coreEvent = new CoreEvent(AUTOPOPULATE_COMPLETE, null);
    final AddAddressParams addAddressParams = new AddAddressParams();

    public AddAddressParams getAddAddressParams() {
        return addAddressParams;
    }

    @Override
    protected void createInteractor(LocationSuggestArguments data) {
        interactor = new SuggestLocationInteractor(data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void onFail(int code, String reason) {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // The toast is shown even when no view is attached, and the completion event is still sent
        // after it.
        showToast(reason);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
        }

        // A null result or an empty location list shows the non-deliverable message, formatted
        // with the default geo's delivery field placeholder. In that case the location context
        // keeps its previous value.
        if (getResult() == null || !getResult().hasLocations()) {
            showToast(String.format(CoreLib.getAppContext().getString(com.prisarel.appui.R.string.non_deliverable_pincode), CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getDeliveryFieldDetails().getPlaceHolderText()));
        } else {
            Location location = getResult().getData().get(0);
            addAddressParams.setLocationContext(location.id);
        }
        /*
          Dispatching this event to communicate that processing has been completed
         */
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Reads the interactor's response, so createInteractor must have run first. The list stays
     * null unless the arguments asked for address fields.
     */
    public List<InputFieldInfo> getAddressFileds() {
        return interactor.getLocationResponse().getAddressFileds();
    }
}
