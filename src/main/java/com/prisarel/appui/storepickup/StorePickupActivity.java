/*
 * Screen that hosts the store map and list for all three modes, connecting the presenter, the map
 * fragment and dispatcher events. onBindView stores the component arguments and requests the map.
 * onCreatePresenter relies on those arguments to clear old data and start the load for the current
 * mode. While resumed, the screen reacts to data-ready, row-tap and retry events by filling the
 * search field, moving the map or reloading. A WAITING_FOR_RESULT flag is copied between the
 * intent and the saved state, so it survives recreation and keeps brand search from opening while
 * it is set.
 */
package com.prisarel.appui.storepickup;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.activity.MViewStatePresenterActivity;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.SupportMapFragment;

public class StorePickupActivity
extends MViewStatePresenterActivity<LoadingViewState, StorePickupView, StorePickUpPresenter, StorePickUpArguments, StorePickupNavigator> {

  /**
   * Set in onBindView and again in pageRefresh from the component argument. Every mode-dependent
   * branch reads it.
   */
  private StorePickUpArguments arguments;
  /**
   * Key used both as an intent extra and as a saved-state entry. When the flag is true,
   * onCreatePresenter does not start brand search.
   */
  private static final String WAITING_FOR_RESULT ="WAITING_FOR_RESULT";

  @Override
  protected void onCreatePresenter() {
    // Without Play services the presenter is never created and no load starts.
    // checkPlayServiceAvailability may already have shown a resolution dialog.
    if (!checkPlayServiceAvailability()) {
      return;
    }
    super.onCreatePresenter();

    // Clear the existing data & map
    this.view.bounds = null;
    this.view.storeCount.setText("");
    switch (arguments.getViewType()) {
      case StorePickUpPresenter.STORE_PICKUP:
      case StorePickUpPresenter.VIEW_STORES:
        // The map is delivered asynchronously through getMapAsync, so it can still be null at this
        // point.
        if (this.view.map != null) {
          this.view.map.clear();
        }
        // expand the bottom sheet
        this.view.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        presenter.load(arguments);
        break;
      case StorePickUpPresenter.SHOP_A_STORE:
        // The request's pin code is shown in the search field before it is validated.
        this.view.searchInput.setText((this.arguments.getShopAStoreRequest().pinCode));
        if (this.view.map != null) {
          this.view.map.clear();
        }
        this.view.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        view.showProgress("");
        // A missing or empty pin code, or missing brands, skips the load and shows error type 3
        // instead.
        if(arguments.getShopAStoreRequest().pinCode==null||arguments.getShopAStoreRequest().pinCode.isEmpty()||arguments.getShopAStoreRequest().brands==null)
        {
          view.showError("Please select brand and pincode", 3);
        }
        else {
          presenter.load(arguments);
        }
        // When the view state holds error type 3, as after the message above, brand search opens
        // unless WAITING_FOR_RESULT is set.
        if (getview().getViewState().getErrorType() == 3 && !getIntent().getBooleanExtra(WAITING_FOR_RESULT, false)) {
         this.navigator.startBrandSearch();
        }
        break;
    }
  }

  @Override
  protected void onBindView() {
    this.arguments = this.getComponentArgument();
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
        .findFragmentById(R.id.map);
    // The view receives the map once it is ready.
    mapFragment.getMapAsync(view);
    //show brands
    view.brandSearchInput.setVisibility(arguments.getViewType() == StorePickUpPresenter.SHOP_A_STORE ? View.VISIBLE : View.GONE);
    view.searchInput.setVisibility(arguments.getViewType() == StorePickUpPresenter.SHOP_A_STORE ? View.VISIBLE : View.GONE);
    arguments.getViewType();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // These listeners are removed here and added back in onResume, so the events are handled only
    // while the screen is resumed.
    CoreLib.getmDispatcher().removeEventListener("VIEW_OBJECTS_READY_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener(StoreEvent.STORE_PICKUP_CTA_EVENT, this);
    CoreLib.getmDispatcher().removeEventListener("SEARCH_CLICK_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    CoreLib.getmDispatcher().addEventListener(AbstractStorePickupPresenter.VIEW_OBJECTS_READY_EVENT, this);
    CoreLib.getmDispatcher().addEventListener(StoreEvent.STORE_PICKUP_CTA_EVENT, this);
    CoreLib.getmDispatcher().addEventListener("SEARCH_CLICK_EVENT", this);
    CoreLib.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    // The screen view is logged only in store-pickup mode, once for each resume.
    if (arguments.getViewType() == StorePickUpPresenter.STORE_PICKUP)
      NowAnalytics.getInstance().logScreenView("pickup_map", null);
  }

  @Override
  protected void onUnbindView() {
    super.onUnbindView();
  }

  @Override
  public Class<StorePickupView> getViewClass() {
    return StorePickupView.class;
  }

  @Override
  public Class<StorePickUpPresenter> getPresenterClass() {
    return StorePickUpPresenter.class;
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    if (event.getType().equals(AbstractStorePickupPresenter.VIEW_OBJECTS_READY_EVENT)) {
      this.handleViewObjectsReadyEvent();
    } else if (event.getType().equals(StoreEvent.STORE_PICKUP_CTA_EVENT)) {
      StoreEvent storeEvent = (StoreEvent) event;
      // Only item taps move the map. Other action codes are ignored here.
      if (storeEvent.getEventType() == StoreEvent.ITEM_CTA) {
        view.moveToMarker(storeEvent.getPosition(), storeEvent.getStore().getLocation());
      }
    } else if (event.getType().equals("RETRY_BUTTON_CLICK")) {
      // Retry reloads with the current arguments and shows progress again.
      presenter.load(arguments);
      this.view.showProgress("");
    }

  }
  /**
   * Shows the pin code behind the list: the shop-a-store request's pin code in that mode,
   * otherwise the pickup request's.
   */
  private void handleViewObjectsReadyEvent() {
    if (view != null) {
      this.view.searchInput.setText(
          (arguments.getViewType() == StorePickUpPresenter.SHOP_A_STORE ? this.arguments.getShopAStoreRequest().pinCode : this.arguments.getStorePickupRequest().pincode));
    }
  }

  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    // A cancelled result is set only in store-pickup mode. Other modes finish without setting a
    // result.
    if(this.arguments.getViewType()==StorePickUpPresenter.STORE_PICKUP)
      this.setResult(RESULT_CANCELED, intent);
    this.finish();
  }

  @Override
  protected StorePickupNavigator getNavigator() {
    return new StorePickupNavigator(this, this.getComponentArgument());
  }
  @Override
  protected void pageRefresh() {
    // Refreshes the arguments first. It then reloads only when the presenter holds no result, so a
    // refresh with data already on screen starts no request.
    this.arguments = this.getComponentArgument();
    if (presenter.getResult() == null) {
      this.presenter.load(arguments);
      this.view.showProgress("Loading");
    }
  }

  /**
   * Returns true only when Play services report SUCCESS. For a user-resolvable error it also shows
   * the library's error dialog with request code 2404.
   */
  private boolean checkPlayServiceAvailability() {
    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());
    if (result != ConnectionResult.SUCCESS) {
      if (googleAPI.isUserResolvableError(result)) {
        googleAPI.getErrorDialog(this, result, 2404).show();
      }
      return false;
    }
    return true;
  }
  /**
   * Both save overloads store the flag read from the intent, so onCreate can put it back.
   */
  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    outState.putBoolean(WAITING_FOR_RESULT,
        getIntent().getBooleanExtra(WAITING_FOR_RESULT, false));
    super.onSaveInstanceState(outState, outPersistentState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(WAITING_FOR_RESULT,
        getIntent().getBooleanExtra(WAITING_FOR_RESULT, false));
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Puts the saved flag back on the intent before super.onCreate. Later reads of the intent
    // extra then see the value from before recreation.
    if (savedInstanceState != null) {
      getIntent().putExtra(WAITING_FOR_RESULT ,savedInstanceState.getBoolean(WAITING_FOR_RESULT ,
          false));
    }
    super.onCreate(savedInstanceState);
  }

}
