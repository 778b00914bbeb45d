/*
 * Renders a product page's delivery section. It has a pin-code field with a search icon,
 * delivery-date and store-pickup text, and an error line. When the hyper-local preference is on,
 * it also shows a list of saved addresses with a precise-location prompt. Taps are turned into
 * events on one shared CoreEvent and sent through the CoreLib dispatcher; results come back
 * through update, showError and showPinCodeError, and addresses through updateAddressList. show
 * and hide switch the result widgets against the error line as a pair, and init must run before
 * productInfoView or the address adapter is used.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.pdp.delivery.productinfo.ProductInfoView;
import com.prisarel.appui.product.pdp.delivery.usecase.DeliveryDetailsResult;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.IToggleVisibility;
import com.daldelia.arvind.primitives.IProgressView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailsView extends BaseView implements IProgressView, IToggleVisibility {

  /**
   * Event type names sent through the dispatcher; listeners match on these exact strings.
   */
  public static final String CHANGE_PIN_CODE_EVENT = "CHANGE_PIN_CODE_EVENT";
  public static final String SEARCH_CLICK_EVENT = "SEARCH_CLICK_EVENT";
  public static final String DELIVERY_OPTION_SUCCESS = "DELIVERY_OPTION_SUCCESS";
  public static final String PICK_UP_STORE_CLICK_EVENT = "PICK_UP_STORE_CLICK_EVENT";
  public static final String SHOW_DELIVERY_CHARGES = "SHOW_DELIVERY_CHARGES";
  public static final String GO_TO_LOGIN = "GO_TO_LOGIN";
  public static final String USER_LOGGED_IN = "USER_LOGGED_IN";
  public static final String ADD_PRECISE_LOCATION = "ADD_PRECISE_LOCATION";
  public static final String ADDRESS_SELECTION_EVENT = "ADDRESS_SELECTION_EVENT";


  @BindView(R2.id.pincode_edittext)
  AutoCompleteTextView pinCodeInput;

  @BindView(R2.id.store_count)
  AppCompatTextView storeCount;

  @BindView(R2.id.delivery_charge)
  AppCompatTextView deliveryCharge;

  @BindView(R2.id.error_message)
  AppCompatTextView errorMessage;

  @BindView(R2.id.loader_overlay)
  View overLay;

  @BindView(R2.id.divider_line)
  View divider;

  @BindView(R2.id.shipping_options_container)
  RelativeLayout shippingContainer;

  @BindView(R2.id.progress_view)
  ProgressBar progressBar;

  @BindView(R2.id.search_cta)
  AppCompatImageView searchCTA;

  @BindView(R2.id.delivery_by_custom)
  AppCompatTextView deliveryByCustom;

  @BindView(R2.id.three_hour_delivery)
  AppCompatTextView threeHourDelivery;

  @BindView(R2.id.add_precise_location)
  AppCompatTextView addPreciseLocation;

  @BindView(R2.id.container_product_info_list)
  View productInfoContainer;

  @BindView(R2.id.recycle_view)
  RecyclerView recyclerView;
  /**
   * Starting list handed to the address adapter in init; updateAddressList later replaces the
   * adapter's list, not this field.
   */
  List<MyAddressVO> list;
  @BindView(R2.id.rl_banner_before_login)
  RelativeLayout bannerBeforeLogin;

  @BindView(R2.id.rl_precise_location)
  RelativeLayout rlPreciseLocation;

  @BindView(R2.id.address_available)
  AppCompatTextView labelAddressAvailable;

  private ProductInfoView productInfoView;

  /**
   * One event is reused by every click handler. Only its type changes per click, and its extras
   * bundle persists, so a store or charge click still carries the pin code and any coordinates
   * from the last pin-code click.
   */
  private CoreEvent event = new CoreEvent("", new Bundle());
  /**
   * Created in init only when the hyper-local preference is on; otherwise it stays null.
   */
  CustomAdapter adapter;

  @OnClick({R2.id.pincode_edittext, R2.id.search_cta})
  void onPinCodeClick(View view) {
    // The text field and the search icon share this handler, and the view id picks the event type.
    // The field's current text goes along as EVENT_ARGUMENTS.
    event.setmType(view.getId() == R.id.search_cta ? SEARCH_CLICK_EVENT : CHANGE_PIN_CODE_EVENT);
    event.getmExtra().putString("EVENT_ARGUMENTS", pinCodeInput.getText().toString());

    if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
      // Coordinates are attached only when a saved address is selected (-1 means none) and its
      // latitude is non-zero; a latitude of 0 is treated as unknown.
      if (adapter.list.size() > 0 && adapter.getSelected() != -1 && adapter.list.get(adapter.getSelected()).getLatitude() != 0) {
        double lat = adapter.list.get(adapter.getSelected()).getLatitude();
        double lng = adapter.list.get(adapter.getSelected()).getLongitude();
        event.getmExtra().putDouble("LATITUDE", lat);
        event.getmExtra().putDouble("LONGITUDE", lng);
      } else {
        // Removes coordinates left in the shared bundle by an earlier click, so they are not sent
        // with a pin code they don't belong to.
        if (event.getmExtra().containsKey("LATITUDE")) {
          event.getmExtra().remove("LATITUDE");
          event.getmExtra().remove("LONGITUDE");
        }
      }

      // Example: a selected address with latitude 0 sends no coordinates and calls
      // showHyperLocalView(false), which shows the add-precise-location prompt to a logged-in
      // user. Every other case hides the row.
      if (adapter.list.size() > 0 && adapter.getSelected() != -1 && adapter.list.get(adapter.getSelected()).getLatitude() == 0)
        showHyperLocalView(false);
      else
        rlPreciseLocation.setVisibility(View.GONE);

    } else {
      rlPreciseLocation.setVisibility(View.GONE);
    }

    // Dispatch comes last in both preference branches, after the extras and visibility are
    // settled.
    CoreLib.getmDispatcher().dispatchEvent(event);
  }

  @OnClick(R2.id.store_count)
  void onStoreClick() {
    event.setmType(PICK_UP_STORE_CLICK_EVENT);
    CoreLib.getmDispatcher().dispatchEvent(event);
  }

  @OnClick(R2.id.delivery_charge)
  void onDeliveryChargeClick() {
    event.setmType(SHOW_DELIVERY_CHARGES);
    CoreLib.getmDispatcher().dispatchEvent(event);
  }

  @OnClick(R2.id.rl_banner_before_login)
  void onGotoLogin() {
    NowAnalytics.nowAnalyticsClickEvents("pdp_HL_banner_nl__click");
    event.setmType(GO_TO_LOGIN);
    CoreLib.getmDispatcher().dispatchEvent(event);

  }

  @OnClick(R2.id.add_precise_location)
  void onAddPreciseLocation() {
    event.setmType(ADD_PRECISE_LOCATION);
    CoreLib.getmDispatcher().dispatchEvent(event);
  }


  @Override
  protected void init() {
    super.init();
    productInfoView = new ProductInfoView(productInfoContainer);
    // The field hint comes from the default geo's delivery-field settings.
    pinCodeInput.setHint(CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getDeliveryFieldDetails().getPlaceHolderText());
    NowAnalytics.getInstance().logScreenView("pdp_del", null);
    if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
      // A list that is already set is kept, so running init again does not drop it.
      if (list == null)
        list = new ArrayList<>();

      adapter = new CustomAdapter(list);
      recyclerView.setAdapter(adapter);
    }

    visibilityOfBanner();
  }

  void visibilityOfBanner() {

    if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
      // A user counts as logged in when account data exists and has a non-null id. A logged-in
      // user sees the saved-address label; anyone else sees the login banner.
      if (UserManager.getInstance().getAccountData() != null && UserManager.getInstance().getAccountData().getId() != null) {
        labelAddressAvailable.setVisibility(View.VISIBLE);
        bannerBeforeLogin.setVisibility(View.GONE);
      } else {
        bannerBeforeLogin.setVisibility(View.VISIBLE);
        labelAddressAvailable.setVisibility(View.GONE);
      }
    } else {
      // With hyper-local off, neither the label nor the banner is shown.
      labelAddressAvailable.setVisibility(View.GONE);
      bannerBeforeLogin.setVisibility(View.GONE);
    }
  }

  void showHyperLocalView(boolean isAvailable) {
    // There are three outcomes: available shows the row without the prompt; not available shows
    // the row with the prompt, for logged-in users only; anyone else gets no row.
    if (isAvailable) {
      rlPreciseLocation.setVisibility(View.VISIBLE);
      threeHourDelivery.setText(CoreLib.getAppContext().getString(R.string.three_hour_delivery_avail));
      addPreciseLocation.setVisibility(View.GONE);
    } else if (UserManager.getInstance().getAccountData() != null && UserManager.getInstance().getAccountData().getId() != null) {
      rlPreciseLocation.setVisibility(View.VISIBLE);
      threeHourDelivery.setText(CoreLib.getAppContext().getString(R.string.three_hour_delivery_may_be_avail));
      addPreciseLocation.setVisibility(View.VISIBLE);
      addPreciseLocation.setText(CoreLib.getAppContext().getString(R.string.add_precise_location));
    } else {
      rlPreciseLocation.setVisibility(View.GONE);
    }

  }

  void showHyperLocalNotAvailView() {
    rlPreciseLocation.setVisibility(View.GONE);
  }

  @Override
  protected int getLayout() {
    return R.layout.pdp_delivery_details_layout;
  }

  @Override
  public void showProgress(String message) {
    // The progress bar takes the search icon's place until hideProgress swaps them back.
    progressBar.setVisibility(View.VISIBLE);
    searchCTA.setVisibility(View.GONE);
  }

  @Override
  public void showError(String message, int errorcode) {
    // Clears progress and colours the message as an error, then switches to the error layout
    // through hide.
    hideProgress();
    errorMessage.setText(message);
    setErrorColor(false);
    hide();
  }

  @Override
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
    searchCTA.setVisibility(View.VISIBLE);
  }

  @Override
  public void show() {
    // show and hide toggle the same four result widgets opposite to the error line, so calling one
    // fully undoes the other.
    hideProgress();
    shippingContainer.setVisibility(View.VISIBLE);
    errorMessage.setVisibility(View.GONE);
    storeCount.setVisibility(View.VISIBLE);
    deliveryCharge.setVisibility(View.VISIBLE);
    deliveryByCustom.setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    shippingContainer.setVisibility(View.GONE);
    errorMessage.setVisibility(View.VISIBLE);
    storeCount.setVisibility(View.GONE);
    deliveryCharge.setVisibility(View.GONE);
    deliveryByCustom.setVisibility(View.GONE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    productInfoView.onDestroyView();
  }

  public void setEnabled(boolean enabled) {
    pinCodeInput.setEnabled(enabled);
    searchCTA.setEnabled(enabled);

    // Disabling also switches to the error layout and greys the divider; enabling restores the
    // results and a black divider.
    if (!enabled) {
      hide();
      divider.setBackgroundColor(Color.parseColor("#cccccc"));
    } else {
      show();
      divider.setBackgroundColor(Color.parseColor("#000000"));
    }
  }

  public void update(DeliveryDetailsResult deliveryDetailsResult) {
    hideProgress();
    if (deliveryDetailsResult.isHasDeliveryOption()) {
      String deliveryType;
      // Same-day wins over next-day, which wins over the standard text. For example, a result
      // flagged both same-day and next-day shows TODAY.
      if (deliveryDetailsResult.isSameDayDelivery())
        deliveryType = DeliveryDetailsResult.TODAY;
      else if (deliveryDetailsResult.isNextDayDelivery()) {
        deliveryType = DeliveryDetailsResult.TOMORROW;
      } else
        deliveryType = deliveryDetailsResult.getStandardDeliveryText();

      deliveryByCustom.setText(deliveryType);
      // Store pickup can be tapped only when the result has stores.
      storeCount.setEnabled(deliveryDetailsResult.hasStores());
      storeCount.setText(deliveryDetailsResult.getEligibleStorePickUpIncentive());

    } else {
      showError(deliveryDetailsResult.getErrorMessage(), 2);
    }


    // This runs on both branches, so listeners receive the result even when no delivery option was
    // found.
    Bundle mExtra = new Bundle();
    mExtra.putParcelable("result", deliveryDetailsResult);
    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(DELIVERY_OPTION_SUCCESS, mExtra));
  }

  public void setErrorColor(boolean isWhite) {
    // true selects the black colour resource, false the error colour.
    errorMessage.setTextColor(ContextCompat.getColor(getView().getContext(), isWhite ? R.color.black : R.color.errorColor));
  }

  public void setPincode(String pincode) {
    // With hyper-local on, a new pin code that differs (ignoring case) from the selected address's
    // deselects that address in the model and the adapter and hides the precise-location row. The
    // list then no longer shows a selection that disagrees with the field.
    if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false) && adapter.list.size() > 0 && adapter.getSelected() != -1 && !adapter.list.get(adapter.getSelected()).getPincode().equalsIgnoreCase(pincode)) {
      adapter.list.get(adapter.getSelected()).setSelected(false);
      adapter.updateSelection(adapter.getSelected(), false);
      rlPreciseLocation.setVisibility(View.GONE);
    }
    pinCodeInput.setText(pincode);
    // This is checked after setText. The search icon is marked selected only for a non-empty pin
    // code while the field accepts input.
    if (pincode != null && !pincode.isEmpty() && pinCodeInput.isEnabled()) {
      searchCTA.setSelected(true);
    } else
      searchCTA.setSelected(false);
  }

  public void showPinCodeError(String message, boolean isWhite) {
    // Works like hide, but leaves the delivery-by text untouched, takes its colour from isWhite
    // and also resets the progress state.
    hideProgress();
    NowAnalytics.getInstance().logEvent("pdp_del_pc_error");
    shippingContainer.setVisibility(View.GONE);
    errorMessage.setVisibility(View.VISIBLE);
    errorMessage.setTextColor(ContextCompat.getColor(getView().getContext(), isWhite ? R.color.black : R.color.errorColor));
    errorMessage.setText(message);
    progressBar.setVisibility(View.GONE);
    searchCTA.setVisibility(View.VISIBLE);
    storeCount.setVisibility(View.GONE);
    deliveryCharge.setVisibility(View.GONE);
  }

  public ProductInfoView getProductInfoView() {
    return productInfoView;
  }

  public void hideView() {
    // Acts on the whole root view, not the individual widgets.
    view.setVisibility(View.GONE);
  }

  public void showView() {
    view.setVisibility(View.VISIBLE);
  }

  public void updateAddressList(List<MyAddressVO> list) {
    // Reads the first entry unconditionally, so the list must be non-empty and the adapter must
    // exist, which means hyper-local was on at init. A default first address fills the pin code
    // and is marked selected before the adapter receives the list.
    if (list.get(0).isDefault()) {
      setPincode(list.get(0).getPincode());
      list.get(0).setSelected(true);
    }
    adapter.list = list;
    adapter.notifyDataSetChanged();
    // Scrolls back to the first entry, which is where a default address sits.
    recyclerView.smoothScrollToPosition(0);
    recyclerView.setVisibility(View.VISIBLE);
    labelAddressAvailable.setVisibility(View.VISIBLE);
    NowAnalytics.getInstance().logScreenView("pdp_avlb_add", null);
  }

  public void hideAddressLabel() {
    labelAddressAvailable.setVisibility(View.GONE);
  }
}
