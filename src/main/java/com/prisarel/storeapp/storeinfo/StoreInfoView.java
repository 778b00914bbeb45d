/*
 * Builds the store info screen from the account data held by AgentManager: store name, address,
 * codes, contact numbers, the first IVR number if present, and a map marker at the store location.
 * The add and remove buttons do not act directly; they fire ADD_PHONE_NUMBER and SHOW_PHONE_NUMBER
 * on the shared dispatcher for the fragment to handle. Contact support and privacy policy start
 * their own activities. The progress bar serves as the show/hide toggle the presenter uses during
 * removal, and a touch listener on a transparent image keeps the scroll view from taking drags
 * meant for the map.
 */
package com.prisarel.storeapp.storeinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.webview.WebViewArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfo;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.webview.WebViewActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.IToggleVisibility;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class StoreInfoView extends BaseView implements OnMapReadyCallback, IToggleVisibility {

    /**
     * Event type strings the fragment matches on; this view's add and remove buttons dispatch
     * ADD_PHONE_NUMBER and SHOW_PHONE_NUMBER.
     */
    public static final String REFRESH_PHONE_NUMBER_EVENT = "REFRESH_PHONE_NUMBER_EVENT";
    public static final String ADD_PHONE_NUMBER = "ADD_PHONE_NUMBER";
    public static final String SHOW_SERVER_ERROR = "SHOW_SERVER_ERROR";
    /**
     * Account data taken in createView and reassigned in updatePhoneNumberView.
     */
    private StoreInfo storeInfo;
    private AppCompatTextView phoneNumbersView;
    AppCompatButton removePhoneNumberButton;
    /**
     * Set in createView and read when the map becomes ready; null means no camera move and no
     * marker.
     */
    private LatLng storeLocation;
    private GoogleMap map;
    public static final String SHOW_PHONE_NUMBER = "SHOW_PHONE_NUMBER";

    private ProgressBar progressBar;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        AppCompatTextView storeAddress;
        AppCompatTextView storeName;
        AppCompatTextView storeSapId;
        AppCompatTextView storeId;

        AppCompatTextView ivrsNumber;
        AppCompatButton addPhoneNumberButton;
        LinearLayout ivrsLayout;

        storeName = (AppCompatTextView) view.findViewById(R.id.store_name_desc);
        storeAddress = (AppCompatTextView) view.findViewById(R.id.store_address_desc);
        storeSapId = (AppCompatTextView) view.findViewById(R.id.store_sap_id_desc);
        storeId = (AppCompatTextView) view.findViewById(R.id.store_id_desc);

        phoneNumbersView = (AppCompatTextView) view.findViewById(R.id.phone_numbers_desc);

        ivrsLayout = (LinearLayout) view.findViewById(R.id.ivrs_layout);
        ivrsNumber = (AppCompatTextView) view.findViewById(R.id.ivrs_number_desc);
        addPhoneNumberButton = (AppCompatButton) view.findViewById(R.id.add_another_number);
        removePhoneNumberButton = (AppCompatButton) view.findViewById(R.id.remove_number);
        addPhoneNumberButton.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);

        AppCompatTextView buttonContactSupport;
        buttonContactSupport = (AppCompatTextView) view.findViewById(R.id.button_contact_support);

        AppCompatTextView buttonPrivacyPolicy;
        buttonPrivacyPolicy = (AppCompatTextView) view.findViewById(R.id.button_privacy_policy);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The progress bar starts hidden; the presenter's removal request is what shows it.
        hide();

        // Account data and its store details are dereferenced without null checks, so a logged-in
        // account must be present when the view is created.
        storeInfo = AgentManager.getInstance().getAccountData();
        storeName.setText(storeInfo.getFcName());
        storeAddress.setText(storeInfo.getStoreDetails().getShortStoreAddress());
        storeSapId.setText(storeInfo.getStoreDetails().getSapCode());
        storeId.setText(storeInfo.getStoreDetails().getFcId());

        String phoneNumbersString = storeInfo.getStoreDetails().getContactNumbersAsString();
        phoneNumbersView.setText(storeInfo.getStoreDetails().getContactNumbersAsString());
        storeLocation = storeInfo.getStoreDetails().getLocation();

        // The remove button appears only when the joined contact number string is non-null and
        // non-empty, that is, when there is a number to remove.
        if (phoneNumbersString != null && !phoneNumbersString.isEmpty()){
            removePhoneNumberButton.setVisibility(View.VISIBLE);
        } else {
            removePhoneNumberButton.setVisibility(View.GONE);
        }
        addPhoneNumberButton.setOnClickListener(view -> {
            CoreEvent event = new CoreEvent(ADD_PHONE_NUMBER, null);
            CoreLib.getmDispatcher().dispatchEvent(event);
        });

        removePhoneNumberButton.setOnClickListener(view -> {
                CoreEvent event = new CoreEvent(SHOW_PHONE_NUMBER,null);
                CoreLib.getmDispatcher().dispatchEvent(event);
        });

        buttonContactSupport.setOnClickListener(v -> {
                Intent i = new Intent(v.getContext(), ContactUsActivity.class);
                // Contact support opens with null ContactUsArguments under the same
                // COMPONENT_ARGUMENTS key the fragment uses for the chip dialog.
                i.putExtra("COMPONENT_ARGUMENTS",  new ContactUsArguments(null));
                v.getContext().startActivity(i);
        });

        buttonPrivacyPolicy.setOnClickListener(v -> {
            String title =getResources().getString(R.string.privacy_policy);
            Intent i = new Intent(v.getContext(), WebViewActivity.class);
            WebViewArguments webViewArguments = new WebViewArguments(title,getResources().getString(R.string.privacy_policy_url));
            // The web view opens with its option menu off; the title and address both come from
            // string resources.
            webViewArguments.setOptionMenuDisable(true);
            i.putExtra(
                    "COMPONENT_ARGUMENTS",
                    webViewArguments);
            v.getContext().startActivity(i);

        });

        // get(0) is reached only when hasIVRPhone is true, and only that first IVR entry is shown.
        if (!storeInfo.getStoreDetails().hasIVRPhone()) {
            ivrsLayout.setVisibility(View.GONE);
        }

        else {
            ivrsNumber.setText(storeInfo.getStoreDetails().getIvrPhoneNumber().get(0).getFormattedNumber());
            ivrsLayout.setVisibility(View.VISIBLE);
        }

        setScrollForMap();
    }

    /**
     * Runs on REFRESH_PHONE_NUMBER_EVENT and after a successful removal, applying the same
     * remove-button visibility rule as createView.
     */
    public void updatePhoneNumberView() {
        String phoneNumbersString = storeInfo.getStoreDetails().getContactNumbersAsString();
        storeInfo = AgentManager.getInstance().getAccountData();
        phoneNumbersView.setText(phoneNumbersString);
        if (phoneNumbersString != null && !phoneNumbersString.isEmpty()){
            removePhoneNumberButton.setVisibility(View.VISIBLE);
        } else {
            removePhoneNumberButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_store_info;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // With either location permission granted, the my-location layer is turned off;
        // setMyLocationEnabled throws SecurityException without permission, hence the catch.
        if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                map.setMyLocationEnabled(false);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        if (storeLocation != null) {
            // Animates to the store at zoom level 15 and places a single marker on the same point.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(storeLocation, 15f);
            map.animateCamera(cameraUpdate);
            MarkerOptions marker = new MarkerOptions()
                    .position(storeLocation)
                    .zIndex(0.0f);
            map.addMarker(marker);
        }
    }

    private void setScrollForMap(){
        final ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        ImageView image = (ImageView) view.findViewById(R.id.transparent_image);

        // Down and move keep the scroll view from intercepting and return false so the touch
        // carries on to views beneath, such as the map; up re-enables interception.
        image.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow ScrollView to intercept touch events.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    // Disable touch on transparent view
                    return false;

                case MotionEvent.ACTION_UP:
                    // Allow ScrollView to intercept touch events.
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    // Returning true consumes the up event and any other action, so these stop at
                    // the image.
                    return true;

                case MotionEvent.ACTION_MOVE:
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;

                default:
                    return true;
            }

        });
    }

    @Override
    public void show() {
        // show and hide toggle only the progress bar; the rest of the layout stays visible.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        progressBar.setVisibility(View.GONE);
    }
}
