/*
 * Drives a paged product list. It loads result pages through the interactor, fills the adapter,
 * shows a floating item counter, and asks for the next page as the user nears the end. While the
 * screen is resumed it listens on the core dispatcher for scroll events, which update the counter
 * and may trigger paging, and for NOTIFY_ADAPTER, which hides the progress and refreshes the
 * visible rows. bindView must run before the other callbacks, because it creates the counter they
 * all use.
 */
package com.prisarel.appui.product.plp;

import android.os.Bundle;
import android.view.View;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.product.plp.business.AbstractPlpInteractor;
import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;
import com.prisarel.appui.product.plp.business.transform.BasePLPTransform;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.prisarel.appui.product.plp.view.AbstractPlpView;
import com.prisarel.appui.product.plp.view.ItemCounterView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public abstract class AbstractPlpPresenter<T extends BasePlpItemTransform,
        A extends AbstractPlpAdapter,
        V extends AbstractPlpView,
        R extends BasePLPTransform<T>,
        P extends BaseStyleListRequest,
        I extends AbstractPlpInteractor>
                        extends PresenterWithAdapter<T, A, V, R, P, I> {

    public static final String EMPTY_RESULT_EVENT = "EMPTY_RESULT_EVENT";
    public static final String NOTIFY_ADAPTER = "NOTIFY_ADAPTER";
    ItemCounterView itemCounterView;

    @Override
    public void bindView(V view) {
        super.bindView(view);
        itemCounterView = new ItemCounterView(getView().getView());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed on pause and added again on resume, so dispatcher events are
        // handled only while the screen is resumed.
        CoreLib.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(NOTIFY_ADAPTER, this);
        itemCounterView.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("SCROLL_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(NOTIFY_ADAPTER, this);
        // The result stays null until the first page arrives, and updateCount reads it without a
        // check.
        if (getResult() != null) {
            updateCount();
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase("SCROLL_EVENT")) {
            CoreEvent coreEvent = (CoreEvent) event;
            Bundle bundle = coreEvent.getmExtra();
            handleScrollEvent(bundle.getInt("EVENT_ARGUMENTS"));
        } else if (event.getType().equals(NOTIFY_ADAPTER)) {
            toggleProgress(false);
            // The count is inclusive: if the first partly visible row is 3 and the last visible
            // row is 7, the 5 rows from 3 to 7 are refreshed.
            adapter.notifyItemRangeChanged(getView().getFirstPartialVisibleItem(), getView().getLastVisibleItem() - getView().getFirstPartialVisibleItem() + 1);
        } else {
            super.onEvent(event);
        }
    }

    @Override
    protected void onComplete() {
        // Example: page 2 of 5 makes the progress tile VISIBLE, and page 5 of 5 makes it GONE.
        adapter.visibility = isMorePagesToLoad() ? View.VISIBLE : View.GONE;
        super.onComplete();
        updateCount();
        // More than 2 tiles means at least two products plus the progress tile.
        if (adapter.getItemCount() > 2) {
            itemCounterView.show();
        } else {
            itemCounterView.hide();
        }
    }

    private void updateCount() {
        // The shown position is capped at the number of products. With 20 products getItemCount is
        // 21, so the value never goes past 20 even when the progress tile is on screen.
        itemCounterView.updateCount(getResult().getTotalItems(), Math.min(getView().getLastVisibleItem() + 1, adapter.getItemCount() - 1));
    }

    @Override
    protected void onFail(int errorCode, String cause) {
        // dont show empty state if result is present
        if (getResult() == null || !getResult().hasItems()) {
            itemCounterView.hide();
            if (errorCode == InteractionException.EMPTY_RESULT) {
                if (didViewAttached()){
                    getView().hideProgress();
                }
                Bundle bundle = new Bundle();
                // The request's free text is sent both as the event argument and in the analytics
                // log for the empty result.
                bundle.putString("EVENT_ARGUMENTS", ((BaseStyleListRequest) requestParams).getFreeText());
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(EMPTY_RESULT_EVENT, bundle));
                NowAnalytics.getInstance().logEvent(11, null, "0_res", ((BaseStyleListRequest) requestParams).getFreeText());
            } else {
                super.onFail(errorCode, cause);
            }
        }
        if (didViewAttached()) {
            toggleProgressVisibility(View.GONE);
        }
    }

    @Override
    protected void updateDataProvider() {
        // An empty adapter gets the parent's full provider setup for the first page, and later
        // pages are appended to the existing items.
        if (adapter.isEmpty()) {
            super.updateDataProvider();
        } else {
            adapter.addAll(getResult().getProducts());
        }
        toggleProgressVisibility(adapter.visibility);
    }

    public void loadNextPageIfRequired(int lastVisibleItem) {
        int lastLoadedItem = adapter.getItemCount() - 1;
        // With 21 tiles, lastLoadedItem is 20 and 18 <= lastVisibleItem + 1, so paging starts once
        // lastVisibleItem reaches 17.
        if (lastLoadedItem - 2 <= lastVisibleItem + 1) {
            if (isMorePagesToLoad()) {
                toggleProgressVisibility(View.VISIBLE);
                // An active subscription means a page request is already running, so the same page
                // is not requested twice.
                if (!interactor.hasActiveSubscription()) {
                    // The next page number comes from the last result, not from the request:
                    // result page 3 leads to a request for page 4.
                    requestParams.setPageNumber(getResult().getPageNumber() + 1);
                    load(requestParams);
                }
            } else {
                toggleProgressVisibility(View.GONE);
            }
        }
    }

    protected boolean isMorePagesToLoad() {
        // Page 3 of 3 returns false, so no further page is requested.
        return getResult().getPageNumber() != getResult().getTotalPages();
    }

    private void toggleProgressVisibility(int visibility) {
        // An empty adapter has no progress tile, so the visibility field is left unchanged as
        // well.
        if (!adapter.isEmpty()) {
            adapter.visibility = visibility;
            // refresh the progress tile after a short delay
            getView().getView().postDelayed(() -> {
                // The index is read when the delayed callback runs, because pages may have been
                // added or cleared during the wait.
                int last = adapter.getItemCount() - 1;
                if (last >= 0) {
                    adapter.notifyItemChanged(last);
                }
            }, 100);
        }
    }

    private void handleScrollEvent(int scrollState) {
        if (getResult() != null) {
            updateCount();

            if (scrollState < 0) {
                itemCounterView.hide();
            } else if (scrollState > 0) {
                itemCounterView.show();
            }

            loadNextPageIfRequired(getView().getThresholdLastItem());
        }

    }

    @Override
    public void clearContent() {
        if (getResult() != null) {
            getResult().clear();
        }
        // Clearing the provider empties the adapter, so updateDataProvider treats the next page,
        // reset to 1 here, as a fresh first page.
        adapter.setDataprovider(null);
        requestParams.setPageNumber(1);
        super.clearContent();
    }

    protected void toggleProgress(boolean toggle) {
        if (didViewAttached()) {
            if (toggle) {
                getView().showProgress("");
            } else {
                getView().hideProgress();
            }
        }
    }

    @Override
    protected void retry() {
        // The full-screen progress is shown only when nothing has loaded yet.
        if (getResult() == null) {
            getView().showProgress("");
        }
        load(requestParams);
    }

}
