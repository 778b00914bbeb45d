/*
 * Store-app shipping use case that chooses between a plain pin-code fetch and a full update call,
 * and maps each response through ShippingDataMapper. Before any remove or update reaches
 * ApiClient, same-store pickup methods in the request are rewritten in place to STOREPICK with the
 * agent's store id.
 */
package com.prisarel.storeapp.product.checkout.shipping.usecase;

import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.prisarel.appui.product.checkout.shipping.business.ShippingResponse;
import com.prisarel.appui.product.checkout.shipping.usecase.BaseShippingInteractor;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingDataTransform;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingInteractorParams;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingItemTransform;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.checkout.shipping.business.ApiClient;

import java.util.List;

import retrofit2.Call;

public class ShippingInteractor
		extends
		BaseShippingInteractor<ShippingItemTransform, ShippingResponse, ShippingDataTransform, ShippingDataMapper> {


	public ShippingInteractor(ShippingInteractorParams param) {
		super(param);
	}

	@Override
	protected void initiateMapper() {
		// The mapper is built with the checkout name SHIPPING and the params' coupon code.
		mapper = new ShippingDataMapper("SHIPPING", param.getCouponCode());
	}

	@Override
	protected Call<ShippingResponse> remove(ShippingRequest request) {
		updateSameStoreStatus(request);
		return ApiClient.getClient().remove(request);
	}

	@Override
	protected Call<ShippingResponse> update(ShippingRequest request) {
		updateSameStoreStatus(request);
		return ApiClient.getClient().update(request);
	}

	/**
	 * Mutates the request itself; null or empty method lists and null entries are skipped, so
	 * [SAMESTOREPICK, null, other] becomes [STOREPICK with store id, null, other].
	 */
	protected void updateSameStoreStatus(ShippingRequest request){
		if(request.getShippingMethods() != null &&
				!request.getShippingMethods().isEmpty()){
			for(ShippingRequest.ShippingMethod method: request.getShippingMethods()){
				if(method != null && method.getShippingMethod() != null
						&& method.getShippingMethod().equals("SAMESTOREPICK")){
					method.setStoreId(AgentManager.getInstance().getAccountData().getStoreDetails().getFcId());
					method.setShippingMethod("STOREPICK");
				}
			}
		}
	}

	@Override
	protected Call<ShippingResponse> get(ShippingInteractorParams param) {
		// Update is used once a previous result has shipping methods, or when an address or coupon
		// is present; only a load with just a pin code uses the plain GET. The product index is
		// reset to -1 before the update.
		if ((getResult() != null && getResult()
				.hasAvailableShippingMethods())
				|| param.hasAddress()
				|| param.hasCouponCode()) {

			param.setProductIndex(-1);
			return update(param);
		} else {
			return ApiClient.getClient().get(param.getPinCode());
		}
	}

	@Override
	protected ShippingDataTransform map(ShippingResponse clientResponse) {
		return mapper.map(clientResponse.getData());
	}


	/**
	 * Expects a result to be loaded already, since getResult() is dereferenced directly.
	 */
	@Override
	protected List<ShippingItemTransform> getProducts() {
		return getResult().getItems();
	}

}
