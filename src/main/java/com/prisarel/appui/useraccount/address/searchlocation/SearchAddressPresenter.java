package com.prisarel.appui.useraccount.address.searchlocation;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.R;
import com.prisarel.appui.useraccount.address.ApiClient;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.Place;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model.Places;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.mvp.presenter.BasePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the Places autocomplete service for the text typed so far and shows the suggestions. All
 * the lookups of one address search share the session token kept under MAP_SESSION_TOKEN, which
 * the confirm-location screen closes.
 */
public class SearchAddressPresenter extends BasePresenter<SearchAddressView> {

    /**
     * The Google key for the Places web service, from remote config; ConfirmLocationFragment uses
     * it for the place details.
     */
    public static String mapApiKey;

    private Call<Places> call;

    @Override
    public void bindView(SearchAddressView view) {
        super.bindView(view);
        mapApiKey = RemoteConfigManager.getInstance().getDeveloperKey();
    }

    /**
     * Only the answer to the latest text is shown: a lookup still running is cancelled.
     */
    void search(String query) {
        if (call != null) {
            call.cancel();
        }
        String sessionToken = CoreLib.getAppPreferences().getString("MAP_SESSION_TOKEN", null);
        if (sessionToken == null) {
            sessionToken = UUID.randomUUID().toString();
            CoreLib.getAppPreferences().put("MAP_SESSION_TOKEN", sessionToken);
        }
        String url;
        try {
            url = ApiClient.PLACES_API_BASE + ApiClient.TYPE_AUTOCOMPLETE + ApiClient.OUT_JSON
                    + "?key=" + mapApiKey + ApiClient.DEFAULT_COUNTRY
                    + ApiClient.PARAM_INPUT + URLEncoder.encode(query, "utf8")
                    + ApiClient.PARAM_SESSION + sessionToken;
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the platform.
            throw new RuntimeException(e);
        }
        getView().showProgress("");
        call = ApiClient.getInstance().getMapSuggestions(url);
        call.enqueue(new Callback<Places>() {
            @Override
            public void onResponse(Call<Places> call, Response<Places> response) {
                if (!didViewAttached()) {
                    return;
                }
                ArrayList<Place> places = new ArrayList<>();
                if (response.isSuccessful() && response.body().predictions != null) {
                    for (Places.Prediction prediction : response.body().predictions) {
                        places.add(new Place(prediction.place_id, prediction.structured_formatting.main_text,
                                prediction.structured_formatting.secondary_text));
                    }
                }
                if (places.isEmpty()) {
                    getView().showError(CoreLib.getAppContext().getString(R.string.empty_data), InteractionException.EMPTY_RESULT);
                } else {
                    getView().hideProgress();
                    getView().showPlaces(places);
                }
            }

            @Override
            public void onFailure(Call<Places> call, Throwable t) {
                if (!call.isCanceled() && didViewAttached()) {
                    getView().showError(t.getMessage(), InteractionException.IO_ERROR);
                }
            }
        });
    }

    /**
     * Stops a running lookup and empties the list, for text too short to search.
     */
    void clear() {
        if (call != null) {
            call.cancel();
        }
        getView().hideProgress();
        getView().showPlaces(new ArrayList<>());
    }
}
