/*
 * Holds one bag item's shipping state: its delivery options, chosen method and store, an option
 * index, and text shown when nothing can ship. When cleaning the bag,
 * BaseShippingInteractor.getProduct marks an item for removal if hasDeliveryOptions is false.
 */
package com.prisarel.appui.product.checkout.shipping.usecase;

import android.view.View;

import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;

import java.util.List;

public class ShippingItemTransform extends BaseBagItemTransform {
	private List<DeliveryOptionTransform> deliveryOptions;
	private String shippingMethod;
	private String noShippingText;
	/**
	 * Defaults to 0 until set.
	 */
	private int shippingOptionIndex;
	private String storeId;
	/**
	 * Starts hidden. As a public field with no setter, views read or change it directly.
	 */
	public int noShippingOptionsVisibility = View.GONE;

	public List<DeliveryOptionTransform> getDeliveryOptions() {
		return deliveryOptions;
	}

	public void setDeliveryOptions(List<DeliveryOptionTransform> deliveryOptions) {
		this.deliveryOptions = deliveryOptions;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public void setShippingMethod(String shippingMethod) {
		this.shippingMethod = shippingMethod;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getNoShippingText() {
		return noShippingText;
	}

	public void setNoShippingText(String noShippingText) {
		this.noShippingText = noShippingText;
	}

	public int getShippingOptionIndex() {
		return shippingOptionIndex;
	}

	public void setShippingOptionIndex(int shippingOptionIndex) {
		this.shippingOptionIndex = shippingOptionIndex;
	}

	/**
	 * False when the list is null or empty.
	 */
	public boolean hasDeliveryOptions() {
		return deliveryOptions != null && !deliveryOptions.isEmpty();
	}
}
