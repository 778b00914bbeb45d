/*
 * Adds address, pin code, shipping method and store id to the bag parameters.
 * BaseShippingInteractor copies the address id and pin code into each request and uses the method
 * and store id for shipping updates.
 */
package com.prisarel.appui.product.checkout.shipping.usecase;

import com.prisarel.appui.product.checkout.base.usecase.BagInteractorParams;

public class ShippingInteractorParams extends BagInteractorParams {
	private String pinCode;
	private String addressId;
	private String shippingMethod;
	private String storeId;

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setShippingMethod(String shippingMethod) {
		this.shippingMethod = shippingMethod;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * Both here and in hasAddress, a null or an empty string counts as absent.
	 */
	public boolean hasPinCode() {
		return pinCode != null && !pinCode.isEmpty();
	}

	public boolean hasAddress() {
		return addressId != null && !addressId.isEmpty();
	}
}
