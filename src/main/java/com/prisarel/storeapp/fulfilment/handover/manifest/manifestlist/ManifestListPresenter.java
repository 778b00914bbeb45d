/*
 * Drives the paged manifest list. It creates `ManifestListInteractor` from the request params,
 * serves the result's items to `ManifestListAdapter`, and on refresh clears content and reloads
 * from page zero. It listens for "REFRESH_LIST_EVENT", sent by the view's swipe gesture, only
 * between `onResume` and `onPause`, and redraws visible rows after resuming. `showCounter` and
 * `hideCounter` drive the item counter, gated by the `showCounter` flag the fragment sets.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist;

import android.os.Handler;

import com.prisarel.appui.pagination.PaginationPresenter;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.adapter.ManifestListAdapter;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.ManifestInteractorParams;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.ManifestListInteractor;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform.ManifestListTransform;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform.ManifestRowTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class ManifestListPresenter
        extends PaginationPresenter<ManifestRowTransform, ManifestListAdapter, ManifestListView, ManifestListTransform, ManifestInteractorParams, ManifestListInteractor> {

    private Handler handler = new Handler();
    /**
     * Redraws only rows on screen: if the first partly visible position is 3 and the last visible
     * is 7, it calls `notifyItemRangeChanged(3, 5)`.
     */
    private Runnable updateRunnable = () -> {
        if (getResult() != null && getResult().hasItems()) {
            int first = getView().getFirstPartialVisibleItem();
            adapter.notifyItemRangeChanged(first, getView().getLastVisibleItem() - first + 1);
        }
    };

    private void notifyAdapter() {
        if (adapter != null && getView() != null) {
            // Posted to the view rather than run directly, so it executes after pending layout has
            // fixed the visible positions.
            getView().getView().post(updateRunnable);
        }
    }

    @Override
    protected void updateDataProvider() {
        super.updateDataProvider();
    }

    @Override
    protected ManifestListAdapter getAdapter() {
        return new ManifestListAdapter(getView().getContentView().getContext(), true);
    }

    @Override
    protected List<ManifestRowTransform> getDataProvider() {
        return getResult().getItems();
    }

    @Override
    protected void createInteractor(ManifestInteractorParams params) {
        interactor = new ManifestListInteractor(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears what is queued on this presenter's handler and unregisters the refresh listener,
        // so a paused list ignores swipe refresh events.
        handler.removeCallbacksAndMessages(null);
        CoreLib.getmDispatcher().removeEventListener("REFRESH_LIST_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyAdapter();
        // Registration happens on every resume and is undone on every pause, so the listener is
        // added at most once at a time.
        CoreLib.getmDispatcher().addEventListener("REFRESH_LIST_EVENT", this);
    }

    /**
     * With `progressBar` true (fragment resume), the full progress indicator is shown. With false
     * (swipe path), the swipe spinner is already showing and only the empty view is hidden. Either
     * way the counter is hidden, content is cleared with the page reset to 0, and the same
     * `requestParams` are reloaded.
     */
    public void refresh(boolean progressBar) {
        if (progressBar) {
            getView().showProgress("");
        } else {
            getView().getEmptyView().hide();
        }
        hideCounter();
        clearContent();
        load(requestParams);
    }

    @Override
    public void clearContent() {
        super.clearContent();
        // Resetting the page after the base clear makes the next load fetch the first page again.
        requestParams.setPageNumber(0);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("REFRESH_LIST_EVENT")) {
            refresh(false);
        } else if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            // Retry is ignored while items are on screen; it runs only when there is no result or
            // the result has no items.
            if (getResult() != null && !getResult().getItems().isEmpty()) {
                return;
            }
            retry();
        } else {
            super.onEvent(event);
        }
    }

    public void showCounter() {
        // The counter needs more than two adapter items and the flag on: with 3 items on a visible
        // page it shows, with 2 items it hides.
        if (adapter.getItemCount() > 2 && showCounter) {
            itemCounterView.show();
        } else {
            itemCounterView.hide();
        }
    }

    public void hideCounter() {
        itemCounterView.hide();
    }
}
