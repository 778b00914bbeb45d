package com.prisarel.appui.useraccount.address.searchlocation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.useraccount.address.UserAddressNavigator;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.Place;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.adapter.PlaceSuggestionAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.ArrayList;

/**
 * Hyperlocal address search: the pincode, a place search field whose suggestions fill the list,
 * and a way to go straight to the map. The chosen place, or the map alone, goes out as
 * SEE_LOCATION_ON_MAP_EVENT.
 */
public class SearchAddressView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    public static final String SEE_LOCATION_ON_MAP_EVENT = "SEE_LOCATION_ON_MAP_EVENT";

    @BindView(R.id.content_main)
    RelativeLayout contentView;
    @BindView(R.id.search_pincode_edittext)
    AppCompatEditText searchPinCode;
    @BindView(R.id.pincode_error)
    AppCompatTextView pinCodeErrorMessage;
    @BindView(R.id.search_location_edittext)
    AppCompatEditText autoCompleteEditText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_header)
    AppCompatTextView titleView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_address;
    }

    /**
     * The suggestions list is the content that progress and errors hide and show.
     */
    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(getView().findViewById(R.id.empty_view));
    }

    /**
     * Lists the suggestions; tapping one shows that place on the map, once the pincode is valid.
     */
    void showPlaces(ArrayList<Place> places) {
        recyclerView.setAdapter(new PlaceSuggestionAdapter(places, (place, position) -> {
            String pinCode = getValidPinCode();
            if (pinCode != null) {
                showOnMap(place.getPlaceId(), place.getName(), place.getDescription(), pinCode);
            }
        }));
    }

    /**
     * A pincode has six digits; otherwise the error under the field shows and this returns null.
     */
    String getValidPinCode() {
        String pinCode = searchPinCode.getText() == null ? "" : searchPinCode.getText().toString().trim();
        boolean valid = pinCode.matches("\\d{6}");
        pinCodeErrorMessage.setVisibility(valid ? View.GONE : View.VISIBLE);
        return valid ? pinCode : null;
    }

    /**
     * Sends the place, or only the pincode when placeId is null, to the confirm-location map. An
     * address being edited keeps its id.
     */
    void showOnMap(String placeId, String placeName, String placeDetails, String pinCode) {
        dismissKeyBoard();
        Bundle bundle = new Bundle();
        bundle.putString("placeId", placeId);
        bundle.putString("placeName", placeName);
        bundle.putString("placeDetails", placeDetails);
        bundle.putString("pincode", pinCode);
        if (!UserAddressNavigator.addressId.isEmpty()) {
            bundle.putString("ADDRESS_ID", UserAddressNavigator.addressId);
        }
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(SEE_LOCATION_ON_MAP_EVENT, bundle));
    }

    @OnClick(R.id.next_cta)
    void onGoToLocationOnMap() {
        String pinCode = getValidPinCode();
        if (pinCode != null) {
            showOnMap(null, null, null, pinCode);
        }
    }

    @OnClick(R.id.close_button)
    void onCloseClick() {
        dismissKeyBoard();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    protected void dismissKeyBoard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
