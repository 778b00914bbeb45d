/*
 * Shows a product listing and drives its loading and filtering. On bind it sets up the store
 * filter header and starts a load only when the presenter has no result yet. While resumed it
 * listens for filter and sort clicks, which open FilterActivity with the current filters, sorts
 * and request. The request that screen returns replaces the stored one and triggers a fresh
 * first-page load, and each resume logs a screen view whose path depends on whether the request
 * has free text.
 */
package com.prisarel.storeapp.product.plp;

import android.app.Activity;
import android.content.Intent;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.storeapp.filter.FilterActivity;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.view.PlpView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;

import java.util.ArrayList;

/**
 * Class to handle plp view
 */
public class PlpFragment extends MVPFragment<PlpView, PlpPresenter, PlpFragmentArguments, PlpNavigator> {

	public static final int FILTER_REQUEST = 100;

	@Override public Class<PlpView> getViewClass() {
		return PlpView.class;
	}

	@Override public Class<PlpPresenter> getPresenterClass() {
		return PlpPresenter.class;
	}

	@Override protected PlpNavigator getNavigator() {
		return new PlpNavigator(getAtomicActivity(),
				new ProductNavigator.ProductNavigatorParams("plp"));
	}

	@Override protected void onBindView() {
		super.onBindView();
		if (!getComponentArgument().showStoreFilter) {
			getview().getHeader().hideStoreFilter();
		} else {
			getview().getHeader().setStoreFilterSelection(getComponentArgument().availabilityIndex);
		}
		// A non-null result means the presenter already holds data, so binding the view again does
		// not fetch it a second time.
		if (presenter.getResult() == null) {
			presenter.load(getComponentArgument().getRequest());
		}
	}

	@Override public void onEvent(Event event) {
		super.onEvent(event);
		if (event.getType().equals("FILTER_CLICK_EVENT")) {
			// Filter and sort clicks open the same screen; the boolean is sent as IS_FILTER to say
			// which mode it starts in.
			startFilterActivity(true);
		} else if (event.getType().equals("SORT_CLICK_EVENT")) {
			startFilterActivity(false);
		}
	}

	@Override public void onPause() {
		super.onPause();
		// Listeners are removed on pause and added again on resume, so clicks are handled only
		// while the fragment is resumed.
		CoreLib.getmDispatcher().removeEventListener("SORT_CLICK_EVENT", this);
		CoreLib.getmDispatcher().removeEventListener("FILTER_CLICK_EVENT", this);
	}

	@Override public void onResume() {
		super.onResume();
		CoreLib.getmDispatcher().addEventListener("SORT_CLICK_EVENT", this);
		CoreLib.getmDispatcher().addEventListener("FILTER_CLICK_EVENT", this);

		// Requests with non-empty free text are logged as search listings; all others are logged
		// as plain listings.
		if (getComponentArgument().getRequest().getFreeText() != null &&
				!getComponentArgument().getRequest().getFreeText().isEmpty()) {

			NowAnalytics.getInstance()
					.logScreenView("search_listing",
							getComponentArgument().getRequest().getListingSearchUrl(getComponentArgument().getRequest()),
							false);
		} else {
			// A supplied URL is followed by "?" and the request's listing part, e.g. url "/sale"
			// gives "/sale?" plus the listing part; without a URL the listing part is logged
			// alone.
			String url = getComponentArgument().getUrl() != null ? getComponentArgument().getUrl() + "?" : "";
			NowAnalytics.getInstance()
					.logScreenView("listing", url + getComponentArgument().getRequest()
							.getListingSearchUrl(getComponentArgument().getRequest()), false);
		}
	}

	private void startFilterActivity(boolean filter) {
		// Nothing happens until a result has loaded, since the filters and sorts passed on come
		// from it.
		if (presenter.getResult() != null) {
			Intent styleFilterIntent = new Intent(getAtomicActivity(), FilterActivity.class);
			styleFilterIntent.putExtra("STYLE_FILTER_EXTRA", presenter.getResult().getFilters());
			styleFilterIntent.putExtra("STYLE_FILTER_LIST_EXTRA", getComponentArgument().getRequest());
			// The sorts list is cast to ArrayList to match the type of the parcelable list extra.
			styleFilterIntent.putParcelableArrayListExtra("SORT_LIST",
					(ArrayList) presenter.getResult().getSorts());
			styleFilterIntent.putExtra("IS_FILTER", filter);
			startActivityForResult(styleFilterIntent, FILTER_REQUEST);
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILTER_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
			StoreStyleRequest filterRequest = data.getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
			if (filterRequest != null) {
				// The returned request is reset to page 1 with 20 items and no deep link, so
				// paging restarts for the new filters.
				filterRequest.setDeeplinkUrl(null);
				filterRequest.setPageNumber(1);
				filterRequest.setPageSize(20);
				getComponentArgument().setRequest(filterRequest);
				getview().showProgress("");
				// Existing content is cleared before the filtered request is loaded.
				presenter.clearContent();
				presenter.load(filterRequest);
			}
		} else {
			// Other request codes, a cancelled filter screen, and a result without data all go to
			// the default handling.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
