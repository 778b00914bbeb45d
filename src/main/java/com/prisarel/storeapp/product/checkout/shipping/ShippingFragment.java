/*
 * Shipping step fragment that adds same-store pickup to the shared shipping screen. A
 * SAMESTOREPICK delivery-option event reloads the tapped row through the presenter with the
 * agent's store id. The same-store list comes from the presenter's result by matching
 * ready-for-shipping entries to items by SKU, sized from display width and a dimension resource.
 */
package com.prisarel.storeapp.product.checkout.shipping;

import android.graphics.Point;
import android.util.TypedValue;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.math.image.CrossMeasureResolver;
import com.prisarel.appui.orderconfirm.SameStoreProduct;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.checkout.shipping.AbstractShippingFragment;
import com.prisarel.appui.product.checkout.shipping.adapter.DeliveryOptionEvent;
import com.prisarel.appui.product.checkout.shipping.business.ProductPaymentItem;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingItemTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.checkout.bag.BagFragmentNavigator;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.List;

public class ShippingFragment extends AbstractShippingFragment<ShippingPresenter,BagFragmentNavigator> {


	@Override
	public Class<ShippingPresenter> getPresenterClass() {
		return ShippingPresenter.class;
	}


	@Override
	protected BagFragmentNavigator getNavigator() {
		// The navigator params are tagged "SHIPPING", the same key used below to look up the image
		// multiplier in StoreApp.map.
		return new BagFragmentNavigator(getAtomicActivity(),  new ProductNavigator.ProductNavigatorParams("SHIPPING"));
	} 

	@Override
	public void onResume() {
		super.onResume();
		NowAnalytics.getInstance().logScreenView("checkout_del", null);
	}

	@Override
	protected void handleDeliveryOptionEvent(DeliveryOptionEvent event){
		// Only same-store pickup is handled here, by reloading that row's SKU with the agent's
		// store id; every other option type goes to the base handling.
		if(event.getShippingOption().getType().equals("SAMESTOREPICK")){
			// The parent position indexes the presenter's item list, and that entry is expected
			// to be a ShippingItemTransform.
			ShippingItemTransform productPayment = presenter.getResult().getItems()
					.get(event.getParentPosition());

			presenter.loadWithSku(productPayment.getSkuId(), event.getParentPosition(), AgentManager.getInstance().getAccountData().getStoreDetails().getFcId());

		}else {
			super.handleDeliveryOptionEvent(event);
		}

	}

	@Override
	protected List<SameStoreProduct> getSameStoreProducts() {
		List<SameStoreProduct> products = new ArrayList<>();
		String storeId = AgentManager.getInstance().getAccountData().getStoreDetails().getFcId();

		// Width and image size are computed once and shared by every product; the list stays empty
		// when no ready entry belongs to the agent's store or has a matching item.
		int width = getItemWidth();
		CrossMeasureResolver.getImageScaleFactor();
		Point measure = getImageMeasure(StoreApp.map.get("SHIPPING")[0], width);

		for(ProductPaymentItem paymentItem: presenter.getResult().getReadyForShipping()){
			if(paymentItem.getStoreId().equalsIgnoreCase(storeId)){
				ShippingItemTransform item = findProduct(paymentItem.getSkuId(), presenter.getResult().getItems());
				if(item != null){
					SameStoreProduct product = new SameStoreProduct(item);
					product.setImageHeight(measure.y);
					product.setImageWidth(measure.x);
					product.setWidth(width);
					products.add(product);
				}
			}
		}
		return products;
	}

	/**
	 * Scales the item width by the multiplier, then height by the resolver's factor: width 432,
	 * multiplier 1.0 and factor 1.5 give 432 x 648, with casts truncating.
	 */
	private Point getImageMeasure(float multiplier, int itemWidth){
		int desiredWidth = (int)(itemWidth * multiplier);
		float imageScaleFactor = CrossMeasureResolver
				.getImageScaleFactor();
		int height = (int) (desiredWidth * imageScaleFactor);
		return new Point(desiredWidth, height);
	}


	/**
	 * The float dimension acts as a divisor of the display width, e.g. 1080 / 2.5 gives 432.
	 */
	private int getItemWidth(){
		TypedValue value = new TypedValue();
		CoreLib.getAppContext().getResources().getValue(R.dimen.same_store_product_width,value, true);
		float multiplier = value.getFloat();
		return (int)(CoreLib.getDisplayWidth()/multiplier);
	}

	/**
	 * Linear, case-insensitive SKU search; returns the first match or null.
	 */
	private ShippingItemTransform findProduct(String skuId, List<ShippingItemTransform> items){
		for(ShippingItemTransform item: items){
			if(item.getSkuId().equalsIgnoreCase(skuId)){
				return item;
			}
		}
		return null;
	}
}
