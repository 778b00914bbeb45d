/*
 * Drives the store-pickup screen: a Google map with one marker per store above a bottom sheet
 * listing the same stores in a RecyclerView. drawMarkers fills the markers array in list order, so
 * a marker's index is also its adapter position, which lets a marker click move the camera and
 * scroll the list together. Camera framing waits for the map to finish loading: animateCamera
 * drops updates until mapLoaded is set, and the load callback then frames the saved bounds. Peek
 * and map heights both come from the header dimension plus the first row's measured height, and
 * chip and close taps go out as CoreEvents to the shared dispatcher.
 */
package com.prisarel.appui.storepickup;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.belowandroidl.BaseStorePickupView;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.logging.AppLogger;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public class StorePickupView extends BaseStorePickupView implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    public static final String SEARCH_CLICK_EVENT = "SEARCH_CLICK_EVENT";
    public static final String BRAND_SEARCH_CLICK_EVENT = "BRAND_SEARCH_CLICK_EVENT";
    public static final String MAP_READY_EVENT = "MAP_READY_EVENT";

    @BindView(2978)
    public TextView searchInput;
    @BindView(2451)
    public AppCompatTextView brandSearchInput;
    @BindView(2754) // bottom view card
    public RelativeLayout cardView;
    @BindView(R.id.shop_a_store_chip_container)
    protected LinearLayout chipContainer;
    @BindView(R.id.content_main)
    protected RelativeLayout mapContainer;
    @BindView(R.id.tool_bar_back_button)
    public ImageView backButton;
    public GoogleMap map;
    public LatLngBounds bounds;
    /**
     * Parallel to the list last passed to drawMarkers; null before that and after onDestroyView.
     */
    private Marker[] markers;
    /**
     * Set only in the map-loaded callback; until then animateCamera skips updates.
     */
    public boolean mapLoaded = false;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Rising counter that lets the most recently focused marker draw above the rest; drawMarkers
     * resets it to 0, the level every new marker gets.
     */
    private int zIndex = 0;


    @OnClick(R.id.store_count)
    void onCountClick() {
        // Toggles the sheet: expanded goes to collapsed, and any other state goes to expanded.
        if(bottomSheetBehavior.getState() == bottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackClick(){
        CoreEvent event = new CoreEvent("CLOSE_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @OnClick(R.id.search_input)
    void onSearchClick() {
        CoreEvent event = new CoreEvent(StorePickupView.SEARCH_CLICK_EVENT, null);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @OnClick(R.id.brand_search_input)
    void onBrandSearchClick() {
        CoreEvent event = new CoreEvent(StorePickupView.BRAND_SEARCH_CLICK_EVENT, null);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected int getLayout() {
        return R.layout.shop_a_store_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup root) {
        super.createView(inflater, root);

        // BottomSheetBehavior.from throws IllegalArgumentException unless cardView is a
        // CoordinatorLayout child with a bottom-sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(cardView);
        chipContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Re-evaluates chip orientation only when the container's left edge moved, not on
                // every layout pass.
                if(oldLeft != left) updateChips();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once a list scroll settles or stops, the sheet is expanded.
                if(newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // The location layer is switched off when either location permission is granted; a
        // SecurityException from the call is printed and ignored.
        if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                map.setMyLocationEnabled(false);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }


        map.setOnMarkerClickListener(this);
        // Top and bottom padding of padding_32 inset the map's controls and camera framing from
        // the edges.
        map.setPadding(0 , (int) view.getResources().getDimension(R.dimen.padding_32) ,0 ,(int) view.getResources().getDimension(R.dimen.padding_32));
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Markers may already be drawn before load finishes; reapplying the saved bounds
                // here frames them now that animateCamera is allowed.
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(MAP_READY_EVENT, new Bundle()));
                mapLoaded = true;
                AppLogger.debug("StorePickup", "Map load completed");

                if(bounds != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds , (int) view.getResources().getDimension(R.dimen.padding_32));
                    animateCamera(cameraUpdate);
                }
            }
        });
    }

    public void moveToMarker(int markerPosition, LatLng position) {
        // Jumps without animation to zoom 15 on the store, then lifts its marker; the first focus
        // gives z-index 1, above the 0 of all others. markerPosition must index the current
        // markers array.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 15);
        map.moveCamera(cameraUpdate);

        markers[markerPosition].setZIndex(++zIndex);
    }

    public void drawMarkers(List<StoreVOTransform> stores) {
        AppLogger.debug("StorePickup" , "draw marker");
        // With no stores only the peek height is reset; LatLngBounds.Builder.build would throw
        // IllegalStateException on an empty builder.
        if(stores.size() < 1) {
            resetPeekHeight(stores.size());
            return;
        }

        int index = 0;
        zIndex = 0;
        markers = new Marker[stores.size()];

        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Old markers are removed before the new set is added, so markers holds exactly the stores
        // passed in.
        map.clear();
        for (StoreVOTransform store: stores) {

            final MarkerOptions storeOption =  new MarkerOptions()
                    .position(store.getLocation())
                    .icon(store.getBalloonColor())
                    .zIndex(zIndex)
                    .snippet(store.getInfo());

            markers[index++] = map.addMarker(storeOption);
            builder.include(store.getLocation());

        }
        bounds = builder.build();
        reDrawBounds(stores.size());
    }

    private void reDrawBounds(int count) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        int marginRight = mapContainer.getWidth();
        // The framing box is the map container's width by the part of the view above the collapsed
        // sheet, e.g. a 1800 px view with a 500 px peek frames the stores in the top 1300 px.
        int marginBottom =  view.getHeight() - getPeekHeight(count);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, marginRight , marginBottom, (int) view.getResources().getDimension(R.dimen.padding_32));
        try {
            animateCamera(cameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateCamera(CameraUpdate cameraUpdate) {
        // Before onMapLoaded the update is dropped rather than queued; the load callback re-frames
        // from bounds instead. The debug line logs either way.
        if (mapLoaded) map.animateCamera(cameraUpdate);
        AppLogger.debug("StorePickup", "Map animation completed");
    }

    @Override
    public void onDestroyView() {
        // Drops marker references, the bottom-sheet callback and scroll listeners before the base
        // view is torn down.
        markers = null;
        bottomSheetBehavior.setBottomSheetCallback(null);
        recyclerView.clearOnScrollListeners();
        super.onDestroyView();
        bounds = null;

    }

    private void updateChips() {
        // Chips go side by side when both chip widths plus four padding_x_large gaps fit inside
        // the view width minus two back-button widths, e.g. 300 + 250 + 4×16 = 614 < 1080 − 2×120
        // = 840 turns the row horizontal; the opposite test turns it back to vertical, and each
        // branch fires only on a real change.
        if(chipContainer.getOrientation() == chipContainer.VERTICAL
                && (searchInput.getMeasuredWidth() + brandSearchInput.getMeasuredWidth() + 4 * getContentView().getContext().getResources().getDimension(R.dimen.padding_x_large)) < (view.getMeasuredWidth() - (2 * backButton.getMeasuredWidth())))
            chipContainer.setOrientation(LinearLayout.HORIZONTAL);
        else if(chipContainer.getOrientation() == chipContainer.HORIZONTAL && (searchInput.getMeasuredWidth() + brandSearchInput.getMeasuredWidth() + 4 * getContentView().getContext().getResources().getDimension(R.dimen.padding_x_large)) >= (view.getMeasuredWidth() - (2 * backButton.getMeasuredWidth())))
            chipContainer.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click so the map skips its default marker behaviour; a
        // marker not in the array returns false and keeps it.
        final int markerPosition = getMarkerPosition(marker);
        if(markerPosition >= 0 ) {
            moveToMarker(markerPosition, marker.getPosition());
            scrollToPosition(markerPosition);
            // Only the last list row expands the sheet, e.g. with 5 stores index 4 expands while
            // indices 0 to 3 reset the peek and collapse.
            if(recyclerView.getAdapter().getItemCount() != markerPosition + 1) {
                resetPeekHeight(recyclerView.getAdapter().getItemCount());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            return true;
        }
        return false;
    }

    private void scrollToPosition(int markerPosition) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(markerPosition , 0);
    }

    void resetPeekHeight(int count) {
        bottomSheetBehavior.setPeekHeight(getPeekHeight(count));
        AppLogger.debug("StorePickup", "reset peek height");
    }

    int getPeekHeight(int count){
        // With no stores the sheet peeks only the header.
        if (count == 0) return  (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height);

        int peekHeight;
        try {
            // Header plus first laid-out row plus 40 px, e.g. 56 + 120 + 40 = 216. If no row is
            // laid out yet, the NullPointerException falls back to the minimum tile height in
            // place of the row.
            peekHeight = (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height) + recyclerView.getLayoutManager().getChildAt(0).getMeasuredHeight() + 40;
        } catch (NullPointerException e) {
            return 40 + (int) getContentView().getContext().getResources().getDimension(R.dimen.shop_a_store_header_height) + (int) getContentView().getContext().getResources().getDimension(R.dimen.shop_a_store_tile_min_height);

        }
        return peekHeight;
    }

    void  setBottomSheetHeight(int count) {

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cardView.getLayoutParams();

        // Zero stores shows just the header. One store fits the header, that row and 40, or 40
        // plus the map bottom margin if no row is laid out. Two or more take half of
        // CoreLib.getActualHeight().
        if(count == 0)
            layoutParams.height = (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height);
        else if(count == 1) {
            if (recyclerView.getChildAt(0) != null) {
                layoutParams.height = (int) (recyclerView.getChildAt(0).getMeasuredHeight() + view.getResources().getDimension(R.dimen.shop_a_store_header_height) + 40);
            } else {
                layoutParams.height = 40 + (int) view.getContext().getResources().getDimension(R.dimen.shop_a_store_map_margin_bottom);
            }
        }
        else {
            layoutParams.height = CoreLib.getActualHeight() / 2;
        }

        cardView.setLayoutParams(layoutParams);
        AppLogger.debug("StorePickup", "update bottom sheet height");
    }

    private int getMarkerPosition(Marker marker) {

        // Linear search by equals over the current markers, returning -1 when the marker is not in
        // the array; markers must already be filled by drawMarkers.
        for (int i = 0, size = markers.length; i < size; i++) {
            // Compare 'marker' with the elements of the array using 'equals' method
            if (marker.equals(markers[i])) {
                return i;
            }

        }
        return -1;
    }

    public void resetViewAttr(int count) {
        // One store uses the singular string; otherwise the count is prefixed, e.g. 3 followed by
        // stores_found.
        storeCount.setText(count == 1? getView().getContext().getString(R.string.one_store_found) : count + getView().getContext().getString(R.string.stores_found));
        resetPeekHeight(count);
        setBottomSheetHeight(count);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mapContainer.getLayoutParams();
        // The map is sized to the view height minus the peek, the same area reDrawBounds frames
        // the stores in.
        layoutParams.height = view.getHeight() - getPeekHeight(count);
        mapContainer.setLayoutParams(layoutParams);
        mapContainer.invalidate();
        AppLogger.debug("StorePickup", "reset view done");
    }
}
