/*
 * Holds the shipping step of checkout. While resumed, it listens on the core dispatcher for
 * delivery option, shipping constraint, store pickup and checkout click events. It passes each
 * choice to the presenter and opens the store pickup, pin code or address screens for a result.
 * Results arrive in onActivityResult and are only stored in fields. onResume then uses them in a
 * fixed order: a shipping method in the arguments first, then a store pickup result, then an
 * address id, otherwise a plain refresh. On checkout it builds payment arguments from the
 * presenter's result and hands them to the host, which must be an AbstractShippingActivity.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisarel.analyticslib.analytics.EcommerceTrackingArguments;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.orderconfirm.SameStoreProduct;
import com.prisarel.appui.product.checkout.base.BagFragmentView;
import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentMethodParams;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentOptionFragmentArguments;
import com.prisarel.appui.product.checkout.shipping.adapter.DeliveryOptionEvent;
import com.prisarel.appui.product.checkout.shipping.business.ShippingItemAbstract;
import com.prisarel.appui.product.checkout.shipping.usecase.DeliveryOptionTransform;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOption;
import com.prisarel.appui.product.pdp.delivery.location.LocationSuggestionActivity;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.storepickup.StoreEvent;
import com.prisarel.appui.storepickup.StorePickUpArguments;
import com.prisarel.appui.storepickup.StorePickupNavigator;
import com.prisarel.appui.storepickup.StorePickupResult;
import com.prisarel.appui.storepickup.model.ShippingAndStoreDetailsRequest;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.address.UserAddressActivity;
import com.prisarel.appui.useraccount.address.UserAddressArgument;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*Base fragment for the shipping step. Subclasses supply the presenter and the same store products.*/
public abstract class AbstractShippingFragment<P extends BaseShippingPresenter, N extends Navigator> extends MVPFragment<BagFragmentView, P, ShippingFragmentArguments, N> {

    /**
     * Request code for the store pickup module; its result is read in onActivityResult.
     */
    private static final int STORE_PICK_UP_REQUEST = 1;

    /**
     * onActivityResult has no branch for this code, so its result data is not read here. onResume
     * then ends in refresh, which reads the pin again from preferences.
     */
    private static final int LOAD_PINCODE_ACTIVITY = 2;


    /**
     * Request code for the address screen; its result fills addressId.
     */
    private static final int LOAD_ADDRESS_ACTIVITY = 3;
    /**
     * Set either by onActivityResult or by a store pickup event. handleStorePickup clears it after
     * use, so each result is applied once.
     */
    StorePickupResult storePickupResult;
    /**
     * Stays -1 until a store pickup is launched. It is then the chosen item's actual index and is
     * sent to the presenter with the pickup result.
     */
    protected int selectedProductIndex = -1;
    /**
     * Address id returned by the address screen. onResume uses it once and then nulls it.
     */
    private String addressId;

    @Override
    public Class<BagFragmentView> getViewClass() {
        return BagFragmentView.class;
    }

