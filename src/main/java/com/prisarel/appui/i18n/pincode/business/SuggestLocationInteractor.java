/*
 * Runs a location suggestion request and collects the outcome in one LocationResponse that lasts
 * as long as the interactor. When asked, it first maps the default geo's address fields into that
 * response. Each run then copies the server's locations and status into it. When asked and results
 * exist, it fills the mapped fields from the first location. A null body or an I/O failure becomes
 * an InteractionException carrying the server error message.
 */
package com.prisarel.appui.i18n.pincode.business;

import com.daldelia.arvind.Constants;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

public class SuggestLocationInteractor extends AbstractHTTPInteractor<LocationResponse, LocationSuggestArguments> {
    final AddressFiledsMapper mapper = new AddressFiledsMapper();
    private LocationResponse locationResponse;

    public SuggestLocationInteractor(LocationSuggestArguments data) {
        super(data);
        locationResponse = new LocationResponse();
    }

    @Override
    protected LocationResponse process(LocationSuggestArguments data) throws InteractionException {
        try {
            // Once a result exists, the fields are not mapped again, so later runs refill the same
            // field objects.
            if (data.isProcessAddressFields() && result == null) {
                locationResponse.setAddressFileds(mapper.map(CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getAddressFields()));
            }
            // execute() runs the request synchronously on the calling thread.
            LocationResponse response = ApiClient.getInstance().getLocations(data.getQuery()).execute().body();
            if (response == null) {
                throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 1);
            }
            locationResponse.setData(response.getData());
            locationResponse.setStatus(response.getStatus());
            // If any locations found and asked to process then proceed with the processing  of the fields
            if (data.isProcessAddressFields() && response.getData() != null && !response.getData().isEmpty()) {
                // The first location supplies the values used to auto-populate the fields
                Location location = response.getData().get(0);
                mapper.autoPopulateFileds(location, locationResponse.getAddressFileds());
            }
            // The same object is returned on every run, so any earlier reference to it also sees
            // the later updates.
            return locationResponse;
        } catch (IOException e) {
            throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 1);
        }
    }

    public LocationResponse getLocationResponse() {
        return locationResponse;
    }
}
