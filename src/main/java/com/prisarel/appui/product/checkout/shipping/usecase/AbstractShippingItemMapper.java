/*
 * Maps one shipping bag item to its screen transform and builds its list of selectable delivery
 * options. Options follow the order of DeliveryOptionTransform.fixed, keep only available entries,
 * and mark as selected the one that matches the item's current shipping method; each option then
 * gets its header, incentive, charge text and store. Across calls, the mapper also records whether
 * any item was out of stock or had no delivery options. Inside map these flags only ever go from
 * false to true, so the owner must reset them through the setters before each batch. Subclasses
 * can override the header, store-selection and store-pick checks.
 */
package com.prisarel.appui.product.checkout.shipping.usecase;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemMapper;
import com.prisarel.appui.product.checkout.shipping.business.ShippingItemAbstract;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOption;
import com.prisarel.appui.storepickup.model.Store;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractShippingItemMapper<T1 extends ShippingItemAbstract, T2 extends ShippingItemTransform>
    extends
    BaseBagItemMapper<T1, T2> {
  private boolean hasOutOfStockItems;
  private boolean hasNoDeliveryOption;
  Resources resources = CoreLib.getAppContext().getResources();

  public AbstractShippingItemMapper(String serviceName) {
    super(serviceName);
  }

  @Override
  public T2 map(T1 shippingItemAbstract) {
    ShippingItemTransform item = super.map(shippingItemAbstract);
    setDeliveryOptions(shippingItemAbstract, (T2) item);
    // An item whose quantity exceeds stock (spill-over shown) also counts as out of stock.
    if (item.outOfStockVisibility == View.VISIBLE || item.quantitySpillOverVisibility==View.VISIBLE) {
      hasOutOfStockItems = true;
    }
    // Sold-out items are left out of the no-delivery flag even when they have no options.
    if (!item.hasDeliveryOptions() && !item.isSoldOut()) {
      hasNoDeliveryOption = true;
    }
    // This must come after setDeliveryOptions, which may have made the no-shipping message
    // visible; out-of-stock items hide it again.
    if (item.outOfStockVisibility == View.VISIBLE){
      item.noShippingOptionsVisibility = View.GONE;
    }
    item.inStoreVisibility =  View.GONE;
    return (T2)item;
  }

  /**
   * Uses the fixed order, not the map's own order, so keys missing from fixed are ignored. count
   * is the position among added options: with fixed [a, b, c], b unavailable and method c, the
   * list is [a, c] and shippingOptionIndex is 1. If no available option matches the item's method,
   * nothing is selected and the index and method set by super.map are left unchanged.
   */
  private void setDeliveryOptions(T1 shippingItemAbstract, T2 item) {
    String[] fixedOptions = DeliveryOptionTransform.fixed;

    HashMap<String, DeliveryOption> deliveryDetailsMap = shippingItemAbstract.deliveryDetails;

    // With no details at all, the options list is null rather than empty, and the no-options text
    // is shown.
    if (deliveryDetailsMap == null || deliveryDetailsMap.isEmpty()) {
      item.setDeliveryOptions(null);
      item.noShippingOptionsVisibility = View.VISIBLE;
      item.setNoShippingText(CoreLib.getAppContext().getString(R.string.no_delivery_options));
      return;
    }

    List<DeliveryOptionTransform> deliveryOptionTransforms =
        new ArrayList<>(deliveryDetailsMap.size());
    int count = 0;
    for (String fixedDeliveryOption : fixedOptions) {
      DeliveryOption deliveryOption = deliveryDetailsMap.get(fixedDeliveryOption);
      if (deliveryOption == null || !deliveryOption.available)
        continue;

      DeliveryOptionTransform deliveryOptionTransform = new DeliveryOptionTransform();
      if (shippingItemAbstract.shippingMethod != null && shippingItemAbstract.shippingMethod.equals(
          fixedDeliveryOption)) {
        deliveryOptionTransform.setSelected(true);
        item.setShippingOptionIndex(count);
        item.setShippingMethod(fixedDeliveryOption);
      } else {
        deliveryOptionTransform.setSelected(false);
      }

      deliveryOptionTransform.setType(fixedDeliveryOption);
      deliveryOptionTransforms.add(deliveryOptionTransform);
      // These run after setSelected because handleStoreSelection reads isSelected.
      setShippingOptionHeader(deliveryOptionTransform, shippingItemAbstract, deliveryOption);
      handleStoreSelection(deliveryOptionTransform, item, shippingItemAbstract);
      count++;
    }
    item.setDeliveryOptions(deliveryOptionTransforms);
    // When every option is unavailable the list is empty, not null, and the same no-options text
    // is shown.
    if (deliveryOptionTransforms.isEmpty()) {
      item.noShippingOptionsVisibility = View.VISIBLE;
      item.setNoShippingText(CoreLib.getAppContext().getString(R.string.no_delivery_options));
    } else {
      item.noShippingOptionsVisibility = View.GONE;
      item.setNoShippingText("");
    }

  }

  /**
   * For a selected store pick, storeDetails must be non-null, since getFcId is called on it. Any
   * other case clears the store, and sets the store id to "" unless store pick is the selected method.
   */
  protected void handleStoreSelection(DeliveryOptionTransform deliveryOptionTransform, T2 itemTransform, T1 shippingItemAbstract) {
    // Runs for every option in turn. Because the else branch only clears the store id when the
    // item's method is not store pick, options handled after the selected store-pick option do not
    // wipe the id it set.
    String type = deliveryOptionTransform.getType();
    if(deliveryOptionTransform.isSelected() && isStorePick(type)){
      deliveryOptionTransform.storeVisibility = View.VISIBLE;
      Store store = shippingItemAbstract.storeDetails;
      deliveryOptionTransform.setStore(store);
      itemTransform.setStoreId(store.getFcId());
    } else{
      deliveryOptionTransform.storeVisibility = View.GONE;
      deliveryOptionTransform.setStore(null);
      if (shippingItemAbstract.shippingMethod == null || !isStorePick(shippingItemAbstract.shippingMethod)) {
        itemTransform.setStoreId("");
      }
    }
  }

  /**
   * The incentive text is set only when eligibleStorepickIncentive is positive, and it is hidden
   * otherwise. STOREPICK uses a plural header keyed by storeCount; for example, 3 picks the plural
   * form with 3 filled in. Other types use the server header or, when it is empty, the default for
   * that type from SHIPPING_OPTIONS.
   */
  protected void setShippingOptionHeader(DeliveryOptionTransform deliveryOptionTransform, T1 shippingItemAbstract, DeliveryOption deliveryOption){
    String type = deliveryOptionTransform.getType();
    Resources resources = CoreLib.getAppContext().getResources();
    String storepickupIncentive = getFormattedString(shippingItemAbstract.eligibleStorepickIncentive);
    deliveryOptionTransform.setEligibleStorePickUpIncentive(TextUtils.isEmpty(storepickupIncentive) ? null : CoreLib.getAppContext().getString(R.string.additional_off, storepickupIncentive));
    deliveryOptionTransform.setStorePickUpIncentiveVisibility(storePIckUpIncentiveVisibility(storepickupIncentive));
    if (type.equals("STOREPICK")){
      int quantity = shippingItemAbstract.storeCount;
      deliveryOptionTransform.setHeader(resources.getQuantityString(R.plurals.pick_up_from_store_plural, quantity, quantity));
    }else{
      if (TextUtils.isEmpty(deliveryOption.header))
        deliveryOptionTransform.setHeader(DeliveryOptionTransform.SHIPPING_OPTIONS.get(type));
      else
        deliveryOptionTransform.setHeader(deliveryOption.header);
      // When the charge is zero or less, only the flag is cleared; the charge text and its
      // visibility keep whatever the transform already held.
      if (deliveryOption.deliveryCharge > 0) {
        deliveryOptionTransform.setExtraCharges(true);
        String strCharge = getFormattedString(deliveryOption.deliveryCharge);
        deliveryOptionTransform.setExtraDeliveryCharges(TextUtils.isEmpty(strCharge) ? null : CoreLib.getAppContext().getString(R.string.extra_charges, strCharge));
        deliveryOptionTransform.setExtraChargesVisibility(storePIckUpIncentiveVisibility(strCharge));
      }
      else{
        deliveryOptionTransform.setExtraCharges(false);
      }
    }
  }

  /**
   * Matches only STOREPICK, not SAMESTOREPICK, and throws on null, so callers check for null
   * first.
   */
  protected boolean isStorePick(String type) {
    return type.equals("STOREPICK");
  }

  public boolean isHasOutOfStockItems() {
    return hasOutOfStockItems;
  }

  public boolean isHasNoDeliveryOption() {
    return hasNoDeliveryOption;
  }

  public void setHasNoDeliveryOption(boolean hasNoDeliveryOption) {
    this.hasNoDeliveryOption = hasNoDeliveryOption;
  }

  public void setHasOutOfStockItems(boolean hasOutOfStockItems) {
    this.hasOutOfStockItems = hasOutOfStockItems;
  }

  /**
   * A positive amount is turned into a currency string; zero or a negative amount gives null,
   * which callers treat as hidden.
   */
  private String getFormattedString(int amount){
    if (amount>0)
      return CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(String.valueOf(amount));
    return null;
  }

  /**
   * Visible exactly when the text is non-empty; also used for the charge text.
   */
  private int storePIckUpIncentiveVisibility(String amount) {
    if (!TextUtils.isEmpty(amount))
      return View.VISIBLE;
    else
      return View.GONE;
  }

}
