/*
 * Carries the shipping step's data on top of the bag data: delivery address, pin code, loyalty,
 * payment types, tracking items, stock and pickup flags, and the per-item shipping methods.
 * BaseShippingInteractor reads the shipping-method list when it builds each request. On an indexed
 * update it edits entries of that same list in place, so those changes show up here.
 */
package com.prisarel.appui.product.checkout.shipping.usecase;

import com.prisarel.analyticslib.analytics.EcommerceTrackingOrderItem;
import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;
import com.prisarel.appui.product.checkout.shipping.business.Loyalty;
import com.prisarel.appui.product.checkout.shipping.business.ProductPaymentItem;
import com.prisarel.appui.product.checkout.shipping.business.ShippingItemAbstract;
import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.prisarel.appui.useraccount.transform.MyAddressVO;

import java.util.ArrayList;
import java.util.List;

public class ShippingDataTransform extends BagDataTransform<ShippingItemTransform> {
	/**
	 * The capitalised name is kept as it stands. getProducts and setProducts are its only access.
	 */
	private List<ShippingItemAbstract> Products;
	private MyAddressVO address;
	private Loyalty loyalty;
	private String pincode;
	private String removeMessage;
	private boolean hasOutOfStockItems;
	/**
	 * isAllStorePickUp and storePickUp are separate flags, and nothing here derives one from the
	 * other.
	 */
	private boolean isAllStorePickUp;
	private boolean storePickUp;
	private String[] paymentTypes;
	private ArrayList<ProductPaymentItem> readyForShipping;
	private ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems;
	/**
	 * The getter returns this list itself, not a copy, which is why the interactor's edits
	 * persist.
	 */
	private List<ShippingRequest.ShippingMethod> shippingMethods;

	public void setAddress(MyAddressVO address) {
		this.address = address;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}

	public void setRemoveMessage(String removeMessage) {
		this.removeMessage = removeMessage;
	}

	public void setHasOutOfStockItems(boolean hasOutOfStockItems) {
		this.hasOutOfStockItems = hasOutOfStockItems;
	}

	public void setAllStorePickUp(boolean allStorePickUp) {
		isAllStorePickUp = allStorePickUp;
	}

	public void setStorePickUp(boolean storePickUp) {
		this.storePickUp = storePickUp;
	}

	public void setPaymentTypes(String[] paymentTypes) {
		this.paymentTypes = paymentTypes;
	}

	public void setEcommerceTrackingOrderItems(ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems) {
		this.ecommerceTrackingOrderItems = ecommerceTrackingOrderItems;
	}

	public MyAddressVO getAddress() {
		return address;
	}

	public String getPincode() {
		return pincode;
	}

	public String getRemoveMessage() {
		return removeMessage;
	}

	/**
	 * Reports the value last passed to setHasOutOfStockItems, and false until one is set.
	 */
	public boolean isHasOutOfStockItems() {
		return hasOutOfStockItems;
	}

	public boolean isAllStorePickUp() {
		return isAllStorePickUp;
	}

	public boolean isStorePickUp() {
		return storePickUp;
	}

	/**
	 * Returns the stored array itself, so a caller's changes reach this object.
	 */
	public String[] getPaymentTypes() {
		return paymentTypes;
	}

	public ArrayList<ProductPaymentItem> getReadyForShipping() {
		return readyForShipping;
	}

	public void setReadyForShipping(ArrayList<ProductPaymentItem> readyForShipping) {
		this.readyForShipping = readyForShipping;
	}

	public ArrayList<EcommerceTrackingOrderItem> getEcommerceTrackingOrderItems() {
		return ecommerceTrackingOrderItems;
	}

	public List<ShippingRequest.ShippingMethod> getShippingMethods() {
		return shippingMethods;
	}

	public void setShippingMethods(List<ShippingRequest.ShippingMethod> shippingMethods) {
		this.shippingMethods = shippingMethods;
	}

	/**
	 * True means getShippingMethods() is non-null with at least one entry. A null or empty list
	 * gives false.
	 */
	public boolean hasAvailableShippingMethods() {
		return shippingMethods != null && !shippingMethods.isEmpty();
	}

	public List<ShippingItemAbstract> getProducts() {
		return Products;
	}

	public void setProducts(List<ShippingItemAbstract> products) {
		Products = products;
	}

	public Loyalty getLoyalty() {
		return loyalty;
	}

	public void setLoyalty(Loyalty loyalty) {
		this.loyalty = loyalty;
	}
}
