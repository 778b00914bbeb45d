/*
 * Handles actions from listing items. It listens for size selections and empty-result events and
 * adds the chosen SKU to the bag with quantity one. From the response it updates the stored bag
 * count and the item's in-bag flag, then signals the list and the bag counter. It also shows a
 * dialog when a listing comes back empty, and builds the intent that opens a listing filtered by a
 * promotion. Its listeners are added and removed together with the parent's, so these events are
 * handled only between those calls.
 */
package com.prisarel.storeapp.product.plp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;
import com.prisarel.appui.product.checkout.base.business.UpdateProduct;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.ProductNavigator;
import com.prisarel.storeapp.product.checkout.bag.business.ApiClient;
import com.prisarel.storeapp.product.checkout.bag.business.BagResponse;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;
import com.daldelia.arvind.Constants;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class to handle click on plp views
 */
public class PlpNavigator extends ProductNavigator {

	/**
	 * One event instance, carrying an empty bundle, is reused for every bag update.
	 */
	private CoreEvent bagUpdateEvent = new CoreEvent("BAG_COUNT_UPDATED_EVENT", new Bundle());

	public PlpNavigator(AtomicActivity context,
			com.prisarel.appui.product.base.navigator.ProductNavigator.ProductNavigatorParams params) {
		super(context, params);
	}

	@Override public void addEventListeners() {
		super.addEventListeners();
		CoreLib.getmDispatcher().addEventListener("SIZE_SELECTED_EVENT", this);
		CoreLib.getmDispatcher().addEventListener("EMPTY_RESULT_EVENT", this);
	}

	@Override public void removeEventListeners() {
		super.removeEventListeners();
		CoreLib.getmDispatcher().removeEventListener("SIZE_SELECTED_EVENT", this);
		CoreLib.getmDispatcher().removeEventListener("EMPTY_RESULT_EVENT", this);
	}

	@Override public void onEvent(Event event) {
		if (event.getType().equals("SIZE_SELECTED_EVENT")) {
			// Size events are expected to be CoreEvents whose extras hold a SkuTransform under
			// EVENT_ARGUMENTS.
			onSizeSelection((SkuTransform) ((CoreEvent) event).getmExtra()
					.getParcelable("EVENT_ARGUMENTS"));
		} else if (event.getType().equals("EMPTY_RESULT_EVENT")) {
			showEmptyDialog(((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS"));
		} else {
			super.onEvent(event);
		}
	}

	private void showEmptyDialog(String query) {
		StringBuilder builder = new StringBuilder();
		builder.append(CoreLib.getAppContext().getString(R.string.no_prod_found));
		// The query is appended only when present, e.g. "shirts" gives the no_prod_found text, a
		// space, the txt_for text, a space and "shirts"; otherwise the title is the no_prod_found
		// text alone.
		if (query != null && !query.isEmpty()) {
			builder.append(" ")
					.append(CoreLib.getAppContext().getString(R.string.txt_for))
					.append(" ")
					.append(query);
		}
		SkuListUtils.getAlertBuilder(navigator)
				.setTitle(builder.toString())
				.setNegativeButton(CoreLib.getAppContext().getString(R.string.go_back),
						(dialog, which) -> {
							// Go back calls onBackPressed on the held activity, and is skipped
							// when none is held; the OK button has no listener of its own.
							if (navigator != null) navigator.onBackPressed();
						})
				.setPositiveButton(CoreLib.getAppContext().getString(R.string.ok), null)
				.show();
	}

	protected void onSizeSelection(SkuTransform skuTransform) {
		skuTransform.setIsSelected(false);
		// PlpPresenter handles this event by calling toggleProgress(true) while the bag call runs.
		CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("TOGGLE_PROGRESS", null));
		// The current product transform is captured in a local, so the callback updates the item
		// that was tapped even if the field changes later; it must be a PlpItemTransform.
		PlpItemTransform productTransform = ((PlpItemTransform) this.productTransform);
		addToBag(skuTransform, 1, new Callback<BagResponse>() {
			@Override public void onResponse(Call<BagResponse> call, Response<BagResponse> response) {
				String responseMessage;
				if (response.body() != null) {
					// A body yields the server's message and the new bag count, and the item is
					// marked in bag unless the server reports the SKU was not added.
					responseMessage = response.body().getData().message;
					CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT",
							response.body().getData().bagTotalItemCount);
					if (productTransform != null) {
						productTransform.isInBag = !response.body().getData().isSkuNotAdded();
					}
					// NOTIFY_ADAPTER is dispatched only after the in-bag flag is set, so listeners
					// see the updated state.
					CoreLib.getmDispatcher()
							.dispatchEvent(new CoreEvent("NOTIFY_ADAPTER", null));
				} else {
					// A response without a body, as Retrofit gives for an unsuccessful HTTP
					// status, falls back to the generic server error message.
					responseMessage = Constants.SERVER_ERROR_MESAGE;
				}
				if (navigator != null) {
					Toast.makeText(navigator, responseMessage, Toast.LENGTH_SHORT).show();
				}
				// The bag count event is sent after every response, whether or not it had a body.
				CoreLib.getmDispatcher().dispatchEvent(bagUpdateEvent);
			}

			@Override public void onFailure(Call<BagResponse> call, Throwable t) {
				// On failure the in-bag flag is kept, the progress is hidden, the generic server
				// error message is shown and the bag count event is dispatched.
				CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("NOTIFY_ADAPTER", null));
				if (navigator != null) {
					Toast.makeText(navigator, Constants.SERVER_ERROR_MESAGE, Toast.LENGTH_SHORT).show();
				}
				CoreLib.getmDispatcher().dispatchEvent(bagUpdateEvent);
			}
		});
	}

