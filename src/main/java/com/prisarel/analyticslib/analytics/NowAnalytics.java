/*
 * Wraps Firebase Analytics in a process-wide singleton that turns screen names, numeric event
 * codes and purchase data into Firebase events, echoing most of them to Logcat. init must run
 * before getInstance or the static helper, because the singleton field stays null until then. Each
 * logging path obtains the Firebase client through getFirebaseAnalyticsInstance, which creates it
 * lazily under the object lock. Purchase tracking is sent only when init was given prod true.
 */
package com.prisarel.analyticslib.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class NowAnalytics {

	private static final String TAG = "NowAnalytics";
	/**
	 * Replaced with a new object on every init call; null until the first one.
	 */
	private static NowAnalytics nowAnalytics;

	/**
	 * Codes that select a branch of logEvent(int, ...); 50 to 53 have no case there, so passing
	 * them logs nothing.
	 */
	public static final int ANALYTICS_EVENT_APP_OPEN = 1;
	public static final int ANALYTICS_EVENT_API_TIME = 2;
	public static final int ANALYTICS_EVENT_API_FAILURE = 3;
	public static final int ANALYTICS_EVENT_IMAGE_LOAD_TIME = 4;
	public static final int ANALYTICS_EVENT_IMAGE_LOAD_FAILURE = 5;
	public static final int ANALYTICS_EVENT_API_TIMEOUT = 6;
	public static final int ANALYTICS_EVENT_SCAN_BARCODE_SUCCESS = 7;
	public static final int ANALYTICS_EVENT_SCAN_BARCODE_FAIL = 8;
	public static final int ANALYTICS_EVENT_ECOMMERCE_CRASH = 9;
	public static final int ANALYTICS_EVENT_SKU_ADD_FALIURE = 10;
	public static final int ANALYTICS_EVENT_STYLE_SEARCH = 11;
	public static final int ANALYTICS_EVENT_CLICK = 12;
	public static final int ANALYTICS_FORGOT = 52;
	public static final int ANALYTICS_SIGNUP = 51;
	public static final int ANALYTICS_LOGIN = 50;
	public static final int ANALYTICS_DELIGHT = 53;

	public static final String ANALYTICS_EVENT_CHECKOUT_DEL_VIEW = "CheckoutDelView";
	public static final String ANALYTICS_EVENT_ITEM_VIEW = "view_item";
	public static final String ANALYTICS_EVENT_CART_VIEW = "view_cart";
	public static final String ANALYTICS_EVENT_DEL_METHOD_SELECTED = "delmethodselected";
	public static final String ANALYTICS_EVENT_BEGIN_CHECKOUT = "begin_checkout";
	public static final String ANALYTICS_EVENT_REMOVE_FROM_CART = "remove_from_cart";

	private FirebaseAnalytics mFirebaseAnalytics;
	private Context mContext;
	/**
	 * Set once by init; logEcommerceTracking sends purchases only when this is true.
	 */
	private boolean prod;


	public Context getmContext() {
		return mContext;
	}

	/**
	 * Source-only marker on screen-name parameters; it has no members and no effect at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ScreenViews {
	}

	/**
	 * Calling this again discards the previous instance and its cached Firebase client.
	 */
	public static final void init(Context context, boolean prod) {
		nowAnalytics = new NowAnalytics(context, prod);
	}

	/**
	 * Fetches the Firebase client immediately, so the context must already be usable here.
	 */
	private NowAnalytics(Context context, boolean prod) {
		mContext = context;
		this.prod = prod;
		getFirebaseAnalyticsInstance();
	}

	public static NowAnalytics getInstance() {
		return nowAnalytics;
	}

	/**
	 * Synchronized so concurrent first calls create the client once and later calls reuse it.
	 */
	public synchronized FirebaseAnalytics getFirebaseAnalyticsInstance() {
		if (mFirebaseAnalytics == null) {
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
		}
		return mFirebaseAnalytics;
	}

	public synchronized void logScreenView(@ScreenViews String screenName,
	                                       String type) {
		logScreenView(screenName, type, false);
	}

	/**
	 * With a null type the event is screenName__view. With a type of at most 36 characters,
	 * changeName true gives screenName__type__view, so "home" and "men" become "home__men__view",
	 * while false keeps screenName__view and adds type as group_id. A longer type sends no
	 * Firebase event at all, yet the Log line below still prints.
	 */
	public synchronized void logScreenView(@ScreenViews String screenName,
	                                       String type, boolean changeName) {
		Bundle params = new Bundle();
		if (type == null) {
			getFirebaseAnalyticsInstance()
					.logEvent(screenName + "__view", params);
		} else if (type.length() <= 36) {
			if (changeName) {
				getFirebaseAnalyticsInstance()
						.logEvent(screenName + "__" + type + "__view", params);
			} else {
				params.putString("group_id", type);
				getFirebaseAnalyticsInstance()
						.logEvent(screenName + "__view", params);
			}
		}
		Log.i(TAG, screenName + "__view");

	}

	/**
	 * Builds the event name from the code: cases 1 to 6 prefix screenName and send no parameters,
	 * using webUrl and failureResponse only in the Log text; cases 7 and 8 send failureResponse as
	 * group_id; case 9 builds the name from webUrl; case 12 uses webUrl unchanged as the name.
	 * Unknown codes do nothing.
	 */
	public void logEvent(int analayticsEvent, String screenName, String webUrl, String failureResponse) {
		Bundle params = new Bundle();
		switch (analayticsEvent) {
			case ANALYTICS_EVENT_APP_OPEN:
				getFirebaseAnalyticsInstance().logEvent("app_open__" + screenName, null);
				Log.i(TAG, "app_open__" + screenName);
				break;
			case ANALYTICS_EVENT_API_TIME:
				getFirebaseAnalyticsInstance().logEvent("api_time_" + screenName, null);
				// The Firebase name is only the prefix plus screenName, for example
				// "api_time_cart"; the URL and response go to Logcat alone.
				Log.i(TAG, "api_time_" + screenName + "grtr_" + webUrl + failureResponse);
				break;
			case ANALYTICS_EVENT_API_FAILURE:
				getFirebaseAnalyticsInstance().logEvent("api_fail_" + screenName, null);
				Log.i(TAG, "api_fail_" + screenName + webUrl + failureResponse);
				break;
			case ANALYTICS_EVENT_IMAGE_LOAD_TIME:
				getFirebaseAnalyticsInstance().logEvent("img_api_" + screenName, null);
				Log.i(TAG, "img_api_" + screenName + "grtr_" + webUrl + failureResponse);
				break;
			case ANALYTICS_EVENT_IMAGE_LOAD_FAILURE:
				getFirebaseAnalyticsInstance().logEvent("img_fail_" + screenName, null);
				Log.i(TAG, "img_fail_ " + screenName + webUrl + failureResponse);
				break;
			case ANALYTICS_EVENT_API_TIMEOUT:
				getFirebaseAnalyticsInstance().logEvent("api_time_out_" + screenName, null);
				Log.i(TAG, "api_time_out_" + screenName + webUrl + failureResponse);
				break;
			case ANALYTICS_EVENT_SCAN_BARCODE_SUCCESS:
				params.putString("group_id", failureResponse);
				getFirebaseAnalyticsInstance().logEvent("scan_barc__success", params);
				Log.i(TAG, "scan_barc__success " + failureResponse);
				break;
			case ANALYTICS_EVENT_SCAN_BARCODE_FAIL:
				params.putString("group_id", failureResponse);
				getFirebaseAnalyticsInstance().logEvent("scan_barc__fail", params);
				Log.i(TAG, "scan_barc__fail " + failureResponse);
				break;
			case ANALYTICS_EVENT_ECOMMERCE_CRASH:
				getFirebaseAnalyticsInstance().logEvent("crash_order__" + webUrl, params);
				Log.i(TAG, "crash_order__ " + webUrl);
				break;
			case ANALYTICS_EVENT_SKU_ADD_FALIURE:
				getFirebaseAnalyticsInstance().logEvent("sku_add__fail", params);
				Log.i(TAG, "sku_add__" + webUrl + " " + failureResponse);
				break;
			case ANALYTICS_EVENT_STYLE_SEARCH:
				getFirebaseAnalyticsInstance().logEvent("style_search__0_res", params);
				Log.i(TAG, "style_serach__" + webUrl + " " + failureResponse);
				break;
			case ANALYTICS_EVENT_CLICK:
				// The caller's webUrl string is the complete Firebase event name here.
				getFirebaseAnalyticsInstance().logEvent(webUrl, params);
				Log.i(TAG, webUrl);
				break;


		}
	}

	/**
	 * Passes the caller's bundle through unchanged and logs at debug level rather than info.
	 */
	public synchronized void logFirebaseEvent(@ScreenViews String screenName,
	                                          Bundle bundle) {
		getFirebaseAnalyticsInstance().logEvent(screenName, bundle);
		Log.d(TAG, screenName);
	}


	public synchronized void logEvent(String eventName) {
		getFirebaseAnalyticsInstance().logEvent(eventName, null);
		Log.i(TAG, eventName);
	}

	/**
	 * Builds one purchase event with currency fixed to INR, order totals from the arguments, and
	 * an items list of per-item bundles.
	 */
	private void logFirebaseEcommerceTracking(EcommerceTrackingArguments ecommerceTrackingArguments) {
		Bundle bundle = new Bundle();
		bundle.putString("currency", "INR");
		bundle.putString("transaction_id", ecommerceTrackingArguments.getOrderId());
		bundle.putString("coupon", ecommerceTrackingArguments.getCoupon());
		bundle.putDouble("value", ecommerceTrackingArguments.getOrderAmount());
		bundle.putDouble("tax", ecommerceTrackingArguments.getTax());
		bundle.putDouble("shipping", ecommerceTrackingArguments.getShipping());
		bundle.putString("source", ecommerceTrackingArguments.getSource());

		// If getItems returns null or an item read throws, the exception is printed and the event
		// is still sent without the items parameter.
		try {
			List<EcommerceTrackingOrderItem> orderItems = ecommerceTrackingArguments.getItems();
			ArrayList<Bundle> itemBundles = new ArrayList<>();
			for (int i = 0; i < orderItems.size(); i++) {
				EcommerceTrackingOrderItem item = orderItems.get(i);
				Bundle b = new Bundle();
				// Only some item fields are sent; size, styleId, mrp, discountInPercentage and
				// deliveryDetails are left out.
				b.putString("item_id", item.skuId);
				b.putString("item_name", item.productName);
				b.putDouble("discount", item.discount);
				b.putString("item_brand", item.brandName);
				b.putString("item_category", item.gender);
				b.putString("item_category2", item.pcmArticleType);
				b.putDouble("price", item.price);
				b.putInt("quantity", item.qty);
				b.putInt("samestorepickup", item.samestorepickup);
				b.putInt("sdd", item.sdd);
				b.putString("shippingMethod", item.shippingMethod);
				b.putInt("standard", item.standard);
				b.putInt("storepickup", item.storepickup);
				b.putInt("ndd", item.ndd);
				b.putInt("hyperLocal", item.hyperLocal);
				itemBundles.add(b);
			}

			bundle.putParcelableArrayList("items", itemBundles);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		getFirebaseAnalyticsInstance().logEvent("ecommerce_purchase", bundle);
	}

	/**
	 * Sends eventName through the ANALYTICS_EVENT_CLICK branch; init must already have run, since
	 * getInstance is used without a null check.
	 */
	public static void nowAnalyticsClickEvents(String eventName) {
		NowAnalytics.getInstance().logEvent(NowAnalytics.ANALYTICS_EVENT_CLICK, null, eventName, null);
	}

	/**
	 * When prod is false this method does nothing.
	 */
	public void logEcommerceTracking(EcommerceTrackingArguments ecommerceTrackingArguments) {
		if (prod)
			logFirebaseEcommerceTracking(ecommerceTrackingArguments);

	}


}
