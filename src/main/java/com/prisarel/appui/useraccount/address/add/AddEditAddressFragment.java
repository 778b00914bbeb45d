/*
 * Screen for adding or editing a delivery address around a point picked earlier. onBindView reads
 * the picked location and the address parts from the arguments, pre-fills name, phone and pincode,
 * asks the presenter for a location context and starts loading the map. When the map is ready, a
 * custom marker carrying the address text is drawn on it. Submit, location-context and success
 * events come through the CoreLib dispatcher while the fragment is resumed. Submit builds an
 * AddEditAddressParams from the inputs and the stored fields and hands it to the presenter, and a
 * success event shows a closing dialog.
 */
package com.prisarel.appui.useraccount.address.add;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

public class AddEditAddressFragment extends MVPFragment<AddEditAddressView, AddEditAddressPresenter, AddEditAddressFragmentArguments, AddEditAddressNavigator> implements OnMapReadyCallback {
    /**
     * Latitude and longitude stay as strings from the arguments. They are parsed to doubles only
     * when the map and the marker are built, and they are sent as strings in the request.
     */
    private String strLatitude, strLongitude;
    /**
     * Full address text from the arguments; setMarkerWithAddress may overwrite it with a version
     * that holds a line break for the marker label.
     */
    String address;
    /**
     * locationContext stays null until a RESPONSE_LOCATION_CONTEXT event delivers it, and
     * addressId is set only when the arguments carry ADDRESS_ID.
     */
    private String city, state, pinCode, country, locationContext, addressId;
    /**
     * Assigned in onMapReady and null until the map has loaded.
     */
    GoogleMap googleMap;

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

