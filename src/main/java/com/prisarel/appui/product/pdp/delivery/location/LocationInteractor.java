/*
 * Produces location suggestions for the search screen, either from PIN codes stored on the device
 * or from a server lookup of the typed query. The constructor prepares one
 * LocationSuggestionTransform with the default geo's field info and recently used label. process
 * updates that same object on each run and returns it. The server call runs synchronously through
 * execute, blocking the thread process runs on.
 */
package com.prisarel.appui.product.pdp.delivery.location;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.R;
import com.prisarel.appui.i18n.pincode.business.ApiClient;
import com.prisarel.appui.i18n.pincode.business.Location;
import com.prisarel.appui.i18n.pincode.business.LocationResponse;
import com.prisarel.appui.product.pdp.delivery.pincode.business.PINCodeDataSourceDB;
import com.daldelia.arvind.Constants;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationInteractor extends AbstractInteractor<LocationSuggestionTransform, LocationSuggestionParams> {
    public LocationInteractor(LocationSuggestionParams data, Scheduler observeOn) {
        super(data, observeOn);
        result = new LocationSuggestionTransform();
        result.setInputFieldInfo(CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getDeliveryFieldDetails());
        // recently_used is a format pattern filled with the delivery field's display text.
        result.setRecentlyUsedText(String.format(CoreLib.getAppContext().getString(R.string.recently_used), result.getInputFieldInfo().getDisplayText()));
    }

    @Override
    protected LocationSuggestionTransform process(LocationSuggestionParams locationSuggestionParams) throws InteractionException {
        // Only the fields set by the branch taken change, so the result keeps earlier values of
        // the others, such as an error text from a previous server search.
        if (locationSuggestionParams.isFetchLocalData()) {
            result.setSuggestions(getLocalSuggestions());
            result.setType(LocationSuggestionTransform.LOCAL_SUGGESTION);
        } else {
            result.setType(LocationSuggestionTransform.SERVER_SUGGESTION);
            // Queries shorter than the remote-config minimum skip the network. With a minimum of
            // 3, "ab" gives an empty list and a blank error text. The query must be non-null on
            // this path.
            if (locationSuggestionParams.getQuery().length() >= RemoteConfigManager.getInstance().getLocationAutosuggestionMinChars()) {
                try {
                    LocationResponse response = ApiClient.getInstance().getLocations(locationSuggestionParams.getQuery()).execute().body();
                    // A missing body, such as Retrofit gives for a non-2xx response, raises the
                    // same server error as a network IOException.
                    if (response == null) {
                        throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 1);
                    }
                    result.setSuggestions(response.getData());
                    // Set after every successful call, whether or not any suggestions came back.
                    result.setErrorText(CoreLib.getAppContext().getString(R.string.no_results));
                } catch (IOException e) {
                    throw new InteractionException(Constants.SERVER_ERROR_MESAGE, 1);
                }
            } else {
                result.setSuggestions(new ArrayList<>());
                result.setErrorText("");
            }
        }


        return result;
    }

    private List<Location> getLocalSuggestions() {
        // Keeps the first occurrence of each stored value in its order, so entries A, B, A give
        // locations A then B, each with id and displayText set to the value.
        ArrayList<String> pincodes = PINCodeDataSourceDB.getInstance().getAllEntry();
        List<Location> suggestions = new ArrayList<>(pincodes.size());
        List<String> uniqueList = new ArrayList<>();
        for (String key : pincodes) {
            if (!uniqueList.contains(key)) {
                uniqueList.add(key);
                Location location = new Location();
                location.displayText = key;
                location.id = key;
                suggestions.add(location);
            }
        }
        return suggestions;
    }
}