	@Override public void showSizeDialog(BaseProductTransform productTransform, String styleId) {
		// Products with several SKUs get the size picker; a single non-empty SKU id is added
		// directly; otherwise the first listed size is added, which needs getSizes() to be
		// non-empty.
		if (productTransform.hasMultipleSkus()) {
			super.showSizeDialog(productTransform, styleId);
		} else if (productTransform.getSkuId() != null && !productTransform.getSkuId().isEmpty()) {
			SkuTransform transform = new SkuTransform();
			transform.setSkuId(productTransform.getSkuId());
			onSizeSelection(transform);
		} else {
			onSizeSelection(productTransform.getSizes().get(0));
		}
	}

	@Override protected Intent getPlpIntent(PromotionTransform transform) {
		Intent intent = new Intent(navigator, PlpActivity.class);
		// The promotion listing is built from the agent's store brand names, an empty second
		// argument and the two listed strings.
		StoreStyleRequest request = new StoreStyleRequest(AgentManager.getInstance().getAccountData()
				.getStoreDetails()
				.getBrandNames(), "", new String[] { "content_image_done", "image_done" });
		List promotions = new ArrayList<>(1);
		promotions.add(new PromotionFilter(transform.getDisplayName()));
		// The filter under the "promotion" key holds one PromotionFilter named after the
		// promotion's display name, which is also used as the screen title.
		request.getFilters().getFilterBy().put("promotion", promotions);
		// The store filter is shown on this listing, so the availability index is derived from the
		// request.
		PlpFragmentArguments arguments = new PlpFragmentArguments(request, true);
		intent.putExtra("COMPONENT_ARGUMENTS",
				new PlpActivityArguments(arguments, transform.getDisplayName()));
		return intent;
	}

	/**
	 * Sends a bag update for one product at the given quantity, without bag details or applicable
	 * promotions and with an empty coupon code; enqueue runs the call asynchronously and reports
	 * to the callback.
	 */
	public static void addToBag(SkuTransform skuTransform, int quantity, Callback callback) {
		BagUpdateRequest bagUpdateRequest = new BagUpdateRequest();
		bagUpdateRequest.setFetchBagDetails(false);
		bagUpdateRequest.setFetchApplicablePromotion(false);
		bagUpdateRequest.setCouponCode("");
		UpdateProduct product = new UpdateProduct(skuTransform.getSkuId(), quantity);
		List<UpdateProduct> updateProductList = new ArrayList<>();
		updateProductList.add(product);
		bagUpdateRequest.setProducts(updateProductList);
		ApiClient.getClient().updateBag(bagUpdateRequest).enqueue(callback);
	}

	@Override protected int getDialogTheme() {
		return R.style.BaseTheme;
	}
}
