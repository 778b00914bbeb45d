/*
 * Base checkout shipping screen that ties analytics and fragment navigation to bag updates.
 * onResume registers this activity for three dispatcher event types and onPause removes them, so
 * onEvent only sees those events while resumed. When a new intent carries a shipping method,
 * onResume builds fragment arguments, pushes the module, then clears the intent and the arguments;
 * getFragmentArguments and isRestored read that short-lived state. Each bag load goes through
 * onBagEvent, which keeps a SKU-keyed cache of the last bag, logs a checkout view on the first
 * load and a removal when the bag shrinks. Subclasses supply the payment fragment class that
 * pushPaymentFragment opens.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.AbstractCheckoutActivity;
import com.prisarel.appui.product.checkout.BaseCheckoutNavigator;
import com.prisarel.appui.product.checkout.CheckoutViewStatusEvent;
import com.prisarel.appui.product.checkout.bag.BagLoadStatusEvent;
import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentOptionFragmentArguments;
import com.prisarel.appui.product.checkout.shipping.business.ShippingItemAbstract;
import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingDataTransform;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOption;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.AtomicFragment;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.payu.india.Payu.Payu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractShippingActivity<N extends BaseCheckoutNavigator, F extends AtomicFragment> extends AbstractCheckoutActivity<ShippingActivityView, ShippingActivityArguments, N, F> {
    protected ShippingFragmentArguments arguments;
    /**
     * Null until the first bag event, which lets onBagEvent tell the first load from later ones;
     * afterwards it maps skuId to the item from the last cached bag.
     */
    private HashMap<String, ShippingItemAbstract> cachedShippingDataTransformMap;
    public boolean isproceedwithoutCoupon;
    /**
     * Stays null until the first non-null bag is cached or logged.
     */
    private BagDataTransform cachedBagDataTransform;

    @Override
    public Class<ShippingActivityView> getViewClass() {
        return ShippingActivityView.class;
    }

    @Override
    protected BaseComponentArguments getFragmentArguments() {

        // A pending new intent takes priority: the arguments built in onResume are returned, even
        // while they are still null; otherwise the shipping method from the component argument, if
        // any, is wrapped.
        if (newIntent != null) {
            return arguments;
        } else if (getComponentArgument() != null && getComponentArgument().hasShippingMethod()) {
            ShippingRequest.ShippingMethod selectedShipping = getComponentArgument().getShippingMethod();
            return new ShippingFragmentArguments(selectedShipping);
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(getString(R.string.checkout));
        Payu.setInstance(this);
        // Added here and removed in onPause with the same three type strings, which must also
        // match the strings onEvent compares.
        CoreLib.getmDispatcher().addEventListener("CHECKOUT_VIEW_STATUS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SHIPPING_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("BEGIN_CHECKOUT_CLICK_EVENT", this);
        // arguments is set only around pushModule and cleared with newIntent afterwards, so
        // getFragmentArguments and isRestored see it only during that push; clearing newIntent
        // keeps a later resume from pushing again.
        if (newIntent != null) {
            ShippingActivityArguments parcelableExtra = newIntent.getParcelableExtra("COMPONENT_ARGUMENTS");
            if (parcelableExtra != null) {
                if (parcelableExtra.hasShippingMethod()) {
                    ShippingRequest.ShippingMethod selectedShipping = getComponentArgument().getShippingMethod();
                    this.arguments = new ShippingFragmentArguments(selectedShipping);
                    pushModule();
                }
            }
            newIntent = null;
            arguments = null;
        }
    }

    public void pushPaymentFragment(PaymentOptionFragmentArguments selectedaymentArguments) {
        // Pushed as a non-root entry into content_frame, with the arguments stored under the
        // COMPONENT_ARGUMENTS key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", selectedaymentArguments);
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = getPaymentOptionFragment();
        transaction.isRoot = false;
        transaction.mFrameId = R.id.content_frame;
        transaction.mParameters = bundle;
        getmFragmentManager().push(transaction);

    }

    protected abstract Class getPaymentOptionFragment();


    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("CHECKOUT_VIEW_STATUS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SHIPPING_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("BEGIN_CHECKOUT_CLICK_EVENT", this);
    }

    @Override
    protected boolean isRestored() {
        // While onResume has arguments set, the screen reports not restored; otherwise the base
        // class decides.
        if (arguments == null) {
            return super.isRestored();
        }
        return false;
    }

    @Override
    public void onEvent(Event event) {
        // Dispatch by event type string: a view status updates the view mode, a shipping click
        // pops the top fragment, and any other type goes to the base class.
        if (event.getType().equals("CHECKOUT_VIEW_STATUS_EVENT")) {
            getview().setViewMode((CheckoutViewStatusEvent) event);
        } else if (event.getType().equals("SHIPPING_CLICK_EVENT")) {
            getmFragmentManager().pop();
        } else if (event.getType().equals("BEGIN_CHECKOUT_CLICK_EVENT")) {
            // Uses the last bag stored by logCheckoutEvent or insertIntoCache. Any failure inside that
            // method is caught and printed.
            logCheckoutEvent("begin_checkout", cachedBagDataTransform);
        } else {
            super.onEvent(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 is handled here; it closes this activity after the base handling
        // has run.
        switch (requestCode) {
            case 16:
                finish();
                break;
        }
    }




    @Override
    protected void onBagEvent(BagLoadStatusEvent event) {
        super.onBagEvent(event);
        // First bag event: cache it and log CheckoutDelView with no removal check. Later events
        // compare the cached SKU count with the new item count; e.g. 3 cached SKUs and 2 items
        // logs remove_from_cart, while 3 and 3 logs nothing.
        if (cachedShippingDataTransformMap == null) {
            insertIntoCache(event.getItem());
            logCheckoutEvent("CheckoutDelView", event.getItem());
        } else {
            // Because the map is non-null in this branch, the outer test fails only for a null
            // item, and that case also goes to logRemovedItemEvent.
            if (event.getItem() != null || cachedShippingDataTransformMap == null) {
                if(event.getItem() != null && cachedShippingDataTransformMap != null &&  cachedShippingDataTransformMap.size() > event.getItem().getItems().size()) {
                    //both are not null
                    logRemovedItemEvent(event.getItem());
                }
            } else {
                logRemovedItemEvent(event.getItem());
            }
            // Re-caching after the removal check matters: logRemovedItemEvent reads the old SKUs,
            // and insertIntoCache then replaces them; a null item leaves the cache as it was.
            insertIntoCache(event.getItem());
        }
    }

    private void logCheckoutEvent(String eventName, BagDataTransform bagDataTransform) {
        try {
            // Stored before any other work, so the bag is kept for begin_checkout even if the
            // logging below fails.
            cachedBagDataTransform = bagDataTransform;
            Bundle data = new Bundle();
            data.putString("currency","INR");
            // Bag count goes in as a float and the total as a double; currency is fixed to INR.
            data.putFloat("bagTotalItemCount", bagDataTransform.getBagCount());
            data.putDouble("value", bagDataTransform.getOverView().total);
            // The cast assumes the bag is a ShippingDataTransform; another subtype throws
            // ClassCastException, which the catch prints, and no event is sent.
            List<ShippingItemAbstract> shippingItems = ((ShippingDataTransform) bagDataTransform).getProducts();
            ArrayList<Bundle> itemList = new ArrayList<>();
            for (int i = 0; i < shippingItems.size(); i++) {
                ShippingItemAbstract itemAbstract = shippingItems.get(i);
                Bundle inneritemdata = new Bundle();
                inneritemdata.putString("item_id", itemAbstract.skuId);
                inneritemdata.putString("item_name", itemAbstract.getName());
                // Coupon and discount come from the bag overview, so every item carries the same
                // bag-level values.
                inneritemdata.putString("coupon", bagDataTransform.getOverView().couponCode);
                inneritemdata.putDouble("discount", bagDataTransform.getOverView().discounts);
                inneritemdata.putString("item_brand", itemAbstract.getBrand());
                inneritemdata.putString("item_category", itemAbstract.gender);
                inneritemdata.putString("item_category2", itemAbstract.pcmArticleType);
                inneritemdata.putDouble("price", itemAbstract.getActualPrice());
                inneritemdata.putInt("quantity", itemAbstract.qty);
                HashMap<String, DeliveryOption> deliveries = itemAbstract.deliveryDetails;
                // Each delivery flag is 1 only when the map exists, has that exact key and the
                // option is available. Otherwise it is 0. Keys are case-sensitive: SAMESTOREPICK
                // and STOREPICK are upper case, the rest are not.
                inneritemdata.putInt("samestorepickup", deliveries != null && deliveries.get("SAMESTOREPICK") != null && deliveries.get("SAMESTOREPICK").available ? 1 : 0);
                inneritemdata.putInt("sdd", deliveries != null && deliveries.get("sdd") != null && deliveries.get("sdd").available ? 1 : 0);
                // shippingMethod is the constant STOREPICK for every item, whatever the delivery
                // flags say.
                inneritemdata.putString("shippingMethod", "STOREPICK");
                inneritemdata.putInt("standard", deliveries != null && deliveries.get("standard") != null && deliveries.get("standard").available ? 1 : 0);
                inneritemdata.putInt("storepickup", deliveries != null && deliveries.get("STOREPICK") != null && deliveries.get("STOREPICK").available ? 1 : 0);
                inneritemdata.putInt("ndd", deliveries != null && deliveries.get("ndd") != null && deliveries.get("ndd").available ? 1 : 0);
                inneritemdata.putInt("hyperLocal", deliveries != null && deliveries.get("hyperLocal") != null && deliveries.get("hyperLocal").available ? 1 : 0);
                itemList.add(inneritemdata);
            }
            data.putParcelableArrayList("items", itemList);
            // One event per call, holding all products in the order getProducts returns them.
            NowAnalytics.getInstance().logFirebaseEvent(eventName, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logRemovedItemEvent(BagDataTransform bagDataTransform) {
        try {

            Bundle data = new Bundle();
            ShippingItemAbstract itemAbstract = null;
            // Reads getItems, not getProducts as the other two methods do, and casts each entry to
            // ShippingItemAbstract.
            List shippingItems = bagDataTransform.getItems();
            if (shippingItems != null) {
                for (int i = 0; i < shippingItems.size(); i++) {
                    ShippingItemAbstract proceedData = (ShippingItemAbstract) shippingItems.get(i);
                    // Removes from the cache every SKU still in the bag, leaving only the removed
                    // ones; this changes the cache, which onBagEvent rebuilds right after.
                    if (cachedShippingDataTransformMap.containsKey(proceedData.skuId)) {
                        cachedShippingDataTransformMap.remove(proceedData.skuId);
                    }
                }
                Iterator<Map.Entry<String, ShippingItemAbstract>> iterator = cachedShippingDataTransformMap.entrySet().iterator();
                // Only the first leftover entry is reported, in HashMap iteration order, which is
                // unspecified; if two SKUs were removed, only one is logged.
                if (iterator.hasNext()) {
                    Map.Entry<String, ShippingItemAbstract> entry = iterator.next();
                    itemAbstract = entry.getValue();
                }
            } else {
                if (cachedShippingDataTransformMap != null) {
                    Iterator<Map.Entry<String, ShippingItemAbstract>> iterator = cachedShippingDataTransformMap.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<String, ShippingItemAbstract> entry = iterator.next();
                        itemAbstract = entry.getValue();
                    }

                }

            }

            // Nothing is logged when every cached SKU is still in the bag.
            if (itemAbstract != null) {
                ArrayList<Bundle> itemList = new ArrayList<>();
                Bundle inneritemdata = new Bundle();
                inneritemdata.putString("item_id", itemAbstract.skuId);
                inneritemdata.putString("item_name", itemAbstract.getName());
                // Coupon and discount come from the new bag's overview, not from the removed item.
                inneritemdata.putString("coupon", bagDataTransform.getOverView().couponCode);
                inneritemdata.putDouble("discount", bagDataTransform.getOverView().discounts);
                inneritemdata.putString("item_brand", itemAbstract.getBrand());
                inneritemdata.putString("item_category", itemAbstract.gender);
                inneritemdata.putString("item_category2", itemAbstract.pcmArticleType);
                inneritemdata.putDouble("price", itemAbstract.getActualPrice());
                inneritemdata.putInt("quantity", itemAbstract.qty);
                HashMap<String, DeliveryOption> deliveries = itemAbstract.deliveryDetails;
                inneritemdata.putInt("samestorepickup", deliveries != null && deliveries.get("SAMESTOREPICK") != null && deliveries.get("SAMESTOREPICK").available ? 1 : 0);
                inneritemdata.putInt("sdd", deliveries != null && deliveries.get("sdd") != null && deliveries.get("sdd").available ? 1 : 0);
                inneritemdata.putString("shippingMethod", "STOREPICK");
                inneritemdata.putInt("standard", deliveries != null && deliveries.get("standard") != null && deliveries.get("standard").available ? 1 : 0);
                inneritemdata.putInt("storepickup", deliveries != null && deliveries.get("STOREPICK") != null && deliveries.get("STOREPICK").available ? 1 : 0);
                inneritemdata.putInt("ndd", deliveries != null && deliveries.get("ndd") != null && deliveries.get("ndd").available ? 1 : 0);
                inneritemdata.putInt("hyperLocal", deliveries != null && deliveries.get("hyperLocal") != null && deliveries.get("hyperLocal").available ? 1 : 0);
                itemList.add(inneritemdata);
                data.putParcelableArrayList("items", itemList);
                NowAnalytics.getInstance().logFirebaseEvent("remove_from_cart", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bag is ignored and the old cache kept.
     */
    private void insertIntoCache(BagDataTransform bagDataTransform) {
        if (bagDataTransform != null) {
            cachedBagDataTransform = bagDataTransform;
            List<ShippingItemAbstract> shippingItems = ((ShippingDataTransform) bagDataTransform).getProducts();
            if (cachedShippingDataTransformMap == null) {
                cachedShippingDataTransformMap = new HashMap<String, ShippingItemAbstract>();

            } else {
                // Cleared rather than merged so the map holds exactly the latest bag's products.
                cachedShippingDataTransformMap.clear();
            }
            for (int i = 0; i < shippingItems.size(); i++) {
                ShippingItemAbstract proceedData = shippingItems.get(i);
                // Keyed by skuId, so two products with the same SKU keep only the later one and
                // count once in the map size that onBagEvent compares.
                cachedShippingDataTransformMap.put(proceedData.skuId, proceedData);
            }
        }
    }
}
