/*
 * Mirrors the JSON of the consignment-detail endpoint as nested plain classes that have getters
 * only. Data is the payload: it holds consignment and payment-status fields, a list of Item rows,
 * an Order with account, pricing and state, and the shipping details with their mobile numbers.
 * Gson fills the package-private fields directly, so field names must match the JSON keys unless a
 * SerializedName maps them.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.business.models.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DBSDetailFragmentResponse extends BaseResponseModel<DBSDetailFragmentResponse.Data> {


	/**
	 * One line item in the consignment, with its prices and product identifiers.
	 */
	public static class Item {
		/**
		 * The price fields are doubles and stay 0.0 when their keys are absent.
		 */
		double mrp;
		String itemId;
		String itemStatus;
		String huCode;


		String description;
		String skuId;
		String color,size;
		String brand;
		String eanCode;
		String category1,category2,category3;
		String image, styleId, sapStyleId,productNote;
		double netAmount;
		double sp;
		String sapOrderNo;

		public double getMrp() {
			return mrp;
		}

		public double getNetAmount() {
			return netAmount;
		}

		public double getSp() {
			return sp;
		}

		public String getItemId() {
			return itemId;
		}

		public String getItemStatus() {
			return itemStatus;
		}

		public String getHuCode() {
			return huCode;
		}

		public String getSapOrderNo() {
			return sapOrderNo;
		}

		public String getDescription() {
			return description;
		}

		public String getSkuId() {
			return skuId;
		}

		public String getColor() {
			return color;
		}

		public String getSize() {
			return size;
		}

		public String getBrand() {
			return brand;
		}

		public String getEanCode() {
			return eanCode;
		}

		public String getCategory1() {
			return category1;
		}

		public String getCategory2() {
			return category2;
		}

		public String getCategory3() {
			return category3;
		}

		public String getImage() {
			return image;
		}

		public String getStyleId() {
			return styleId;
		}

		public String getSapStyleId() {
			return sapStyleId;
		}

		public String getProductNote() {
			return productNote;
		}
	}

	public static class Data{
		String consignmentStatus, statusToCustomer,statusToOms,deliveryType,deiveryTypeToCustomer;
		/**
		 * Both are arrays of strings, not single values.
		 */
		String[] paymentMode,value;
		String fcType;
		String orderId;
		String consignmentId;
		/**
		 * Kept as text, so callers that need a number must parse it.
		 */
		String itemCount;
		String orderDate;
		/**
		 * Amount for this consignment alone; Order.orderPricing carries its own total.
		 */
		double consignmentNetAmount;
		String colorCode;
		String orderPaymentStatus;
		String orderPaymentStatusDisplayName;
		String orderPaymentStatusColorCode;
		String slaEndTime;
		/**
		 * A single Order object, read from the key orders.
		 */
		Order orders;

		/**
		 * Starts as an empty list, so getItems still returns a list when the key is absent; an
		 * explicit null in the JSON replaces it.
		 */
		List<Item> items = new ArrayList<>();

		/**
		 * Read from the JSON key orderLineShippingDetailsV2, while the field and its getter keep
		 * the shorter name.
		 */
		@SerializedName("orderLineShippingDetailsV2")
		OrderLineShippingDetails orderLineShippingDetails;

		public String getOrderPaymentStatusColorCode() {
			return orderPaymentStatusColorCode;
		}

		public String getColorCode() {
			return colorCode;
		}

		public Order getOrders() {
			return orders;
		}

		public OrderLineShippingDetails getOrderLineShippingDetails() {
			return orderLineShippingDetails;
		}

		public List<Item> getItems() {
			return items;
		}

		public String getOrderDate() {
			return orderDate;
		}

		public String getConsignmentStatus() {
			return consignmentStatus;
		}

		public String getPaymentStatusDisplayName() {
			return orderPaymentStatusDisplayName;
		}

		public String getOrderPaymentStatus() {
			return orderPaymentStatus;
		}

		public double getConsignmentNetAmount() {
			return consignmentNetAmount;
		}
	}

	/**
	 * A contact number in the server's shape, using phoneNumber where
	 * AddressTransform.MobileNumber uses mobileNumber.
	 */
	public static class MobileNumberDetail {
		String phoneNumber;
		String countryCallingCode;
		String type;
		boolean verified;

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public String getCountryCallingCode() {
			return countryCallingCode;
		}
	}


	/**
	 * Address and customer name for delivery; getCustomerName returns the JSON field name.
	 */
	public static class OrderLineShippingDetails {
		String shippingAddress;
		String name;
		List<MobileNumberDetail> mobileNumbers;

		public String getShippingAddress() {
			return shippingAddress;
		}

		public String getCustomerName() {
			return name;
		}

		public List<MobileNumberDetail> getMobileNumbers() {
			return mobileNumbers;
		}

		/**
		 * The only setter in this model; it lets the number list be replaced after parsing.
		 */
		public void setMobileNumbers(List<MobileNumberDetail> mobileNumbers) {
			this.mobileNumbers = mobileNumbers;
		}
	}

	public static class Account {
		String firstName;
		String middleName;
		String lastName;
		String email;

		public String getFirstName() {
			return firstName;
		}

		public String getMiddleName() {
			return middleName;
		}

		public String getLastName() {
			return lastName;
		}

		public String getEmail() {
			return email;
		}
	}

	/**
	 * Colour code of the order state, kept apart from Data.colorCode and
	 * Data.orderPaymentStatusColorCode.
	 */
	public static class OrderStates {
		String colorCode;

		public String getColorCode() {
			return colorCode;
		}
	}

	public static class OrderPricing{
		double totalNetAmount;

		public double getTotalNetAmount() {
			return totalNetAmount;
		}
	}

	public static class Order{
		Account accounts;
		OrderPricing orderPricing;
		String orderDate;
		OrderStates orderStates;

		public Account getAccounts() {
			return accounts;
		}

		public OrderPricing getOrderPricing() {
			return orderPricing;
		}

		public String getOrderDate() {
			return orderDate;
		}

		public OrderStates getOrderStates() {
			return orderStates;
		}
	}


}
