/*
 * Base presenter for a paged list of recommended products. It loads pages through the interactor,
 * adds them to the shared result, and drives a footer progress row and an item counter from scroll
 * and dispatcher events. The scroll and notify listeners are added in onResume and removed in
 * onPause, so those events arrive only while the presenter is resumed. bindView must run before
 * the lifecycle and scroll methods, because it creates the item counter they use. The page number
 * in the request holds the paging state: it goes up before each next-page load, back down after a
 * failed later page, and to 1 on clear.
 */
package com.prisarel.storeapp.recosall;

import android.os.Bundle;
import android.view.View;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.product.plp.AbstractPlpAdapter;
import com.prisarel.appui.product.plp.business.transform.BasePLPTransform;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.prisarel.appui.product.plp.view.AbstractPlpView;
import com.prisarel.appui.product.plp.view.ItemCounterView;
import com.prisarel.storeapp.recos.model.AllRecosRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

@SuppressWarnings("ALL")
public abstract class AbstractPlpRecosAllPresenter<T extends BasePlpItemTransform, A extends AbstractPlpAdapter, V extends AbstractPlpView, R extends BasePLPTransform<T>, P extends AllRecosRequest, I extends RecosAllInteractor>
        extends PresenterWithAdapter<T, A, V, R, P, I> {

    public static final String NOTIFY_ADAPTER = "NOTIFY_ADAPTER";
    public static final String EMPTY_RESULT_EVENT = "EMPTY_RESULT_EVENT";
    ItemCounterView itemCounterView;

    @Override
    protected void retry() {
        // The full-screen progress shows only when no result exists yet; a retry with a result
        // present loads without it.
        if (getResult() == null) {
            getView().showProgress("");
        }
        load(requestParams);
    }

    @Override
    public void bindView(V view) {
        super.bindView(view);
        itemCounterView = new ItemCounterView(getView().getView());
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(NOTIFY_ADAPTER, this);
        itemCounterView.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("SCROLL_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(NOTIFY_ADAPTER, this);
        // The counter is refreshed on return so it matches the current scroll position; this is
        // skipped before the first result arrives.
        if (getResult() != null) {
            updateCount();
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase("SCROLL_EVENT")) {
            Bundle bundle = ((CoreEvent) event).getmExtra();
            // EVENT_ARGUMENTS carries a scroll direction, which handleScrollEvent reads only by
            // its sign.
            int position = bundle.getInt("EVENT_ARGUMENTS");
            handleScrollEvent(position);
        } else if (event.getType().equals(NOTIFY_ADAPTER)) {
            toggleProgress(false);
            // Only the visible range is redrawn; for example, a first item of 4 and a last of 9
            // give notifyItemRangeChanged(4, 6).
            int first = getView().getFirstPartialVisibleItem();
            adapter.notifyItemRangeChanged(first, getView().getLastVisibleItem() - first + 1);
        } else super.onEvent(event);
    }

    @Override
    protected void onComplete() {
        // The footer row stays visible only while the page number differs from the total page
        // count.
        adapter.visibility = isMorePagesToLoad() ? View.VISIBLE : View.GONE;
        super.onComplete();
        updateCount();
        // The counter is shown only when the adapter holds more than two items.
        if (adapter.getItemCount() > 2) {
            itemCounterView.show();
        } else {
            itemCounterView.hide();
        }
    }

    private void updateCount() {
        // Shows the request's total and a position of the last visible index plus 1, capped at
        // itemCount - 1; for example, a last visible index of 9 with 8 items gives min(10, 7) = 7.
        itemCounterView.updateCount(((AllRecosRequest) requestParams).getTotalItems(), Math.min(getView().getLastVisibleItem() + 1, adapter.getItemCount() - 1));
    }

    @Override
    protected void onFail(int code, String msg) {
        // Only an empty screen gets error handling; a failed later page keeps the items already
        // shown and is asked for again at the next scroll.
        if (getResult() == null || !getResult().hasItems()) {
            itemCounterView.hide();
            // Code 2 sends EMPTY_RESULT_EVENT with an empty bundle instead of taking the
            // superclass error path.
            if (code == 2) {
                if (didViewAttached())
                    getView().hideProgress();
                Bundle bundle = new Bundle();
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(EMPTY_RESULT_EVENT, bundle));
            } else {
                super.onFail(code, msg);
            }
        } else {
            ((AllRecosRequest) requestParams).setPageNumber(((AllRecosRequest) requestParams).getPageNumber() - 1);
        }
        // The footer progress is hidden after every failure, whether on the first page or a later
        // one.
        if (didViewAttached()) {
            toggleProgressVisibility(View.GONE);
        }

    }

    @Override
    protected void updateDataProvider() {
        // The first page goes through the superclass; a later page is already appended to the
        // list the adapter shows (the result), so the adapter is told.
        if (adapter.isEmpty()) {
            super.updateDataProvider();
        } else {
            adapter.notifyDataSetChanged();
        }
        toggleProgressVisibility(adapter.visibility);
    }

    public void loadNextPageIfRequired(int lastVisibleItem) {
        // Loads once the last visible index nears the end; with 20 items the limit is 20 - 1 - 2 =
        // 17, so a last visible index of 16 or more triggers a load.
        if (adapter.getItemCount() - 1 - 2 <= lastVisibleItem + 1) {
            if (isMorePagesToLoad()) {
                toggleProgressVisibility(View.VISIBLE);
                // While a request is running the page is not advanced, so repeated scroll events
                // neither skip nor repeat a page; the footer still shows.
                if (!interactor.hasActiveSubscription()) {
                    ((AllRecosRequest) requestParams).setPageNumber(((AllRecosRequest) requestParams).getPageNumber() + 1);
                    load(this.requestParams);
                }
            } else {
                toggleProgressVisibility(View.GONE);
            }
        }
    }

    protected boolean isMorePagesToLoad() {
        // Uses != rather than <, so this is true only until the page number equals the total
        // exactly; for example, page 3 of 3 gives false.
        return ((AllRecosRequest) requestParams).getPageNumber() != ((AllRecosRequest) requestParams).getTotalPages();
    }

    private void toggleProgressVisibility(int visible) {
        // With an empty adapter nothing changes, so the first page's footer state comes from
        // onComplete.
        if (!adapter.isEmpty()) {
            adapter.visibility = visible;
            // The footer, at the last adapter position, is redrawn 100 ms later through the view's
            // post queue.
            getView().getView().postDelayed(() -> {
                int endPostion = adapter.getItemCount() - 1;
                if (adapter.getItemCount() > endPostion)
                    adapter.notifyItemChanged(endPostion);
            }, 100);
        }
    }

    private void handleScrollEvent(int direction) {
        if (getResult() != null) {
            updateCount();
            // A negative direction hides the counter, a positive one shows it, and zero leaves it
            // as it is; the next-page check runs in all three cases.
            if (direction < 0)
                itemCounterView.hide();
            else if (direction > 0)
                itemCounterView.show();
            loadNextPageIfRequired(getView().getThresholdLastItem());
        }
    }

    @Override
    public void clearContent() {
        // The result is emptied in place and the adapter's list is dropped, then the page is reset
        // to 1 so the next load starts from the first page.
        if (getResult() != null) {
            getResult().clear();
        }
        adapter.setDataprovider(null);
        ((AllRecosRequest) requestParams).setPageNumber(1);
        super.clearContent();
    }

    protected void toggleProgress(boolean show) {
        // Does nothing when the view is detached, since the progress lives on the view.
        if (didViewAttached()) {
            if (show)
                getView().showProgress("");
            else
                getView().hideProgress();
        }
    }

}
