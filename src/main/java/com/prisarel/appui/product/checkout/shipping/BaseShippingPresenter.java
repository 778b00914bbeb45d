/*
 * Presenter for the shipping step. It keeps a single requestParams object that every load changes
 * in place, so the shipping method, store, SKU, address and type set by one call stay in place for
 * later refreshes and clean-bag calls. The pin code always comes from app preferences. When it is
 * missing, a load is reported as failed without a request being sent. Once a load completes, the
 * adapter's shipping header gets the result's address, pin and latitude, and checkout-status
 * events are sent through the core dispatcher.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.os.Bundle;

import com.prisarel.appui.product.checkout.CheckoutViewStatusEvent;
import com.prisarel.appui.product.checkout.base.AbstractBagPresenter;
import com.prisarel.appui.product.checkout.bag.BagLoadStatusEvent;
import com.prisarel.appui.product.checkout.base.BagFragmentView;
import com.prisarel.appui.product.checkout.base.usecase.BagInteractorParams;
import com.prisarel.appui.product.checkout.shipping.adapter.ShippingAdapter;
import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.prisarel.appui.product.checkout.shipping.usecase.BaseShippingInteractor;
import com.prisarel.appui.product.checkout.shipping.usecase.DeliveryOptionTransform;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingDataTransform;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingInteractorParams;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingItemTransform;
import com.daldelia.arvind.CoreLib;

/*Base presenter for the shipping step. Subclasses supply the interactor I that performs the shipping calls.*/
public abstract class BaseShippingPresenter<I extends BaseShippingInteractor> extends AbstractBagPresenter<ShippingItemTransform,
        ShippingAdapter, ShippingDataTransform,
        ShippingInteractorParams, I> {
    @Override
    protected ShippingInteractorParams getParams() {
        // Initial params carry only the pin code stored in preferences.
        ShippingInteractorParams shippingInteractorParams = new ShippingInteractorParams();
        shippingInteractorParams.setPinCode(getPinCode());
        return shippingInteractorParams;
    }

    @Override
    public ShippingDataTransform getResult() {
        return super.getResult();

    }

    @Override
    protected ShippingAdapter getAdapter() {
        return new ShippingAdapter(getView().getView().getContext(), picassoTag);
    }

    @Override
    public void bindView(BagFragmentView view) {
        super.bindView(view);
        // Hides the place-order button and shows the pin with an empty address and latitude 0
        // until the first load completes.
        dispatchViewStatusEvent(false, false);
        adapter.updateShipping("", getPinCode(), 0);

    }

    protected final String getPinCode() {
        // Returns "" when no pin code has been stored.
        return CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
    }

    @Override
    public void load(ShippingInteractorParams shippingInteractorParams) {
        /*loads only when a pin code is present, otherwise reports the load as failed without a call*/
        if (shippingInteractorParams.hasPinCode()) {
            // The pin from preferences replaces whatever pin the params held, so a load always
            // uses the latest stored pin.
            shippingInteractorParams.setPinCode(getPinCode());
            super.load(shippingInteractorParams);
        } else {
            // With no pin code, the load is reported as failed and the progress indicator is
            // hidden; the interactor is not called.
            dispatchLoadStatus(BagLoadStatusEvent.LOAD_FAILED);
            getView().hideProgress();
        }
    }

    @Override
    protected void onComplete() {
        String pincode = getResult().getPincode();
        // When there is no address, the header shows an empty line and latitude 0 next to the
        // result's pin code.
        String addressLine = getResult().getAddress() == null ? "" : getResult().getAddress().getAddressString();
        double latitude = getResult() != null && getResult().getAddress() != null ? getResult().getAddress().getLatitude() : 0;
        adapter.updateShipping(addressLine, pincode, latitude);
        super.onComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the place-order button again each time the presenter resumes.
        dispatchViewStatusEvent(false, false);
    }

    @Override
    public ShippingAdapter getEnclosingAdapter() {
        return super.getEnclosingAdapter();
    }

    @Override
    public void refresh() {
        // When the stored pin differs from the one last requested, the old address id is dropped
        // because it belonged to the old pin.
        if (!getPinCode().equals(requestParams.getPinCode())) {
            requestParams.setAddressId(null);
        }
        requestParams.setPinCode(getPinCode());
        super.refresh();
    }


    public void loadShippingWith(ShippingRequest.ShippingMethod shippingMethod, int index) {
        // These values stay in requestParams after this load and are sent again on later
        // refreshes.
        requestParams.setShippingMethod(shippingMethod.getShippingMethod());
        requestParams.setStoreId(shippingMethod.getStoreId());
        requestParams.setSkuId(shippingMethod.getSkuId());
        requestParams.setType(BagInteractorParams.UPDATE);
        requestParams.setProductIndex(index);
        load(requestParams);
    }

    /*loading back call based on the delivery options selected*/
    public void loadShippingWith(DeliveryOptionTransform shippingOption, int productIndex) {
        // productIndex indexes the result's items. The store id is left "" because only store
        // pickup carries one.
        ShippingItemTransform itemTransform = getResult().getItems().get(productIndex);
        loadShippingWith(new ShippingRequest.ShippingMethod(itemTransform.getSkuId(), shippingOption.getType(), ""), productIndex);
    }

    public void setAddress(String addressId) {
        // Sends an UPDATE that keeps the other parameters already set.
        requestParams.setAddressId(addressId);
        requestParams.setType(BagInteractorParams.UPDATE);
        load(requestParams);
    }

    public void loadWithSku(String skuId, int productIndex, String storeId) {
        // The STOREPICK method carries the store id chosen in the pickup module.
        loadShippingWith(new ShippingRequest.ShippingMethod(skuId, "STOREPICK", storeId), productIndex);
    }

    /*clean bag call**/
    public void cleanBag() {
        // CLEAN_BAG reuses the current request params for the clean bag call.
        requestParams.setType(BagInteractorParams.CLEAN_BAG);
        // Reuses whatever shipping method, store and address the last request set.
        load(requestParams);
    }

    public void dispatchViewStatusEvent(boolean showPlaceOrder, boolean enablePlaceOrder) {
        // Every status event from here has view mode 2 and the title "Payment"; only the two
        // place-order flags vary.
        CheckoutViewStatusEvent checkoutViewStatusEvent = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", new Bundle());
        checkoutViewStatusEvent.setViewMode(2);
        checkoutViewStatusEvent.setTitle("Payment");
        checkoutViewStatusEvent.setShowPlaceOrder(showPlaceOrder);
        checkoutViewStatusEvent.setEnablePlaceOrder(enablePlaceOrder);
        CoreLib.getmDispatcher().dispatchEvent(checkoutViewStatusEvent);
    }

}
