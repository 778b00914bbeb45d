/*
 * Holds one customer's shipping address, name, contact numbers and payment-status display values
 * as a single list row that always reports view type 1. The constructor fills only the address and
 * the name. Order date, value, the payment status fields and the mobile number list stay null
 * until their setters run, so callers must set them first or handle null. MobileNumber pairs a
 * number with its country calling code for that list.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class AddressTransform	implements IViewType {


	private String orderDate;
	private String customerName,shippingAddress;
	private String value;
	private String paymentStatus;
	private String paymentStatusColorCode;
	private String paymentStatusDisplayName;

	private List<MobileNumber> mobileNumberList;

	/**
	 * Takes the address first and the name second, so swapped string arguments still compile.
	 */
	public AddressTransform(String shippingAddress, String name) {

		this.shippingAddress=shippingAddress;
		this.customerName=name;
	}

	public void setMobileNumberList(List<MobileNumber> mobileNumberList) {
		this.mobileNumberList = mobileNumberList;
	}

	public List<MobileNumber> getMobileNumberList() {
		return mobileNumberList;
	}

	public String getCustomerName() {
		return customerName;
	}
	public String getShippingAddress() {
		return shippingAddress;
	}
	
	public String getOrderDate() {
		return orderDate;
	}

	public String getValue() {
		return value;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public String getPaymentStatusColorCode() {
		return paymentStatusColorCode;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}


	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPaymentStatusColorCode(String paymentStatusColorCode) {
		this.paymentStatusColorCode = paymentStatusColorCode;
	}

	/**
	 * The parameter carries the order's payment status display name and is stored as
	 * paymentStatusDisplayName.
	 */
	public void setPaymentStatusDisplayName(String orderPaymentStatusDisplayName) {
		this.paymentStatusDisplayName = orderPaymentStatusDisplayName;
	}

	public String getPaymentStatusDisplayName() {
		return paymentStatusDisplayName;
	}

	@Override
	public void setType(int type) {

	}

	/**
	 * Returns 1 for every instance; setType above stores nothing, so the view type cannot be
	 * changed at run time.
	 */
	@Override
	public int getViewType() {
		return 1;
	}


	public static class MobileNumber {
		/**
		 * Only the number and the calling code are set here, and only those two have getters.
		 */
		public MobileNumber(String mobileNumber, String countryCallingCode) {
			this.mobileNumber = mobileNumber;
			this.countryCallingCode = countryCallingCode;
		}

		String mobileNumber;
		String countryCallingCode;
		boolean verified;
		String type;

		public String getCountryCallingCode() {
			return countryCallingCode;
		}

		public String getMobileNumber() {
			return mobileNumber;
		}
	}
}