    @Override
    protected void onBindView() {
        // Copies the host's proceed-without-coupon flag into the presenter, then resets it on the
        // host so it applies to this one binding only.
        super.onBindView();
        ((BaseShippingPresenter) presenter).isProceedwithoutCouponClick = ((AbstractShippingActivity) getActivity()).isproceedwithoutCoupon;
        ((AbstractShippingActivity) getActivity()).isproceedwithoutCoupon = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are added here and removed in onPause, so these events are handled only while
        // the fragment is resumed.
        CoreLib.getmDispatcher().addEventListener("STORE_PICKUP_CTA_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("DELIVERY_OPTION_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SHIPPING_CONSTRAINT_EVENT", this);
        /*registered for the checkout event handled at the fragment level*/
        CoreLib.getmDispatcher().addEventListener("CHECK_OUT_CLICK_EVENT", this);
        // A shipping method passed in the arguments wins over every other pending state. It is
        // nulled after loading so that a later resume does not load it again.
        if (getComponentArgument() != null && getComponentArgument().hasShippingOption()) {
            presenter.loadShippingWith(getComponentArgument().getShippingMethod(), -1);
            getComponentArgument().setShippingMethod(null);
        } else if (storePickupResult != null) {
            // Store pickup results from onActivityResult are applied here, because Android calls
            // onActivityResult before onResume when the screen returns.
            handleStorePickup();
        } else {

            /*on activity resume with the address*/
            if (addressId != null && !addressId.isEmpty()) {
                // Only one request is sent per resume: the address update replaces the refresh in
                // this branch.
                presenter.setAddress(addressId);
                addressId = null;
            } else {
                presenter.refresh();
            }
        }
    }

    protected void handleStorePickup() {
        // Needs storePickupResult to be non-null and takes only the first SKU of its request.
        // loadStorePickUpActivity always builds requests with exactly one SKU.
        presenter.loadWithSku(storePickupResult.getRequest().skus.get(0).skuId, selectedProductIndex, storePickupResult.getStore().getFcId());
        storePickupResult = null;
    }

    @Override
    public void onPause() {
        // Mirrors the four registrations in onResume.
        CoreLib.getmDispatcher().removeEventListener("STORE_PICKUP_CTA_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("DELIVERY_OPTION_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SHIPPING_CONSTRAINT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CHECK_OUT_CLICK_EVENT", this);
        super.onPause();
    }

    @Override
    public void onEvent(Event event) {
        /*call del option selected*/
        if (event.getType().equals("DELIVERY_OPTION_SELECTED_EVENT")) {
            handleDeliveryOptionEvent((DeliveryOptionEvent) event);
        }
        /* pin code change or address needed*/
        else if (event.getType().equals("SHIPPING_CONSTRAINT_EVENT")) {
            handleShippingConstraintEvent((ShippingConstraintEvent) event);
        }/*checkout button click*/
        else if (event.getType().equals("CHECK_OUT_CLICK_EVENT")) {
            // The click is ignored until the presenter has a loaded result.
            if (presenter.getResult() != null) {
                if (presenter.getResult().isHasOutOfStockItems()) {

                    // Checkout is blocked while the bag has out-of-stock items; the dialog offers
                    // to clean the bag instead.
                    showRemoveConfirmationDialog();
                } else {
                    // BEGIN_CHECKOUT_CLICK_EVENT is sent only on the path that really goes on
                    // toward payment.
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("BEGIN_CHECKOUT_CLICK_EVENT", null));
                    checkPinCodeAndProceed();
                }
            }
        } else if (event.getType().equals("STORE_PICKUP_CTA_EVENT")) {
            StoreEvent storeEvent = (StoreEvent) event;
            // Only store events of type 6 are handled. Their result is stored and applied at once;
            // other types are dropped.
            if (storeEvent.getEventType() == 6) {
                storePickupResult = storeEvent.getStorePickupResult();
                handleStorePickup();
            }
        } else {
            // Events not matched above fall through to the base fragment.
            super.onEvent(event);
        }
    }

    private void showRemoveConfirmationDialog() {
        // The remove message is the title and the body is empty. Remove calls cleanBag; Cancel
        // closes the dialog and does nothing else.
        SkuListUtils.getAlertBuilder(getActivity())
                .setTitle(presenter.getResult().getRemoveMessage()).setMessage("")
                .setPositiveButton(getResources().getString(R.string.remove),
                        (dialogInterface, i) -> presenter.cleanBag())
                .setNegativeButton(getResources().getString(R.string.cancel), null).show();

    }

    /**
     * Opens the address screen when there is no address and not every item is store pickup.
     * Otherwise it goes straight on to payment.
     */
    private void checkPinCodeAndProceed() {
        // Stays "" when every item is store pickup and no address is set.
        String addressId = "";
        MyAddressVO myAddressVO = presenter.getResult().getAddress();
        if( myAddressVO ==null && !presenter.getResult().isAllStorePickUp()){
               startAddressActivity("");
        }else {

            if (presenter.getResult().getAddress() != null) {
                addressId = presenter.getResult().getAddress().getAddressId();
            }
            // Email and phone come from the current account data, so a logged-in account is
            // expected at this point.
            PaymentOptionFragmentArguments arguments = new PaymentOptionFragmentArguments(presenter.getResult().getOverView(), presenter.getResult().getPincode(), addressId, presenter.getResult().isStorePickUp(),false, UserManager.getInstance().getAccountData().getEmail(), UserManager.getInstance().getAccountData().getPhone());

            arguments.setItems(presenter.getResult().getReadyForShipping());

            // Tracking values are taken from the same overview that the payment arguments carry,
            // so both report the same totals.
            arguments.setEcommerceTrackingArguments(new EcommerceTrackingArguments(null, arguments.getOverview().total, arguments.getOverview().tax, arguments.getOverview().shippingCost, arguments.getOverview().couponCode, presenter.getResult().getEcommerceTrackingOrderItems()));
            PaymentMethodParams params ;
                // The coupon code is passed only when the overview marks a coupon as applied;
                // otherwise it is null.
                params = new PaymentMethodParams(presenter.getResult().getPaymentTypes(), presenter.getResult().getOverView().total, presenter.getResult().getProducts(), presenter.getResult().getLoyalty(), true, arguments.getOverview().isPromotionWithPaymentConstraintApplied,false, arguments.getOverview().isCouponApplied ? arguments.getOverview().couponCode : null);

                arguments.setPaymentMethodParams(params);

            arguments.setSameStoreProducts(getSameStoreProducts());
            ((AbstractShippingActivity) getActivity()).pushPaymentFragment(arguments);
        }
    }

    /**
     * Subclasses supply the same-store products that are attached to the payment arguments.
     */
    protected abstract List<SameStoreProduct> getSameStoreProducts();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. With RESULT_OK, data is cast and read without a null
        // check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == STORE_PICK_UP_REQUEST) {
                storePickupResult = data.getParcelableExtra("RESULT");
            }
            else if (requestCode == LOAD_ADDRESS_ACTIVITY) {

                // Only the id is kept; onResume sends it through presenter.setAddress.
                addressId = ((MyAddressVO) data.getParcelableExtra("RESULT")).getAddressId();
            }
        }
    }

    /*call mehtod for various different delivery option*/
    protected void handleDeliveryOptionEvent(DeliveryOptionEvent event) {
        DeliveryOptionTransform shippingOption = event.getShippingOption();
        // Logged before acting, using the product at parentPosition.
        logDeliveryOption(shippingOption, event.getParentPosition());
        if (shippingOption.getType().equals("STOREPICK")) {
            // Store pickup uses the adapter entry one after parentPosition. Any other option type
            // is reloaded directly for that product.
            loadStorePickUpActivity(presenter.getEnclosingAdapter().get(event.getParentPosition() + 1));
        } else {
            presenter.loadShippingWith(shippingOption, event.getParentPosition());
        }
    }

    private void loadStorePickUpActivity(BaseBagItemTransform shippingItemTransform) {
        // Remembered so that handleStorePickup can pass the same product index when the result
        // comes back.
        selectedProductIndex = shippingItemTransform.getActualIndex();
        List<ShippingAndStoreDetailsRequest.Sku> skus = new ArrayList<>(1);
        skus.add(new ShippingAndStoreDetailsRequest.Sku(shippingItemTransform.getSkuId(), shippingItemTransform.getSelectedQuantity()));
        // The request holds one SKU with its selected quantity and the current pin code.
        ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest = new ShippingAndStoreDetailsRequest(skus, presenter.getPinCode());
        StorePickUpArguments componentArgument = new StorePickUpArguments(shippingAndStoreDetailsRequest);
        StorePickupNavigator.loadStorePickupModule(getAtomicActivity(), componentArgument, STORE_PICK_UP_REQUEST);
    }

    protected void handleShippingConstraintEvent(ShippingConstraintEvent event) {
        // Action 1 opens pin code entry; any other action opens the address screen.
        if (event.getAction() == 1) {
            startPinCodeActivity();
        } else {
            startAddressActivity(event.getAddress());
        }
    }

    protected void startPinCodeActivity() {
        Intent intent = new Intent(getActivity(), LocationSuggestionActivity.class);
        // The current pin code is passed as the screen's component argument.
        intent.putExtra("COMPONENT_ARGUMENTS", presenter.getPinCode());
        startActivityForResult(intent, LOAD_PINCODE_ACTIVITY);
    }

    protected void startAddressActivity(String addressId) {
        // The screen always gets this fixed argument; its result comes back under
        // LOAD_ADDRESS_ACTIVITY.
        UserAddressArgument arg = new UserAddressArgument("", 101);
        Intent intent = new Intent(getActivity(), UserAddressActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", arg);
        startActivityForResult(intent, LOAD_ADDRESS_ACTIVITY);
    }

    /**
     * Sends a delmethodselected analytics event. Any exception, for example a parentPosition
     * outside the products list, is caught and printed, so logging never stops the selection
     * itself.
     */
    private void logDeliveryOption(DeliveryOptionTransform selected, int parentPosition) {
        try {

            BagDataTransform result = presenter.getResult();

            Bundle bundle = new Bundle();
            //basic metadata
            bundle.putString("currency",
                    "INR");
            bundle.putFloat("bagTotalItemCount", result.getBagCount());
            bundle.putDouble("value",
                    result.getOverView().total);
            List<ShippingItemAbstract> products = presenter.getResult().getProducts();
            ArrayList<Bundle> list = new ArrayList<>();

            // parentPosition indexes the result's product list directly, with no offset.
            ShippingItemAbstract transform = products.get(parentPosition);

            //enhance tracking
            Bundle item = new Bundle();
            item.putString("item_id", transform.skuId);
            item.putString("item_name", transform.getName());
            item.putString("coupon", result.getOverView().couponCode);
            item.putDouble("discount",
                    result.getOverView().discounts);
            item.putString("item_brand", transform.getBrand());
            item.putString("item_category", transform.gender);
            item.putString("item_category2", transform.pcmArticleType);
            item.putDouble("price", transform.getActualPrice());
            item.putInt("quantity", transform.qty);
            HashMap<String, DeliveryOption> options = transform.deliveryDetails;
            // Each availability flag is 1 only if the map exists, has the key and that option is
            // available. For example, a map without an sdd entry logs sdd as 0.
            item.putInt("samestorepickup", (options != null && options.get("SAMESTOREPICK") != null && options.get("SAMESTOREPICK").available) ? 1 : 0);
            item.putInt("sdd", (options != null && options.get("sdd") != null && options.get("sdd").available) ? 1 : 0);
            // Logs the option the user picked, next to the flags for the options on offer.
            item.putString("shippingMethod", selected.getType());
            item.putInt("standard", (options != null && options.get("standard") != null && options.get("standard").available) ? 1 : 0);
            item.putInt("storepickup", (options != null && options.get("STOREPICK") != null && options.get("STOREPICK").available) ? 1 : 0);
            item.putInt("ndd", (options != null && options.get("ndd") != null && options.get("ndd").available) ? 1 : 0);
            item.putInt("hyperLocal", (options != null && options.get("hyperLocal") != null && options.get("hyperLocal").available) ? 1 : 0);
            list.add(item);
            bundle.putParcelableArrayList("items", list);

            NowAnalytics.getInstance().logFirebaseEvent("delmethodselected", bundle);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