    @Override
    protected void onBindView() {
        // The address fields stay null unless the arguments contain LATITUDE, while the map setup
        // below runs either way.
        if (null != getArguments()) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("LATITUDE")) {
                city = bundle.getString("locality");
                state = bundle.getString("administrative_area_level_1");
                country = bundle.getString("country");
                pinCode = bundle.getString("postal_code");
                strLatitude = bundle.getString("LATITUDE");
                strLongitude = bundle.getString("LONGITUDE");
                address = bundle.getString("COMPLETE_ADDRESS", bundle.getString("COMPLETE_ADDRESS"));
                getview().strAddress = address;
                int actionType = getComponentArgument().getType();
                // Type 31 selects the add labels for the button and the title; every other type
                // gets the edit labels.
                String strButton = (actionType == 31) ? CoreLib.getAppContext().getString(R.string.add_address) : CoreLib.getAppContext().getString(R.string.save_address);
                getview().ctaAddressButton.setText(strButton);
                String strTtitle = (actionType == 31) ? CoreLib.getAppContext().getString(R.string.txt_address) : CoreLib.getAppContext().getString(R.string.txt_edit_address);
                getview().title.setText(strTtitle);
                if (bundle.containsKey("ADDRESS_ID")) {
                    addressId = bundle.getString("ADDRESS_ID");
                }
                // The location context arrives later as a RESPONSE_LOCATION_CONTEXT event, so it
                // can still be null if the user submits first.
                presenter.fetchLocationContext(pinCode);
                getview().inputName.setText(UserManager.getInstance().getAccountData().getUserName());
                // The stored phone is shown without its '+91-' prefix, and the request later sends
                // the calling code '+91' as its own field.
                getview().inputPhone.setText((UserManager.getInstance().getAccountData().getPhone()).replace("+91-", ""));
                getview().inputPincode.setText(pinCode);
            }

        }
        // The layout must hold a SupportMapFragment with id map. onMapReady runs later, after the
        // arguments above have been read.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this::onMapReady);
        super.onBindView();
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        // googleMap must be assigned before setMarkerWithAddress runs, because that method adds
        // the marker through this field.
        googleMap = gMap;

        UiSettings uiSettings = gMap.getUiSettings(); //Get Setting Object
        uiSettings.setCompassEnabled(false); //false to disable
        // Parses the string coordinates read in onBindView, so they must be set and numeric by the
        // time the map is ready.
        LatLng addressLatLng = new LatLng(Double.valueOf(strLatitude), Double.valueOf(strLongitude));
        setMarkerWithAddress();

        //move map camera
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(addressLatLng.latitude, addressLatLng.longitude))
                .zoom(16f)
                .bearing(0)
                .tilt(45)
                .build();
        // Places the camera over the address at zoom 16, facing north with a 45 degree tilt,
        // without animation.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Draws the marker icon and the address text onto one 300 by 80 bitmap and adds it as a single
     * marker at the stored coordinates.
     */
    void setMarkerWithAddress() {
        Bitmap bitmap = Bitmap.createBitmap(300, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setTextSize(20);
        paint.setColor(CoreLib.getAppContext().getResources().getColor(R.color.map_text_color));
        // Without an icon, the anchor stays at the bottom-centre of the whole bitmap.
        float anchorU = 0.5f, anchorV = 1;
        // The icon is drawn only on API 21 and up, where VectorDrawable exists. For example, a 48
        // by 64 icon gives anchorU 24/300 = 0.08 and anchorV min(1, 64/80) = 0.8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Bitmap icon = getBitmap(R.drawable.ic_marker);
            canvas.drawBitmap(icon, 0, 0, paint);
            anchorU = icon.getWidth() / 2f / bitmap.getWidth();
            anchorV = Math.min(1f, (float) icon.getHeight() / bitmap.getHeight());}

        // An address over 30 characters gets one line break in the middle; for 41 characters it
        // goes in at index 20. The field itself is overwritten with the split text.
        if (address.length() > 30) {
            StringBuilder _sb = new StringBuilder(address);
            _sb.insert(_sb.length() / 2, "\n");
            address = _sb.toString();
        }
        // Text starts at x 50 with its first baseline at y 20, and each later line sits one font
        // spacing lower. Anything that runs past the 300 by 80 bitmap is clipped.
        float lineY = 20;
        for (String line : address.split("\n")) {
            canvas.drawText(line, 50, lineY, paint);
            lineY += paint.getFontSpacing();
        }
        // The anchor puts the bottom-centre of the icon on the coordinates, or the bottom-centre
        // of the bitmap when no icon is drawn.
        googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(strLatitude), Double.valueOf(strLongitude))).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(anchorU, anchorV));
    }

    /**
     * Turns a drawable resource into a bitmap. Bitmap resources are decoded directly, vector
     * resources are rasterised by the overload below, and any other drawable type throws
     * IllegalArgumentException.
     */
    private static Bitmap getBitmap(@DrawableRes int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(CoreLib.getAppContext(), drawableResId);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(CoreLib.getAppContext().getResources(), drawableResId);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    /**
     * Rasterises the vector at its intrinsic size by drawing it across a fresh ARGB_8888 bitmap of
     * that size.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // create a bitmap from the vector drawable
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are registered only between onResume and onPause, so events dispatched while
        // the fragment is paused are not handled here.
        CoreLib.getmDispatcher().addEventListener("CTA_SUBMIT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(AddEditAddressPresenter.RESPONSE_LOCATION_CONTEXT, this);
        CoreLib.getmDispatcher().addEventListener(AddEditAddressPresenter.ADDRESS_ADDED_EDITED_SUCCESS_API, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("CTA_SUBMIT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(AddEditAddressPresenter.RESPONSE_LOCATION_CONTEXT, this);
        CoreLib.getmDispatcher().removeEventListener(AddEditAddressPresenter.ADDRESS_ADDED_EDITED_SUCCESS_API, this);
    }

    @Override
    public void onEvent(@NonNull Event event) {
        switch (event.getType()) {
            case "CTA_SUBMIT_EVENT":
                // The first address line joins house number and street with a space and appends
                // the tower only when it is filled in. For example, '12' and 'Park Rd' give '12
                // Park Rd', or '12 Park Rd B' with tower 'B'. The landmark is sent as its own
                // field.
                String houseNo = getview().inputHouseNo.getText().toString();
                String street = getview().inputStreet.getText().toString();
                String landmark = getview().inputLandmark.getText().toString();
                String tower = getview().inputTower.getText().toString();
                String fullAddress = houseNo.concat(" ").concat(street);
                if (!tower.isEmpty()) fullAddress = fullAddress.concat(" ").concat(tower);
                //call api
                AddEditAddressParams addEditAddressParams = new AddEditAddressParams();
                addEditAddressParams.setName(getview().inputName.getText().toString());
                addEditAddressParams.setMobileNumber(getview().inputPhone.getText().toString());
                addEditAddressParams.setFirstLine(fullAddress);
                // City, state, country, pincode and coordinates are the values read from the
                // arguments in onBindView; the pincode input is not read back.
                addEditAddressParams.setCity(city);
                addEditAddressParams.setState(state);
                addEditAddressParams.setCountry(country);
                addEditAddressParams.setPincode(pinCode);
                addEditAddressParams.setLatitude(strLatitude);
                addEditAddressParams.setLongitude(strLongitude);
                addEditAddressParams.setMobileNumberCountryCallingCode("+91");
                addEditAddressParams.setLocationContext(locationContext);
                addEditAddressParams.setActionType(getComponentArgument().getType());
                addEditAddressParams.setLandmark(landmark);
                // Progress is shown before the request, and the presenter hides it when its call
                // completes or fails.
                getview().showProgress("");
                addEditAddressParams.setAddressId(addressId);
                // The account id comes from the account cached in UserManager.
                addEditAddressParams.setAccountId(UserManager.getInstance().getAccountData().getId());
                // 32 is the edit action, anything else adds a new address
                if (addEditAddressParams.getActionType() == 32) {
                    presenter.editAddress(addEditAddressParams);
                } else {
                    presenter.load(addEditAddressParams);
                }
                break;
            case AddEditAddressPresenter.RESPONSE_LOCATION_CONTEXT:
                // The cast expects this event type to arrive as a CoreEvent. A missing bundle or
                // key leaves the previous locationContext unchanged.
                Bundle locationContextBundle = ((CoreEvent) event).getmExtra();
                if (null != locationContextBundle && locationContextBundle.containsKey("location_context")) {
                    locationContext = locationContextBundle.getString("location_context");
                }
                break;
            case AddEditAddressPresenter.ADDRESS_ADDED_EDITED_SUCCESS_API:
                // The presenter dispatches this event from both the add path and the edit path.
                NowAnalytics.getInstance().logScreenView("Adsch_adscfl", null);
                //On success logic
                showDialog();
                break;
            default:
                // Other event types go to the base fragment.
                super.onEvent(event);
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog whose texts are chosen by action type: 31 gives the added
     * texts, any other type the edited texts. Both buttons leave the screen.
     */
    public void showDialog() {
        String alertTitle, alertMsg;
        if (getComponentArgument().getType() == 31) {
            alertTitle = CoreLib.getAppContext().getString(R.string.address_added_success);
            alertMsg = CoreLib.getAppContext().getString(R.string.thanks_for_adding_address);
        } else {
            alertTitle = CoreLib.getAppContext().getString(R.string.address_edited_success);
            alertMsg = CoreLib.getAppContext().getString(R.string.thanks_for_editing_address);
        }
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getActivity());
        builder.setMessage(alertMsg)
                .setTitle(alertTitle)
                .setCancelable(false);
        builder.setPositiveButton(R.string.caps_ok, (dialogInterface, i) -> {
            // OK closes the whole hosting activity.
            getAtomicActivity().finish();
        });
        builder.setNegativeButton(R.string.go_to_my_address, (dialogInterface, i) -> {
            FragmentManager fragmentManager = getFragmentManager();
            Objects.requireNonNull(fragmentManager);
            FragmentManager fm = fragmentManager;
            // Pops the back stack inclusively down to the third entry from the top, so at least
            // three entries must exist. With five entries, those at index 2, 3 and 4 are removed
            // and two remain.
            fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 3).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });
        builder.show();
    }
}
