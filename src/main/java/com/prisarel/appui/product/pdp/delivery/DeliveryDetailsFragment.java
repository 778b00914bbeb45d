/*
 * Drives the product page's delivery section by reacting to dispatcher events and routing them to
 * the presenter, the navigator or further events. Listeners are added in onResume and removed in
 * onPause, so events sent while paused are not received. PDP_EVENT supplies the product that the
 * other cases read, so it must arrive before them. Pin-code changes need a selected size: without
 * one the fragment requests a size, and waitingForSize makes the next shipping update open the pin
 * code screen. Address choices from CustomAdapter arrive as ADDRESS_SELECTION_EVENT and become
 * pin-code changes.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.pdp.business.Coordinates;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.views.BasePdpEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;

import java.util.ArrayList;

public class DeliveryDetailsFragment extends MVPFragment<DeliveryDetailsView, DeliveryDetailsPresenter, BaseComponentArguments, DeliveryDetailsNavigator> {
    public static final String UPDATE_SHIPPING_DETAILS_EVENT = "UPDATE_SHIPPING_DETAILS_EVENT";
    public static final int LOGIN_REQUEST = 1;
    private BasePdpItemTransform product;
    /**
     * True only between a pin-code change made without a size and the next
     * UPDATE_SHIPPING_DETAILS_EVENT or PDP_EVENT.
     */
    private boolean waitingForSize;

    @Override
    public Class<DeliveryDetailsView> getViewClass() {
        return DeliveryDetailsView.class;
    }

    @Override
    public Class<DeliveryDetailsPresenter> getPresenterClass() {
        return DeliveryDetailsPresenter.class;
    }

    @Override
    protected DeliveryDetailsNavigator getNavigator() {
        return new DeliveryDetailsNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the list in onResume, so no listener stays registered after the fragment
        // leaves the foreground.
        CoreLib.getmDispatcher().removeEventListener("PDP_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(UPDATE_SHIPPING_DETAILS_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("CHANGE_PIN_CODE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SEARCH_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("PICK_UP_STORE_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("PRODUCT_INFO_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("USER_LOGGED_IN", this);
        CoreLib.getmDispatcher().removeEventListener("ADDRESS_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("ADD_PRECISE_LOCATION", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("PDP_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(UPDATE_SHIPPING_DETAILS_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("CHANGE_PIN_CODE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SEARCH_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("PICK_UP_STORE_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("PRODUCT_INFO_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("USER_LOGGED_IN", this);
        CoreLib.getmDispatcher().addEventListener("ADDRESS_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("ADD_PRECISE_LOCATION", this);

    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "PDP_EVENT":
                // A new product cancels any pending pin-code request left from the previous one.
                waitingForSize = false;
                product = ((BasePdpEvent) event).getProduct();
                // Logged for every PDP_EVENT action, not just the loaded one.
                logCartViewEvent(product);
                // Only PDP_LOADED_EVENT passes the product on to the presenter.
                if (((ProductEvent) event).getAction() == ProductEvent.PDP_LOADED_EVENT) {
                    presenter.setProductVOTransform(product);
                }
                break;
            case "CHANGE_PIN_CODE_EVENT":
                // Without a size, the pin code screen is deferred until the size request is
                // answered.
                if (!product.isSizeSelected()) {
                    dispatchSelectSizeEvent();
                    waitingForSize = true;
                } else {
                    navigator.loadPinCodeActivity("");
                }
                break;
            case "PICK_UP_STORE_CLICK_EVENT":
                // Passes the pin code currently typed in the view's input.
                navigator.loadStorePickupActivity(product.getSelectedSize(), getview().pinCodeInput.getText().toString());
                break;
            case "SEARCH_CLICK_EVENT":
                NowAnalytics.nowAnalyticsClickEvents("pdp_del_pc__api_call");
                CoreEvent coreEvent = (CoreEvent) event;
                // Missing coordinates default to 0.0, which becomes the string "0.0" in
                // Coordinates.
                double latitude = coreEvent.getmExtra().getDouble("LATITUDE", 0.0);
                double longitude = coreEvent.getmExtra().getDouble("LONGITUDE", 0.0);
                Coordinates coordinates = new Coordinates(String.valueOf(latitude), String.valueOf(longitude));
                // Stored before the size check, so the coordinates are kept for the later pin
                // update even when a size must be picked first.
                presenter.getRequestParams().setCoordinates(coordinates);
                // Unlike the pin-change case, waitingForSize is not set here, so picking a size
                // does not resume the search.
                if (!product.isSizeSelected()) {
                    dispatchSelectSizeEvent();
                } else {
                    presenter.updatePin();
                }
                break;
            case "PRODUCT_INFO_CLICK_EVENT":
                int adapterPosition = ((CoreEvent) event).getmExtra().getInt("ADAPTER_POSITION");
                navigator.showProductInfoDialog(adapterPosition, product.getProductInfoTransforms());
                break;
            case UPDATE_SHIPPING_DETAILS_EVENT:
                // Refreshes delivery details for the newly chosen size before any pending pin code
                // screen opens.
                presenter.updateSize(product.getSelectedSize());
                if (waitingForSize) {
                    waitingForSize = false;
                    navigator.loadPinCodeActivity("");
                }
                break;
            case "USER_LOGGED_IN":
                getview().visibilityOfBanner();
                // Addresses are fetched only when the hyper-local preference is set; it defaults
                // to off.
                boolean is_hyper = CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false);
                if (is_hyper) {
                    presenter.fetchAddress();

                }
                break;
            case "ADDRESS_SELECTION_EVENT":
                CoreEvent addressEvent = (CoreEvent) event;
                String pinCode = addressEvent.getmExtra().getString("PIN_CODE");
                // A missing flag reads as false, so the presenter receives it as a deselection.
                boolean isAddressSelected = addressEvent.getmExtra().getBoolean("IS_ADDRESS_SELECTED", false);
                presenter.changePinCode(pinCode, isAddressSelected);
                break;
            case "ADD_PRECISE_LOCATION":
                navigator.loadAddressChange();
                break;
        }
    }

    /**
     * Sends a view_item analytics event holding a one-entry items list with the product's id,
     * name, brand, gender, article type and price text.
     */
    private void logCartViewEvent(BasePdpItemTransform product) {
        try {
            Bundle bundle = new Bundle();
            ArrayList<Bundle> items = new ArrayList<>();
            Bundle ecommObj = new Bundle();

            ecommObj.putString("item_id", product.getStyleId());
            ecommObj.putString("item_name", product.getProductName());
            ecommObj.putString("item_brand", product.getBrandName());
            ecommObj.putString("item_category2", product.getGender());
            ecommObj.putString("item_category3", product.getPcmArticleType());
            ecommObj.putString("price", product.getPriceSpannable().toString());

            items.add(ecommObj);
            bundle.putParcelableArrayList("items", items);

            NowAnalytics.getInstance().logFirebaseEvent("view_item", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchSelectSizeEvent() {
        // Carries the current product, so the listener knows which item needs a size.
        BasePdpEvent basePdpEvent = new BasePdpEvent();
        basePdpEvent.setProduct(product);
        // SIZE is the size selection request that the size picker listens for.
        basePdpEvent.setAction(ProductEvent.SIZE);
        CoreLib.getmDispatcher().dispatchEvent(basePdpEvent);
    }
}
