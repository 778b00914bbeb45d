/*
 * Turns ShippingData into a ShippingDataTransform for the shipping screen. After the base mapper
 * builds the items, it derives one shipping-method entry per item, store-pickup flags, the first
 * saved address, a removal message and the payment and tracking lists. The item mapper's
 * out-of-stock and no-delivery flags only accumulate as items are mapped, so map clears them
 * before building anything. setEcommerceParams reads shippingData.products by the same position as
 * the transform's items, so both lists must be in the same order, and products must hold at least
 * as many entries as there are items. Subclasses adjust each payment item through
 * overridePaymentItem.
 */
package com.prisarel.appui.product.checkout.shipping.usecase;

import com.prisarel.analyticslib.analytics.EcommerceTrackingOrderItem;
import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.base.usecase.BagDataMapper;
import com.prisarel.appui.product.checkout.shipping.business.ProductPaymentItem;
import com.prisarel.appui.product.checkout.shipping.business.ShippingData;
import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOption;
import com.prisarel.appui.useraccount.mapper.AddressMapper;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractShippingDataMapper<M extends AbstractShippingItemMapper>
    extends
    BagDataMapper<ShippingData, ShippingDataTransform, M> {

  AddressMapper addressMapper = new  AddressMapper();

  /**
   * Starts as true in each map call and is cleared by setParamShipmentOption for any item whose
   * method is non-null and is not a store-pick kind; with no items, or only null methods, it stays
   * true.
   */
  private boolean isAllStorePickUp;

  public AbstractShippingDataMapper(String serviceName, String itemKey) {
    super(serviceName, itemKey);
  }

  @Override
  public ShippingDataTransform map(ShippingData shippingData) {
    // The item mapper sets these flags only to true, so without this reset a previous map call's
    // results would carry into this one.
    itemMapper.setHasNoDeliveryOption(false);
    itemMapper.setHasOutOfStockItems(false);
    isAllStorePickUp = true;
    ShippingDataTransform transform = super.map(shippingData);
    setParamShipmentOption(transform);
    transform.setPincode(shippingData.pincode);
    transform.setAddress(deSerializeMap(shippingData.shippingAddress));
    // Either condition counts as out of stock for the transform.
    transform.setHasOutOfStockItems(
        itemMapper.isHasOutOfStockItems() || itemMapper.isHasNoDeliveryOption());
    transform.setAllStorePickUp(isAllStorePickUp);

    transform.setProducts(shippingData.products);
    transform.setLoyalty(shippingData.loyaltyDetails);

    // Both flags give remove_items, only no-delivery gives remove_non_del, only out-of-stock gives
    // remove_out_of_stock, and neither sets no message.
    if (itemMapper.isHasOutOfStockItems() && itemMapper.isHasNoDeliveryOption()) {
      transform.setRemoveMessage(CoreLib.getAppContext().getString(R.string.remove_items));
    } else if (itemMapper.isHasNoDeliveryOption()) {
      transform.setRemoveMessage(CoreLib.getAppContext().getString(R.string.remove_non_del));
    } else if (itemMapper.isHasOutOfStockItems()) {
      transform.setRemoveMessage(CoreLib.getAppContext().getString(R.string.remove_out_of_stock));
    }
    setEcommerceParams(transform, shippingData);
    return transform;
  }

  /**
   * Returns null for a null or empty map. Otherwise only the first key in HashMap iteration order
   * is used, which is arbitrary when several addresses are present; that key becomes the address
   * id.
   */
  private MyAddressVO deSerializeMap(HashMap<String, HashMap<String, String>> shippingAddress) {
    if(shippingAddress == null || shippingAddress.isEmpty())
      return null;
    Iterator<String> keys = shippingAddress.keySet().iterator();
    String key = keys.next();
    MyAddressVO vo = addressMapper.map(shippingAddress.get(key));
    vo.setAddressId(key);
    return vo;
  }

  /**
   * Builds one entry per item in item order, with store id "" unless the method is STOREPICK or
   * SAMESTOREPICK. For items [STOREPICK, standard], storePickUp becomes true and isAllStorePickUp
   * becomes false.
   */
  private void setParamShipmentOption(ShippingDataTransform transform) {
    List<ShippingItemTransform> items = transform.getItems();
    transform.setShippingMethods(new ArrayList<ShippingRequest.ShippingMethod>());
    boolean storePickPresent = false;
    for (ShippingItemTransform item : items) {
      String shippingMethod = item.getShippingMethod();
      ShippingRequest.ShippingMethod method =
          new ShippingRequest.ShippingMethod(item.getSkuId(), shippingMethod, "");
      if (shippingMethod != null) {
        if (shippingMethod.equals("STOREPICK") || shippingMethod.equals("SAMESTOREPICK")) {
          storePickPresent = true;
          method.setStoreId(item.getStoreId());
        } else
          isAllStorePickUp = false;
      }
      transform.getShippingMethods().add(method);
    }
    transform.setStorePickUp(storePickPresent);
  }

  /**
   * Builds a payment item and a tracking item for each transform item, using the loop position to
   * look up the matching product in shippingData.products.
   */
  private void setEcommerceParams(ShippingDataTransform transform, ShippingData shippingData) {
    ArrayList<ProductPaymentItem> productPaymentItems = new ArrayList<>(transform.getItems().size());
    int index = 0;
    ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems =
        new ArrayList<>(transform.getItems().size());

    for (ShippingItemTransform shippingItemTransform : transform.getItems()) {
      String skuId = shippingItemTransform.getSkuId();
      String shippingMethod = shippingItemTransform.getShippingMethod();
      // A null store id becomes "", so every payment item gets a non-null store id.
      String storeId = "";
      if (shippingItemTransform.getStoreId() != null)
        storeId = shippingItemTransform.getStoreId();

      int qty = shippingItemTransform.getSelectedQuantity();

      ProductPaymentItem productPaymentItem =
          new ProductPaymentItem(skuId, shippingMethod, storeId, qty);
      productPaymentItems.add(productPaymentItem);
      // Called after the item is added, and the list holds the same reference, so changes made by
      // the subclass show up in the list passed to setReadyForShipping.
      overridePaymentItem(productPaymentItem);

      HashMap<String, DeliveryOption> deliveryDetails = shippingData.products.get(index).deliveryDetails;

      // Each flag is 1 when that delivery type exists and is available, else 0. With no delivery
      // details all stay 0. isInStoreAvailable reads the SAMESTOREPICK key and is sent as
      // samestorepickup; isStorePickAvailable is sent as storepickup.
      int isStorePickAvailable = 0, isExpressAvailable = 0, isStandardAvailable = 0, isInStoreAvailable = 0, isNddAvailable = 0, isHyperlocalAvailable = 0;
      if(deliveryDetails != null){
        isStorePickAvailable = deliveryDetails.get("STOREPICK") != null && deliveryDetails.get("STOREPICK").available ? 1 : 0;
        isExpressAvailable = deliveryDetails.get("sdd") != null && deliveryDetails.get("sdd").available ? 1 : 0;
        isStandardAvailable = deliveryDetails.get("standard") != null && deliveryDetails.get("standard").available ? 1 : 0;
        isInStoreAvailable = deliveryDetails.get("SAMESTOREPICK") != null && deliveryDetails.get("SAMESTOREPICK").available ? 1 : 0;
        isNddAvailable = deliveryDetails.get("ndd") != null && deliveryDetails.get("ndd").available ? 1 : 0;
        isHyperlocalAvailable = deliveryDetails.get("hyperLocal") != null && deliveryDetails.get("hyperLocal").available ? 1 : 0;
      }

      // The discount argument is actual minus selling price: for example, an actual price of 1000
      // and a selling price of 800 give 200. The delivery map is copied into a new map, or an
      // empty one when there are no details.
      EcommerceTrackingOrderItem ecommerceTrackingOrderItem = new EcommerceTrackingOrderItem(
        shippingItemTransform.getSkuId(),
        shippingItemTransform.getSize(),
        shippingItemTransform.getSelectedQuantity(),
        shippingItemTransform.getBrandName(),
        shippingData.products.get(index).getActualPrice(),
        shippingItemTransform.getShippingMethod(),
        shippingItemTransform.getProductName(),
        shippingItemTransform.getStyleId(),
        shippingData.products.get(index).getActualPrice() - shippingData.products.get(index).getSellingPrice(),
        shippingData.products.get(index).getTotalMRP(),
        shippingItemTransform.getGender(),
        shippingData.products.get(index).getDiscountInPercentage(),
        deliveryDetails != null ? new HashMap<String, Object>(deliveryDetails) : new HashMap<String, Object>(),
        shippingItemTransform.getPcmArticleType(),
        isInStoreAvailable,
        isExpressAvailable,
        isStandardAvailable,
        isStorePickAvailable,
        isNddAvailable,
        isHyperlocalAvailable
      );
      ecommerceTrackingOrderItems.add(ecommerceTrackingOrderItem);
      index++;


    }
    transform.setEcommerceTrackingOrderItems(ecommerceTrackingOrderItems);
    transform.setReadyForShipping(productPaymentItems);

    transform.setPaymentTypes(shippingData.paymentTypes);
  }

  /**
   * Called once per item, in item order, right after each ProductPaymentItem is created.
   */
  protected abstract void overridePaymentItem(ProductPaymentItem productPaymentItem);
}
