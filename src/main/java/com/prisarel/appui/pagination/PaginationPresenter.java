/*
 * Drives an endlessly scrolling list. Scroll events from the view update an item counter and, near
 * the end of the list, request the next page while the adapter's trailing progress tile is shown.
 * On completion it stores the totals on the request params, keeps the tile visible only if more
 * pages remain, and shows an empty-state error when nothing came back. The scroll listener is
 * registered in onResume and removed in onPause, so paging driven by scrolling happens only while
 * resumed.
 */
package com.prisarel.appui.pagination;

import android.view.View;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.product.plp.view.ItemCounterView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public abstract class PaginationPresenter<T, A extends PaginationAdapter, V extends PaginationView, R extends PaginationTransform, P extends PaginationInteractorParam, I extends AbstractHTTPInteractor> extends PresenterWithAdapter<T, A, V, R, P, I> {
    protected ItemCounterView itemCounterView;
    public boolean showCounter = true;

    public PaginationPresenter() {
    }

    public void bindView(V getView) {
        super.bindView(getView);
        // The counter wraps the view's root, so bindView must run before any completion or scroll
        // handling touches itemCounterView.
        this.itemCounterView = new ItemCounterView(((PaginationView) this.getView()).getView());
    }

    protected void onComplete() {
        // The tile is hidden before the new result is applied.
        this.toggleProgressVisibility(View.GONE);
        ((PaginationInteractorParam) this.requestParams).setFilterChanged(false);
        ((PaginationInteractorParam) this.requestParams).setFilters((Object) null);
        // Totals are copied only when both are positive, so an empty page keeps the last known
        // totals.
        if (((PaginationTransform) this.getResult()).getTotalPages() > 0 && ((PaginationTransform) this.getResult()).getTotalItems() > 0) {
            ((PaginationInteractorParam) this.requestParams).setTotalPages(((PaginationTransform) this.getResult()).getTotalPages());
            ((PaginationInteractorParam) this.requestParams).setTotalElements(((PaginationTransform) this.getResult()).getTotalItems());
        }
        ((PaginationAdapter) this.adapter).visibility = ((PaginationTransform) this.getResult()).isMoreToLoad() ? View.VISIBLE : View.GONE;
        // The tile state is set from isMoreToLoad before the parent completes, so any adapter
        // refresh made there sees the new value.
        super.onComplete();
        this.updateCounter();
        if (((PaginationAdapter) this.adapter).getItemCount() > 2 && this.showCounter) {
            this.itemCounterView.show();
        } else {
            this.itemCounterView.hide();
        }

        // An empty result shows the nothing_in_here message with code 2, but only while the view
        // is attached.
        if (!((PaginationTransform) this.getResult()).hasItems() && this.didViewAttached()) {
            ((PaginationView) this.getView()).showError(((PaginationView) this.getView()).getResources().getString(com.prisarel.appui.R.string.nothing_in_here), 2);
        }

    }

    protected void onFail(int errorCode, String message) {
        this.toggleProgressVisibility(View.GONE);
        ((PaginationInteractorParam) this.requestParams).setFilterChanged(false);
        if (this.didViewAttached()) {
            ((PaginationView) this.getView()).hideProgress();
        }
        ((PaginationInteractorParam) this.requestParams).setFilters((Object) null);
        // The parent's error handling runs only when nothing is on screen. A failed next page
        // leaves the loaded items and the counter as they were.
        if (this.getResult() == null || !((PaginationTransform) this.getResult()).hasItems()) {
            this.itemCounterView.hide();
            super.onFail(errorCode, message);
            ((PaginationAdapter) this.adapter).notifyDataSetChanged();
        }

    }

    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
        if (this.itemCounterView != null) {
            this.itemCounterView.hide();
        }

    }

    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("SCROLL_EVENT", this);
        if (this.getResult() != null) {
            this.updateCounter();
        }

    }

    protected void updateCounter() {
        if (this.didViewAttached()) {
            // The shown position is the last visible index plus one, capped at the row count minus
            // one to leave out the tile. For example, last visible 24 with 26 rows gives min(25,
            // 25) = 25.
            this.itemCounterView.updateCount(((PaginationTransform) this.getResult()).getTotalItems(), Math.min(((PaginationView) this.getView()).getLastVisibleItem() + 1, ((PaginationAdapter) this.adapter).getItemCount() - 1));
        }

    }

    public void onEvent(Event event) {
        String type = event.getType();
        if (type.equals("SCROLL_EVENT")) {
            this.handleScrollEvent(((CoreEvent) event).getmExtra().getInt("EVENT_ARGUMENTS"));
        } else {
            super.onEvent(event);
        }
    }

    protected void handleScrollEvent(int value) {
        if (this.getResult() != null) {
            this.updateCounter();
            // A negative dy means scrolling up, which hides the counter, and a positive dy shows
            // it. Zero leaves the counter as it is.
            if (value < 0) {
                this.itemCounterView.hide();
            } else if (value > 0 && this.showCounter) {
                this.itemCounterView.show();
            }

            this.loadNextPageIfRequired(((PaginationView) this.getView()).getThresholdLastItem());
        }
    }

    public void loadNextPageIfRequired(int thresholdItem) {
        // For example, 22 rows including the tile give lastPosition 19. With threshold 18 the
        // check 19 <= 19 passes, and the next page may be requested.
        int lastPosition = ((PaginationAdapter) this.adapter).getItemCount() - 1 - 2;
        if (lastPosition <= thresholdItem + 1) {
            if (((PaginationTransform) this.getResult()).isMoreToLoad()) {
                this.toggleProgressVisibility(View.VISIBLE);
                // The tile is shown on every qualifying scroll, but a load starts only when no
                // request is in flight, so repeated scroll events do not stack requests.
                if (!((AbstractHTTPInteractor) this.interactor).hasActiveSubscription()) {
                    ((PaginationInteractorParam) this.requestParams).setPageNumber(((PaginationTransform) this.getResult()).getPageNumber() + 1);
                    ((PaginationInteractorParam) this.requestParams).setFilters(((PaginationTransform) this.getResult()).getFilters());
                    this.load(this.requestParams);
                }
            } else {
                this.toggleProgressVisibility(View.GONE);
            }
        }

    }

    protected void toggleProgressVisibility(int visibility) {
        // Skipped when the adapter is empty, because then no tile row exists, and also skipped
        // when the view is detached.
        if (!((PaginationAdapter) this.adapter).isEmpty() && this.didViewAttached()) {
            ((PaginationAdapter) this.adapter).visibility = visibility;
            // Refresh the progress tile after a short delay
            ((PaginationView) this.getView()).getView().postDelayed(()-> {
                // The counts are read when the task runs 100 ms later, so the last row is located
                // after any pending data change.
                int progressPosition = ((PaginationAdapter) this.adapter).getItemCount() - 1;
                if (((PaginationAdapter) this.adapter).getItemCount() > progressPosition) {
                    ((PaginationAdapter) this.adapter).notifyItemChanged(progressPosition);
                }

            }, 100);

        }

    }

    protected void retry() {
        // The full-screen progress appears only when no page has loaded yet; otherwise the
        // existing list stays visible.
        if (this.getResult() == null) {
            ((PaginationView) this.getView()).showProgress("");
        }
        this.load(this.requestParams);
    }

    public void clearContent() {
        // Filters from the last result are copied into the params before the result is cleared, so
        // the reload keeps them.
        if (this.getResult() != null) {
            ((PaginationInteractorParam) this.requestParams).setFilters(((PaginationTransform) this.getResult()).getFilters());
            ((PaginationTransform) this.getResult()).clear();
        }

        ((PaginationAdapter) this.adapter).setDataprovider(null);
        ((PaginationInteractorParam) this.requestParams).setPageNumber(1);
        super.clearContent();
    }

    protected void toggleProgress(boolean show) {
        if (this.didViewAttached()) {
            if (show) {
                ((PaginationView) this.getView()).showProgress("");
            } else {
                ((PaginationView) this.getView()).hideProgress();
            }
        }
    }

    protected void updateDataProvider() {
        // An empty adapter gets its data through the parent, while a filled one is handed the
        // result's items directly. In both cases the tile is then refreshed with its current
        // visibility.
        if (((PaginationAdapter) this.adapter).isEmpty()) {
            super.updateDataProvider();
        } else {
            ((PaginationAdapter) this.adapter).setDataprovider(((PaginationTransform) this.getResult()).getItems());
        }
        this.toggleProgressVisibility(((PaginationAdapter) this.adapter).visibility);
    }

    public void filter(Object filter) {
        ((PaginationInteractorParam) this.requestParams).setFilters(filter);
        ((PaginationInteractorParam) this.requestParams).setFilterChanged(true);
        ((PaginationView)this.getView()).showProgress("");
        // onComplete or onFail later clears both the changed flag and the filters set here.
        this.load(this.requestParams);
    }
}
