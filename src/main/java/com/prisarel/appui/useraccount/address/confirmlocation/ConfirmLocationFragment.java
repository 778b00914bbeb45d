/*
 * Shows a map on which the user picks a location, turns the map centre into a postal address and
 * passes that address with its coordinates on to the add-address step. When the arguments carry a
 * place id, onBindView stores it and onMapReady fetches that place's details over HTTP, fills
 * city, state and country and moves the camera there; otherwise the bottom panel starts hidden.
 * Every camera change restarts a two-second timer on a main-thread Handler, and when the timer
 * fires the map centre is reverse-geocoded on a background thread and the result is posted back to
 * update the view and the shared address fields. View events arrive through the CoreLib dispatcher
 * while the fragment is resumed: confirm packs the fields into a Bundle and dispatches
 * GO_TO_ADD_ADDRESS_EVENT, and locate-me either centres the map on the last known device location
 * or asks for location permissions.
 */
package com.prisarel.appui.useraccount.address.confirmlocation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.useraccount.address.ApiClient;
import com.prisarel.appui.useraccount.address.searchlocation.SearchAddressPresenter;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model.PlaceDetail;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model.SendMapAcknowledgeRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.client.RequestLogger;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as map callback and dispatcher listener at once; the ConfirmLocationView reached through
 * getview() supplies the widgets that these callbacks update.
 */
public class ConfirmLocationFragment extends MVFragment<ConfirmLocationView, BaseComponentArguments, Navigator> implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, EventListener {

    /**
     * Set only in onMapReady; fetchLatLong's response, showMarkerAtLocation and the permission
     * callback move or configure it, so they rely on the map having become ready first.
     */
    GoogleMap googleMap;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION = 1;
    /**
     * Filled from the "placeId" argument in onBindView; a non-empty value makes onMapReady look up
     * that place's coordinates.
     */
    String placeId = "";
    /**
     * Passed through unchanged as ADDRESS_ID in the confirm bundle; stays empty when the argument
     * is absent.
     */
    String addressId = "";
    /**
     * Created on the main looper by the first camera change; it both delays the address lookup and
     * carries geocoder results back to the UI thread.
     */
    Handler handler;
    /**
     * The pending address lookup, kept so the next camera change can cancel it.
     */
    Runnable runnable;
    private String completeAddress = "";
    /**
     * city, state and country are written both by the place-details response and by reverse
     * geocoding, whichever finished last, and are read when the confirm event builds its bundle.
     */
    private String city = "";
    private String state = "";
    private String country = "";
    /**
     * Set only from the "pincode" argument; neither lookup changes it.
     */
    private String pinCode = "";
    /**
     * Coordinates as strings for the confirm bundle; empty until a place lookup succeeds or a
     * delayed camera lookup fires.
     */
    private String strLatitude = "";
    private String strLongitude = "";


