/*
 * Turns shipping-screen parameters into ShippingRequest objects and passes them to the abstract
 * remove and update methods, which return Retrofit Calls. Each request starts with the address id
 * and pin code, then carries the shipping-method list from the current result, so most paths
 * expect getResult() to be non-null. An update either edits one entry of that list in place or
 * builds a fresh list. A CLEAN_BAG fetch becomes an update that removes items that cannot ship.
 */
package com.prisarel.appui.product.checkout.shipping.usecase;

import com.prisarel.appui.product.checkout.bag.usecase.BaseBagInteractor;
import com.prisarel.appui.product.checkout.base.business.BagRemoveRequest;
import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;
import com.prisarel.appui.product.checkout.base.business.UpdateProduct;
import com.prisarel.appui.product.checkout.base.usecase.BagInteractorParams;
import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.prisarel.appui.product.checkout.shipping.business.ShippingResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseShippingInteractor<T extends ShippingItemTransform, A extends ShippingResponse, R extends ShippingDataTransform, M extends AbstractShippingDataMapper> extends
		BaseBagInteractor<T, A, R, M, ShippingInteractorParams> {

	public BaseShippingInteractor(ShippingInteractorParams bagInteractorParams) {
		super(bagInteractorParams);
	}

	@Override
	protected final Call<A> remove(BagRemoveRequest request) {
		return null;
	}

	@Override
	protected Call<A> remove(ShippingInteractorParams params) {
		ShippingRequest request = getRequest(params);
		// This sends the result's method list back unchanged. Unlike update, it does not check
		// getResult() for null first.
		request.setShippingMethods(getResult().getShippingMethods());
		setItemToBeRemoved(params, request);
		return remove(request);
	}

	protected abstract Call<A> remove(ShippingRequest request);

	@Override
	protected Call<A> fetch(ShippingInteractorParams params) {
		// CLEAN_BAG asks to clean the bag instead of a plain fetch
		if (params.getType() == BagInteractorParams.CLEAN_BAG) {
			return cleanBag(params);
		} else {
			return super.fetch(params);
		}
	}

	@Override
	protected final Call<A> update(BagUpdateRequest request) {
		return null;
	}

	@Override
	protected Call<A> update(ShippingInteractorParams params) {
		ShippingRequest request = getRequest(params);
		request.setCouponCode(params.getCouponCode());
		request.setFetchApplicablePromotion(params.isFetchApplicablePromotion());
		if (getResult() != null && getResult().hasAvailableShippingMethods()) {
			// The product index picks the entry to change. With three methods, index 2 edits the
			// third, while 3 or -1 falls to the else branch and sends the list as it is. The
			// edited entry is the object the result holds, so the new store, SKU and method stay
			// in the result afterwards.
			if (params.getProductIndex() >= 0 && getResult().getShippingMethods().size() > params.getProductIndex()) {
				ShippingRequest.ShippingMethod shippingMethod = getResult().getShippingMethods().get(params.getProductIndex());
				shippingMethod.setStoreId(params.getStoreId());
				shippingMethod.setSkuId(params.getSkuId());
				shippingMethod.setShippingMethod(params.getShippingMethod());
				request.setShippingMethods(getResult().getShippingMethods());
			} else {
				request.setShippingMethods(getResult().getShippingMethods());
			}
		} else {
			// With no result or no methods, a one-entry list is built only when a SKU id is
			// present. Otherwise an empty list is sent.
			List<ShippingRequest.ShippingMethod> shippingMethods = new ArrayList<>();
			if (params.getSkuId() != null && !params.getSkuId().isEmpty()) {
				shippingMethods.add(new ShippingRequest.ShippingMethod(params.getSkuId(), params.getShippingMethod(), params.getStoreId()));
			}
			request.setShippingMethods(shippingMethods);
		}
		return update(request);
	}

	private ShippingRequest getRequest(ShippingInteractorParams params) {
		ShippingRequest request = new ShippingRequest();
		request.setAddressId(params.getAddressId());
		request.setPinCode(params.getPinCode());
		return request;
	}

	protected Call<A> cleanBag(ShippingInteractorParams params) {
		ShippingRequest request = getRequest(params);
		List<UpdateProduct> products = new ArrayList<>();
		// Items for which getProduct returns null stay in the bag. The result's items and methods
		// are read without a null check.
		for (ShippingItemTransform shippingItemTransform : getResult().getItems()) {
			UpdateProduct product = getProduct(shippingItemTransform);
			if (product != null) {
				products.add(product);
			}
		}
		// When no item qualifies, products stays unset and only the address, pin code and methods
		// are sent.
		if (!products.isEmpty()) {
			request.setProducts(products);
		}
		request.setShippingMethods(getResult().getShippingMethods());
		return update(request);
	}

	protected UpdateProduct getProduct(ShippingItemTransform shippingItemTransform) {
		// The negated selected quantity removes the whole line. An out-of-stock item with 2
		// selected gives -2. Returning null keeps the item.
		if (shippingItemTransform.isOOS() || !shippingItemTransform.hasDeliveryOptions()) {
			return new UpdateProduct(shippingItemTransform.getSkuId(), -shippingItemTransform.getSelectedQuantity(), shippingItemTransform.getProductId(), "");
		} else if (shippingItemTransform.isSpillOver()) {
			return new UpdateProduct(shippingItemTransform.getSkuId(), -shippingItemTransform.getSelectedQuantity(), shippingItemTransform.getProductId(), "");
		} else {
			return null;
		}
	}

	protected abstract Call<A> update(ShippingRequest request);
}
