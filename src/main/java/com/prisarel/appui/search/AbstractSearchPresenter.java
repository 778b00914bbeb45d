/*
 * Drives the two horizontal tile lists of the search screen and relays tile taps. bindView must
 * run first: it creates one adapter for recyclerView2 and one for recyclerView. A load started
 * through loadData records its mode in params. When results arrive, onComplete fills the matching
 * adapter and animates the two containers. Between onResume and onPause the presenter listens for
 * the adapter's ADAPTER_EVENT. It re-dispatches each tapped item as RECENT_CLICK or
 * CATEGORY_CLICK, chosen by the item's view type.
 */
package com.prisarel.appui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.search.business.AbstractSearchInteractor;
import com.prisarel.appui.search.business.transform.SearchVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

public abstract class AbstractSearchPresenter<I extends AbstractSearchInteractor>
        extends InteractorPresenter<SearchView, List<SearchVO>, Integer, I> {
    public static final String CATEGORY_CLICK = "CATEGORY_CLICK";
    public static final String RECENT_CLICK = "RECENT_CLICK";

    /**
     * Mode of the last load request, set in loadData before the load starts. onComplete and onFail
     * read it to pick a list. It starts at 0, so asking for mode 0 first does not load anything.
     */
    protected int params;
    SearchFilterCategoryAdapter adapter;
    SearchFilterCategoryAdapter recentAdapter;

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        // Only error code 2 is handled: it hides the title of the list for the current mode. Other
        // codes change nothing.
        switch (errorCode) {
            case 2:
                if (params == 1) {
                    getView().recyclerTitle2.setVisibility(View.INVISIBLE);
                } else {
                    getView().recyclerTitle.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here, to match the add in onResume, stops tile taps from being
        // handled while the screen is paused.
        CoreLib.getmDispatcher().removeEventListener(SearchFilterCategoryAdapter.ADAPTER_EVENT, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(SearchFilterCategoryAdapter.ADAPTER_EVENT, this);
    }

    @Override
    public void bindView(SearchView searchFilterCategoryView) {
        super.bindView(searchFilterCategoryView);
        // The adapters exist only from this point on, so onComplete, getAdapter and
        // getRecentAdapter need bindView to have run.
        Context mContext = getView().getView().getContext();
        adapter = new SearchFilterCategoryAdapter(mContext);
        getView().recyclerView2.setAdapter(adapter);
        // Predictive item animations are turned off for both lists by overriding this
        // LinearLayoutManager method.
        getView().recyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        recentAdapter = new SearchFilterCategoryAdapter(mContext);
        getView().recyclerView.setAdapter(recentAdapter);
        getView().recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
    }

    @Override
    protected void onComplete() {

        // In mode 1 an empty result leaves both containers as they are. In any other mode the
        // recent list is always replaced and recyclerLayout2 always slides out. For example, mode
        // 0 with 3 results gives recentAdapter 3 items and slides recyclerLayout in, while 0
        // results simply hide recyclerLayout.
        if (params == 1) {

            if (!getResult().isEmpty()) {
                adapter.setDataprovider(getResult());
                getView().recyclerLayout.startAnimation(getView().outAnim);
                getView().recyclerLayout.setVisibility(View.GONE);
                getView().recyclerLayout2.startAnimation(getView().inAnim);
                getView().recyclerLayout2.setVisibility(View.VISIBLE);
            }

        } else {
            recentAdapter.setDataprovider(getResult());

            getView().recyclerLayout2.startAnimation(getView().outAnim);
            getView().recyclerLayout2.setVisibility(View.GONE);
            if (getResult().size() > 0) {
                getView().recyclerLayout.startAnimation(getView().inAnim);
                getView().recyclerLayout.setVisibility(View.VISIBLE);
            } else {
                getView().recyclerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void retry() {
        // Reloads with the superclass's requestParams rather than params, so params is not
        // updated.
        load(requestParams);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case SearchFilterCategoryAdapter.ADAPTER_EVENT:
                // The item is read from the "EVENT_ARGUMENTS" key that the adapter's click
                // listener fills. The cast needs the event to be a CoreEvent.
                onItemClick((SearchVO) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
                break;
        }
    }

    private void onItemClick(SearchVO searchVO) {
        // view type 2 marks a recent query tile
        if (searchVO.getViewType() == 2) {
            onRecentClick(searchVO);
        } else {
            onFilterClick(searchVO);
        }

    }

    private void onRecentClick(SearchVO searchVO) {
        Bundle bundle = new Bundle();
        // Recent taps carry the item under "ARGUMENTS", while category taps use "EVENT_ARGUMENTS".
        // A listener must read the key that matches the event type.
        bundle.putParcelable("ARGUMENTS", searchVO);
        CoreEvent event = new CoreEvent(RECENT_CLICK, bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    private void onFilterClick(SearchVO searchVO) {
        // The keyboard is hidden before the category event goes out.
        getView().dismissKeyboard();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EVENT_ARGUMENTS", searchVO);
        CoreEvent event = new CoreEvent(CATEGORY_CLICK, bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    public void loadDataIfRequired(Integer param) {
        // The int field is compared with the unboxed Integer, so a null param throws a
        // NullPointerException. For example, with params at 1 a call with 1 does nothing, while a
        // call with 0 loads.
        if (params != param) {
            loadData(param);
        }
    }

    protected void loadData(Integer param) {
        // params is set before load so that onComplete and onFail for this request see its mode.
        params = param;
        load(param);
    }

    public SearchFilterCategoryAdapter getAdapter() {
        return adapter;
    }

    public SearchFilterCategoryAdapter getRecentAdapter() {
        return recentAdapter;
    }
}