    /**
     * Keeps the map, hides the compass, turns on the my-location layer when either location
     * permission is held, and starts the place lookup if a place id was passed; it then installs
     * the camera listener that drives the address panel.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setCompassEnabled(false);
        if (ActivityCompat.checkSelfPermission(CoreLib.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(CoreLib.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }
        if (placeId != null && !placeId.isEmpty()) {
            fetchLatLong(placeId);
        }
        // Fires on every camera change, including the moves made by fetchLatLong and
        // showMarkerAtLocation, so those also end in a reverse-geocode of the new centre.
        this.googleMap.setOnCameraChangeListener(cameraPosition -> {

            Log.i("centerLat", String.valueOf(cameraPosition.target.latitude));
            Log.i("centerLong", String.valueOf(cameraPosition.target.longitude));
            LatLng target = googleMap.getCameraPosition().target;
            // Hides the info panel while the map is moving; it reappears only when a geocode
            // returns an address line.
            getview().infoLayout.setVisibility(View.GONE);
            // Debounce: resolve the address only after the camera has settled
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            } else {
                // Drops the lookup queued by the previous change, so only the last position is
                // resolved. Example: changes at 0 ms, 500 ms and 1200 ms leave a single lookup,
                // which runs at 3200 ms.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            // Uses the centre captured when this change fired, not the centre at the time the
            // timer runs.
            runnable = () -> {
                strLatitude = String.valueOf(target.latitude);
                strLongitude = String.valueOf(target.longitude);
                getCompleteAddressString(target.latitude, target.longitude);
            };
            handler.postDelayed(runnable, 2000);
        });

        googleMap.setOnMapLoadedCallback(() -> {
            Log.e("DBG_TAG", googleMap.getCameraPosition().target.toString());
            Log.e("DBG_TAG lat", String.valueOf(googleMap.getCameraPosition().target.latitude));
            Log.e("DBG_TAG lng", String.valueOf(googleMap.getCameraPosition().target.longitude));
        });

        if (ActivityCompat.checkSelfPermission(CoreLib.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CoreLib.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
    }

    /**
     * Reverse-geocodes one coordinate pair off the main thread, because Geocoder.getFromLocation
     * blocks, and posts the result to handler so views are touched only on the UI thread. handler
     * is already set here, since this runs from a runnable posted on it. A geocoder exception ends
     * the lookup with the panel and fields unchanged.
     */
    private void getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(CoreLib.getAppContext(), Locale.getDefault());
        new Thread(() -> {
            List<Address> addresses;
            try {
                // Asks for at most one match.
                addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            handler.post(() -> {
                try {
                    // Needs a first result that has a first address line; otherwise the bottom
                    // panel is hidden and city, state and country keep their earlier values.
                    if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null) {
                        Address returnedAddress = addresses.get(0);
                        String strReturnedAddress = returnedAddress.getAddressLine(0);
                        getview().bottomLayout.setVisibility(View.VISIBLE);
                        getview().placeName.setText(returnedAddress.getFeatureName());
                        getview().addressDetails.setText(strReturnedAddress);
                        getview().infoLayout.setVisibility(View.VISIBLE);
                        // Address getters may return null, and such a null is stored and later put
                        // into the confirm bundle as is.
                        city = returnedAddress.getLocality();
                        state = returnedAddress.getAdminArea();
                        country = returnedAddress.getCountryName();

                    } else {
                        getview().bottomLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }).start();
    }

    /**
     * Returning false leaves the map's default marker-click behaviour in place.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        return false;
    }

    /**
     * Centres the map on the device's last known location. It returns at once only when none of
     * the three listed permissions is held; with the GPS provider off it shows a dialog that can
     * open the location settings instead.
     */
    void locateMe() {
        LocationManager locationManager = (LocationManager) getAtomicActivity().getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(getAtomicActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getAtomicActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getAtomicActivity(), Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Only the GPS provider is checked, so network location being on does not avoid the
            // dialog.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                AlertDialog.Builder alert_box = SkuListUtils.getAlertBuilder(getActivity());
                alert_box.setMessage(R.string.gps_network_not_enabled).setCancelable(false)
                        .setPositiveButton(R.string.open_location_settings, (dialog, id) -> {
                            Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            getAtomicActivity().startActivity(myIntent);
                        }).setNegativeButton(R.string.cancel, null);
                alert_box.show();
            } else {
                fusedLocationProviderClient.getLastLocation();
                fusedLocationProviderClient.getLastLocation()
                        .addOnCompleteListener(task -> {
                            // A failed task and a success with no cached fix both end in the same
                            // toast, and the camera stays where it is.
                            Location result = task.isSuccessful() ? task.getResult() : null;
                            if (result == null) {
                                Toast.makeText(CoreLib.getAppContext(), getString(R.string.fetching_location), Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                showMarkerAtLocation(result);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the map callback, creates the location client and reads the navigation arguments
     * into the fields and the two text views.
     */
    @Override
    protected void onBindView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(CoreLib.getAppContext());
        mapFragment.getMapAsync(this::onMapReady);
        // Arguments count only when they contain placeId; pincode, placeName and placeDetails are
        // then read as well and may be null. Without placeId the bottom panel stays hidden until a
        // reverse-geocode succeeds.
        if (getArguments() != null && getArguments().containsKey("placeId")) {
            placeId = getArguments().getString("placeId");
            pinCode = getArguments().getString("pincode");
            String placeName = getArguments().getString("placeName");
            String placeDetails = getArguments().getString("placeDetails");
            getview().placeName.setText(placeName);
            getview().addressDetails.setText(placeDetails);
            // ADDRESS_ID is optional; when absent addressId stays empty.
            if (getArguments().containsKey("ADDRESS_ID")) {
                addressId = getArguments().getString("ADDRESS_ID");
            }
        } else {
            getview().bottomLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void onUnbindView() {

    }

    /**
     * Listens for the two view events only while resumed; onPause removes both, so clicks while
     * paused are not handled here.
     */
    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(ConfirmLocationView.CTA_GO_TO_ADD_ADDRESS_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(ConfirmLocationView.LOCATE_ME_EVENT, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(ConfirmLocationView.CTA_GO_TO_ADD_ADDRESS_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(ConfirmLocationView.LOCATE_ME_EVENT, this);
    }

    /**
     * Handles the confirm and locate-me events and hands any other type to the superclass.
     */
    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case ConfirmLocationView.CTA_GO_TO_ADD_ADDRESS_EVENT:
                // COMPLETE_ADDRESS comes from the text on screen, which is either the placeDetails
                // argument or the last geocoded address line; the other values are the fields as
                // they stand at this moment.
                Bundle bundle = new Bundle();
                bundle.putString("COMPLETE_ADDRESS", getview().addressDetails.getText().toString());
                bundle.putString("locality", city);
                bundle.putString("administrative_area_level_1", state);
                bundle.putString("country", country);
                bundle.putString("postal_code", pinCode);
                bundle.putString("LATITUDE", strLatitude);
                bundle.putString("LONGITUDE", strLongitude);
                bundle.putString("ADDRESS_ID", addressId);
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(ConfirmLocationView.GO_TO_ADD_ADDRESS_EVENT, bundle));
                break;
            case ConfirmLocationView.LOCATE_ME_EVENT:
                // Locating directly needs both permissions; otherwise both are requested, and the
                // permission result handler only enables the my-location layer rather than calling
                // locateMe.
                if (hasLocationPermission()) {
                    locateMe();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            LOCATION_PERMISSION);
                }
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    /**
     * Acts only on LOCATION_PERMISSION. grantResults[0] is the coarse permission, in the order
     * requested, yet the my-location layer is enabled only when both permissions are granted; a
     * denial or an empty result, as when the request is interrupted, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(CoreLib.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(CoreLib.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
            } else {
                Toast.makeText(getActivity(), CoreLib.getAppContext().getResources().getString(R.string.location_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requires both fine and coarse permission, whereas onMapReady accepts either one.
     */
    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(getAtomicActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getAtomicActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Moves the camera to the location; no marker is added. A null location, or one whose latitude
     * or longitude is exactly 0, leaves the camera unchanged. Example: a fix at 0.0, 32.5 is
     * ignored.
     */
    void showMarkerAtLocation(Location location) {
        double latitude = 0;
        double longitude = 0;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        if (latitude != 0 && longitude != 0) {
            CameraPosition cameraPosition;
            cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .zoom(16)
                    .bearing(0)
                    .tilt(45)
                    .build();
            // Jumps to zoom 16 with a 45-degree tilt, then animates to zoom 15; the resulting
            // camera change also schedules the delayed address lookup.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        }

    }

    @Override
    public Class getViewClass() {
        return ConfirmLocationView.class;
    }

    /**
     * Fetches one place's details and centres the map on it. The URL is the details endpoint with
     * the API key, the URL-encoded place id and the stored MAP_SESSION_TOKEN appended in that
     * order. Every response or failure is reported through mapReport: 1 for a successful HTTP
     * status, 0 otherwise.
     */
    public void fetchLatLong(String placeId) {
        String finalURL;
        StringBuilder autocompleteUrl = buildApiUrl(ApiClient.PLACES_API_BASE + ApiClient.TYPE_DETAIL + ApiClient.OUT_JSON);
        try {
            finalURL = autocompleteUrl.append(ApiClient.PARAM_PLACE_ID + URLEncoder.encode(placeId, "utf8"))
                    .append(ApiClient.PARAM_SESSION + CoreLib.getAppPreferences().getString("MAP_SESSION_TOKEN", null))
                    .toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        ApiClient.getInstance().getPlaceDetails(finalURL)
                .enqueue(new Callback<PlaceDetail>() {
                    @Override
                    public void onResponse(Call<PlaceDetail> call, Response<PlaceDetail> response) {
                        System.out.println("DBG_fetch_map_place_details onResponse");
                        // A 2xx status is reported as success before the body is inspected, so a
                        // response with no result still counts as 1.
                        if (response.isSuccessful()) {
                            mapReport(1);
                            System.out.println("DBG_fetch_map_suggestions onResponse success");
                            if (response.body().result != null) {
                                // Only the first type of each component is examined, and only
                                // locality, administrative_area_level_1 and country are kept, with
                                // later matches overwriting earlier ones; pinCode keeps its
                                // argument value.
                                for (PlaceDetail.AddressComponent addressComponent : response.body().result.address_components) {
                                    if (addressComponent.types != null && addressComponent.types.size() > 0) {
                                        switch (addressComponent.types.get(0)) {
                                            case "locality" -> city = addressComponent.long_name;
                                            case "administrative_area_level_1" ->
                                                    state = addressComponent.long_name;
                                            case "country" -> country = addressComponent.long_name;
                                        }
                                    }
                                }
                                // The place's coordinates become the confirmed coordinates at
                                // once, before any camera-driven lookup.
                                double latitude = response.body().result.geometry.location.lat;
                                strLatitude = String.valueOf(latitude);
                                double longitude = response.body().result.geometry.location.lng;
                                strLongitude = String.valueOf(longitude);
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(new LatLng(latitude, longitude))
                                        .zoom(16)
                                        .bearing(0)
                                        .tilt(45)
                                        .build();
                                // The camera change this causes will, two seconds later, overwrite
                                // the coordinates and address fields from reverse geocoding of the
                                // new centre.
                                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));

                            }
                        } else {
                            mapReport(0);
                            System.out.println("DBG_fetch_map_place_details onResponse failure");
                        }
                    }

                    @Override
                    public void onFailure(Call<PlaceDetail> call, Throwable t) {
                        mapReport(0);
                        System.out.println("DBG_fetch_map_place_details onFailure");
                    }
                });
    }

    /**
     * Sends the outcome of a place-details call, tagged "GooglePlaceDetail", with the current
     * session token, then clears the token from preferences whether the report succeeds or fails,
     * so a later details request reads no token unless one is stored again.
     */
    public void mapReport(int successRatting) {
        ApiClient.getInstance()
                .sendMapAcknowledge(new SendMapAcknowledgeRequest(CoreLib.getAppPreferences().getString("MAP_SESSION_TOKEN", null),
                        "GooglePlaceDetail",
                        successRatting))
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        System.out.println("DBG_Google Map report API onResponse");
                        CoreLib.getAppPreferences().put("MAP_SESSION_TOKEN", null);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        CoreLib.getAppPreferences().put("MAP_SESSION_TOKEN", null);
                        System.out.println("DBG_Google Map report API onFailure");

                    }
                });
    }

    /**
     * Logs an OkHttp request through RequestLogger; an IOException is rethrown unchecked.
     */
    void logRequest(Request request) {
        try {
            new RequestLogger("RequestLogger").log(request);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a builder that already holds the API key as the first query parameter; callers
     * append the remaining parameters.
     */
    private StringBuilder buildApiUrl(String apiBase) {
        return new StringBuilder(apiBase)
                .append("?key=" + SearchAddressPresenter.mapApiKey);
    }
}
