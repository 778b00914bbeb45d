/*
 * Holds the display state of one delivery option for a bag item: its type code, header,
 * extra-charge and store-pickup incentive text, selection flag and pickup store. Static constants
 * name the six option codes. SHIPPING_OPTIONS maps each code to a label: four labels come from
 * DeliveryDetailsResult and the two store-pickup codes map to literal text. setStore keeps
 * storeAddress and storeVisibility in step with the store.
 */
package com.prisarel.appui.product.checkout.shipping.usecase;

import android.view.View;

import com.prisarel.appui.product.pdp.delivery.usecase.DeliveryDetailsResult;
import com.prisarel.appui.storepickup.model.Store;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;

import java.util.HashMap;
import java.util.Map;

public class DeliveryOptionTransform {
	public static final String SAME_STORE_PICK = "SAMESTOREPICK";
	public static final String STORE_PICK = "STOREPICK";
	public static final String STANDARD = "standard";
	public static final String NDD = "ndd";
	public static final String SDD = "sdd";
	public static final String HYPER_LOCAL = "hyperLocal";
	public static final Map<String, String> SHIPPING_OPTIONS = new HashMap<>();
	/**
	 * Lists the same six codes in a fixed order, from hyperLocal through STOREPICK.
	 */
	public static final String[] fixed = new String[]{HYPER_LOCAL, SDD, NDD, STANDARD, SAME_STORE_PICK, STORE_PICK};

	static {
		SHIPPING_OPTIONS.put(DeliveryOptionTransform.HYPER_LOCAL, DeliveryDetailsResult.THREE_HOUR_DELIVERY);
		SHIPPING_OPTIONS.put(DeliveryOptionTransform.SDD, DeliveryDetailsResult.TODAY);
		SHIPPING_OPTIONS.put(DeliveryOptionTransform.NDD, DeliveryDetailsResult.TOMORROW);
		SHIPPING_OPTIONS.put(DeliveryOptionTransform.STANDARD, DeliveryDetailsResult.WEEK);
		SHIPPING_OPTIONS.put(DeliveryOptionTransform.STORE_PICK, "nearest stores");
		SHIPPING_OPTIONS.put(DeliveryOptionTransform.SAME_STORE_PICK, "current store");
	}

	private String header;
	private String type;
	private String extraDeliveryCharges;
	private String eligibleStorePickUpIncentive;
	private Store store;
	/**
	 * Has no setter. It is null before setStore is first called and empty after a null store.
	 */
	private String storeAddress;
	private boolean isExtraCharges;
	private boolean isSelected;
	/**
	 * Stays hidden until setStore receives a non-null store. It holds a View visibility constant.
	 */
	public int storeVisibility = View.GONE;
	/**
	 * Both fields default to 0, which equals View.VISIBLE, until a setter changes them.
	 */
	private int extraChargesVisibility;
	private int storePickUpIncentiveVisibility;

	public int getExtraChargesVisibility() {
		return extraChargesVisibility;
	}

	public void setExtraChargesVisibility(int extraChargesVisibility) {
		this.extraChargesVisibility = extraChargesVisibility;
	}

	public int getStorePickUpIncentiveVisibility() {
		return storePickUpIncentiveVisibility;
	}

	public void setStorePickUpIncentiveVisibility(int storePickUpIncentiveVisibility) {
		this.storePickUpIncentiveVisibility = storePickUpIncentiveVisibility;
	}

	public String getExtraDeliveryCharges() {
		return extraDeliveryCharges;
	}

	public void setExtraDeliveryCharges(String extraDeliveryCharges) {
		this.extraDeliveryCharges = extraDeliveryCharges;
	}

	public String getEligibleStorePickUpIncentive() {
		return eligibleStorePickUpIncentive;
	}

	public void setEligibleStorePickUpIncentive(String eligibleStorePickUpIncentive) {
		this.eligibleStorePickUpIncentive = eligibleStorePickUpIncentive;
	}

	public boolean isExtraCharges() {
		return isExtraCharges;
	}

	public void setExtraCharges(boolean extraCharges) {
		isExtraCharges = extraCharges;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setStore(Store store) {
		this.store = store;
		if (store != null) {
			storeVisibility = View.VISIBLE;
			// StoreVOTransform derives the short address from the store, so it changes only when a
			// new store is set.
			storeAddress = StoreVOTransform.getShortStoreAddress(store);
		} else {
			storeAddress = "";
			storeVisibility = View.GONE;
		}
	}

	public Store getStore() {
		return store;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
