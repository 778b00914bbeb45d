/*
 * Shows one location-based filter tab, either delivery time or nearby stores, chosen by the
 * category's filter type. The pincode is taken from the parent FilterFragment's request, saved
 * preferences or a returned activity result. updateRequest writes it into that shared request, and
 * getUpdatedResponse shows the progress frame. The list appears when the parent calls
 * updateView(FilterCategory) with the same filter type, which copies the parent's stored response
 * into the category and binds the adapter. Toggling an item dispatches a FILTER_SELECTION_EVENT. A
 * CLEAR_ALL event, listened to only between onStart and onStop, resets the view.
 */
package com.prisarel.storeapp.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.PinCodeRequest;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.logging.AppLogger;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterOmniFragment extends Fragment implements EventListener {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Matched in onActivityResult to accept a returned pincode.
     */
    private final int REQUEST_CODE = 1002;
    /**
     * Current pincode; an empty string is treated the same as having no pincode when deciding
     * whether to show progress.
     */
    private String pincode;

    /**
     * Replaced by updateView(FilterCategory). Its filter type decides the delivery or store mode
     * everywhere in this class.
     */
    public FilterCategory filterCategory;

    private FilterFragment parentFragment;
    private RecyclerView mRecyclerView;
    private FilterDefaultAdapter mAdapter;
    private FrameLayout progressLayout;

    private LinearLayout storeDistanceLayout;
    private AppCompatSpinner storeDistanceSpinner;
    private List<String> storeDistanceArray;
    private RelativeLayout errorTextView;
    private SearchView pincodeText;
    private LinearLayout noDeliveryError;
    private ImageView noDeliveryOptionImage;

    /**
     * True once the shown list matches the current pincode and filter. It stops onResume from
     * refetching and allows the empty-result error to be shown.
     */
    private boolean isUpdatedResponse = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FilterOmniFragment() {
    }

    @SuppressWarnings("unused")
    public static FilterOmniFragment newInstance(FilterCategory filterCategory) {

        FilterOmniFragment fragment = new FilterOmniFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, filterCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filterCategory = getArguments().getParcelable(ARG_PARAM1);
        }
        try {
            // The parent is expected to be a FilterFragment. If the cast fails the error is logged
            // and parentFragment stays null.
            parentFragment = (FilterFragment) getParentFragment();
        } catch (Exception e) {
            AppLogger.error("FilterDefFrag", "Listener exception ");
        }

        // The pincode is read from the request that matches this tab's type. It is left null when
        // that request is absent.
        if (isDeliveryTime()) {
            if (parentFragment.stylesListRequest.getDeliveryOptionsRequest() != null) {
                this.pincode = parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode();
            }
        } else {
            if (parentFragment.stylesListRequest.getStoreRequest() != null) {
                this.pincode = parentFragment.stylesListRequest.getStoreRequest().getPincode();
            }
        }

        storeDistanceArray = Arrays.asList(getResources().getStringArray(R.array.store_distance_list));
        isUpdatedResponse = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.filter_omni_fragment, container, false);

        pincodeText = view.findViewById(R.id.pincode_edittext);
        mRecyclerView = view.findViewById(R.id.omni_recycler);
        storeDistanceLayout = view.findViewById(R.id.storesDistanceLayout);
        storeDistanceSpinner = view.findViewById(R.id.distanceSpinner);
        progressLayout = view.findViewById(R.id.progressFrame);
        errorTextView = view.findViewById(R.id.omni_error);
        TextView textView = view.findViewById(R.id.emoji);
        textView.setText("\uD83D\uDE1E");
        noDeliveryError = view.findViewById(R.id.no_delivery_option_container);
        noDeliveryOptionImage = view.findViewById(R.id.no_delivery_option_image);

        view.findViewById(R.id.pincode_view_mask).setOnClickListener(view1 -> onPincodeViewClick());
        changeSearchViewTextColor(pincodeText);
        ImageRepositoryUtil.loadImage(getContext(), R.drawable.no_deliver_options, noDeliveryOptionImage, getClass().getSimpleName(), false);
        return view;
    }

    private void changeSearchViewTextColor(View view) {
    }

    private void onPincodeViewClick() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String pincodeFromUser = data.getStringExtra("PIN_CODE");
            if (pincodeFromUser != null && getActivity() != null) {
                CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", pincodeFromUser);
                // The response is still valid only if the returned pincode equals the previous
                // one. Any other value, or no previous pincode, forces onResume to refetch.
                isUpdatedResponse = this.pincode != null && this.pincode.equals(pincodeFromUser);
                this.pincode = pincodeFromUser;
                updateRequest();
            }
        }
    }

    /**
     * Writes the pincode into the parent's shared request and does nothing when there is no
     * pincode. Delivery mode sends only the pincode. Store mode adds a radius in km taken from the
     * spinner.
     */
    private void updateRequest() {
        if (this.pincode == null) {
            return;
        }
        if (isDeliveryTime()) {
            parentFragment.stylesListRequest.setDeliveryOptionsRequest(new PinCodeRequest(pincode));
        } else {
            if (storeDistanceSpinner != null && storeDistanceSpinner.getSelectedItemPosition() >= 0) {
                parentFragment.stylesListRequest.setStoreRequest(new PinCodeRequest(pincode, getRadiusFromSpinnerString(storeDistanceArray.get(storeDistanceSpinner.getSelectedItemPosition())), "km"));
            } else {
                // With no spinner selection, the store request is replaced only when it is missing
                // or holds another pincode, using a 10 km radius. A matching request keeps its
                // existing radius.
                if(parentFragment.stylesListRequest.getStoreRequest() == null || !parentFragment.stylesListRequest.getStoreRequest().getPincode().equals(pincode)) {
                    parentFragment.stylesListRequest.setStoreRequest(new PinCodeRequest(pincode, 10, "km"));
                }
            }
        }
    }

    /**
     * Takes the number before the first space: "5 kms" splits into ["5", "kms"] and gives 5. Null
     * or a single word gives 10. A first word that is not a number throws NumberFormatException.
     */
    private int getRadiusFromSpinnerString(String value) {
        if (value == null)
            return 10;
        String[] valueSplit = value.split(" ");
        if (valueSplit.length < 2) return 10;
        return Integer.parseInt(valueSplit[0]);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A saved pincode is used only when none was found in onCreate or set by an activity
        // result.
        if (CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null) != null && this.pincode == null)
            this.pincode = CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");

        updateStoreDistanceLayout();
        updateRequest();
        // Registered here and removed in onStop, so CLEAR_ALL is handled only while the fragment
        // is started.
        CoreLib.getmDispatcher().addEventListener("CLEAR_ALL", this);
    }

    @Override
    public void onStop() {
        CoreLib.getmDispatcher().removeEventListener("CLEAR_ALL", this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        pincodeText.setQuery(this.pincode, false);
        // Refetches on resume unless the pincode is empty or the current response is already up
        // to date.
        if (!isUpdatedResponse && this.pincode != null && !this.pincode.isEmpty()) {
            getUpdatedResponse();
        }
    }

    private void noResult(boolean visibility) {
        if (visibility) {
            if (isDeliveryTime()) {
                noDeliveryError.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.GONE);
            } else {
                errorTextView.setVisibility(View.VISIBLE);
                noDeliveryError.setVisibility(View.GONE);
            }
        } else {
            errorTextView.setVisibility(View.GONE);
            noDeliveryError.setVisibility(View.GONE);
        }
    }

    /**
     * Does not load data itself. With a pincode it hides the errors and shows the progress frame
     * until updateView(FilterCategory) hides it. Without one it removes the adapter, so the list
     * is empty.
     */
    private void getUpdatedResponse() {
        if (this.pincode != null && !this.pincode.isEmpty()) {
            noResult(false);
            showProgress(true);
        } else {
            noResult(false);
            if (mAdapter != null) {
                mRecyclerView.setAdapter(null);
                mAdapter = null;
            }
        }
    }

    private boolean isDeliveryTime() {
        return filterCategory.getFilterType().equals("delivery_time");
    }

    private void updateView() {
        pincodeText.setQuery(this.pincode, false);
        // The adapter is rebuilt when none exists or its filter type differs from the current
        // category's. Otherwise only its data is swapped.
        if (mAdapter == null || !mAdapter.getFilterType().equals(filterCategory.getFilterType())) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new FilterDefaultAdapter(getActivity(), this.filterCategory, "", view -> {
                // The view's tag is the item value, which locates the FilterItem. An unknown value
                // gives -1 and the click is ignored.
                int pos = filterCategory.getPositionForValue((String) view.getTag());
                if (pos == -1) return;
                FilterItem filterItem = (FilterItem) filterCategory.getList().get(pos);
                boolean isSelected;

                isSelected = !filterItem.isSelected();
                ((CheckBox) view).setChecked(isSelected);
                // The event is sent with the new state before the item's own flag changes, so at
                // dispatch time the item still holds its old flag.
                updateFilterRequest(filterCategory, filterItem, isSelected);

                filterItem.setSelected(isSelected);
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateDataSource(this.filterCategory, "");
        }
        // The no-result message appears only for an empty list after a response for a non-empty
        // pincode. Before that response the errors stay hidden.
        if ((this.filterCategory == null || this.filterCategory.getList().size() == 0) && this.pincode != null && !this.pincode.isEmpty() && isUpdatedResponse) {
            noResult(true);
        } else {
            noResult(false);
        }
    }

    /**
     * Copies the parent's stored response for the current mode into the category's list. It
     * returns early, leaving the list unchanged, when there is no parent, response or data.
     */
    private void makeCategoryModel() {
        if (parentFragment == null) return;

        if (isDeliveryTime()) {
            if (parentFragment.deliveryOptionsResponse == null || parentFragment.deliveryOptionsResponse.data == null)
                return;
            filterCategory.setList(new ArrayList<>(parentFragment.deliveryOptionsResponse.data));
        } else {
            if (parentFragment.nearbyStoreResponse == null || parentFragment.nearbyStoreResponse.data == null)
                return;
            filterCategory.setList(new ArrayList<>(parentFragment.nearbyStoreResponse.data));
        }
    }

    public void updateView(FilterCategory filterCategory) {
        // A category of the same type is treated as the response for the current query: the list
        // is filled and shown, and progress is hidden.
        if (this.filterCategory.getFilterType().equals(filterCategory.getFilterType())) { // same filter type: refresh the current list
            this.filterCategory = filterCategory;
            makeCategoryModel();
            isUpdatedResponse = true;
            showProgress(false);
            updateView();
        } else {
            // A different type is a tab switch. The pincode is reloaded from the matching request,
            // or from preferences, and a new load is started.
            isUpdatedResponse = false;
            this.filterCategory = filterCategory;
            if (isDeliveryTime()) {
                if (parentFragment.stylesListRequest.getDeliveryOptionsRequest() != null && parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode() != null) {
                    this.pincode = parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode();
                } else {
                    this.pincode = CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
                }
            } else {
                if (parentFragment.stylesListRequest.getStoreRequest() != null && parentFragment.stylesListRequest.getStoreRequest().getPincode() != null) {
                    this.pincode = parentFragment.stylesListRequest.getStoreRequest().getPincode();
                } else {
                    this.pincode = CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
                }
            }
            updateStoreDistanceLayout();
            updateRequest();
            getUpdatedResponse();
        }
    }

    private void updateStoreDistanceLayout() {
        if (isDeliveryTime()) {
            storeDistanceLayout.setVisibility(View.GONE);
            pincodeText.setQueryHint("Enter Delivery Pincode");
        } else {
            pincodeText.setQueryHint("Enter Your Pincode");
            storeDistanceLayout.setVisibility(View.VISIBLE);
            StoreDistanceAdapter spinner_adapter = new StoreDistanceAdapter(getContext(), storeDistanceArray);
            storeDistanceSpinner.setAdapter(spinner_adapter);
            // The listener is detached while the adapter and selection are reset and attached
            // again afterwards, so the old listener does not react to this setup.
            storeDistanceSpinner.setOnItemSelectedListener(null);
            if (parentFragment.stylesListRequest.getStoreRequest() != null) {
                int radius = parentFragment.stylesListRequest.getStoreRequest().getRadius();
                // Rebuilds the list label from the stored radius: 1 gives "1 km", 5 gives "5 kms".
                // indexOf returns -1 when no entry has that exact text.
                String stringValue = radius == 1 ? radius + " km" : radius + " kms";
                storeDistanceSpinner.setSelection(storeDistanceArray.indexOf(stringValue));
            } else {
                // With no store request, the fourth entry of the distance list is selected by
                // default.
                storeDistanceSpinner.setSelection(3);
            }
            storeDistanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A new distance makes the current response out of date, so the request is
                    // rewritten and progress is shown.
                    isUpdatedResponse = false;
                    updateRequest();
                    getUpdatedResponse();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        pincodeText.setQuery(this.pincode, false);
    }

    /**
     * The list and the progress frame are never visible at the same time.
     */
    private void showProgress(boolean on) {
        if (on) {
            mRecyclerView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parent reference is dropped once the fragment is destroyed.
        parentFragment = null;
    }

    @Override
    public void onEvent(Event event) {
        String type = event.getType();
        switch (type) {
            case "CLEAR_ALL":
                // Clearing all filters reuses the reset path: progress shows when there is a
                // pincode, and the list is removed when there is none.
                getUpdatedResponse();
                break;
        }
    }

    /**
     * The category, the item and its new state are wrapped in a FilterUpdateEvent under the key
     * "DATA" and sent through the shared dispatcher.
     */
    private void updateFilterRequest(FilterCategory filterCategory, FilterItem filterItem, boolean isSelected) {
        Bundle bundle = new Bundle();
        FilterUpdateEvent data = new FilterUpdateEvent(filterCategory, filterItem, isSelected);
        bundle.putParcelable("DATA", data);
        CoreEvent event = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    public class StoreDistanceAdapter extends ArrayAdapter<String> {
        /**
         * Holds the same list that was passed to the super constructor, so counts and items come
         * from that list.
         */
        private List<String> list = new ArrayList<>();

        public StoreDistanceAdapter(Context context, List<String> list) {
            super(context, R.layout.adapter_style_filter_distance_spinner_dropdown, list);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Dropdown rows reuse convertView. The root of the dropdown layout must be a
                // TextView for this cast to work.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_style_filter_distance_spinner_dropdown, parent, false);
            }
            ((TextView) convertView).setText(getItem(position));
            return convertView;
        }

        private View getCustomView(int position, View convertView, ViewGroup parent) {
            // The closed spinner view is inflated fresh on every call and convertView is not used.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_style_filter_distance_spinner, parent, false);
            TextView textView = view.findViewById(R.id.text1);
            textView.setText(list.get(position));
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }
    }
}
