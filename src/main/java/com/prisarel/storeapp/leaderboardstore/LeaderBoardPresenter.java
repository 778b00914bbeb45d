/*
 * Pages leaderboard results into an adapter and keeps the filter selection in the FilterGroup
 * lists that the activity reads and edits. The base class's load runs the interactor made by
 * createInteractor, then calls onComplete or onFail, which update the header, counter, list and
 * error state. A pull-to-refresh reloads with the current filters. changeFilterType marks which
 * subfilters are selected and records the chosen date filter on requestParams. The activity shares
 * requestParams and getResult() with this class and mutates both.
 */
package com.prisarel.storeapp.leaderboardstore;

import android.view.View;

import com.prisarel.appui.pagination.PaginationPresenter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.FilterGroup;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderBoardInteractor;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderBoardRequest;
import com.prisarel.storeapp.leaderboardstore.buisness.SubFilter;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardHeader;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardTransform;
import com.prisarel.storeapp.leaderboardstore.view.LeaderBoardView;
import com.prisarel.storeapp.leaderboardstore.view.adapter.LeaderBoardAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class LeaderBoardPresenter
        extends PaginationPresenter<IViewType, LeaderBoardAdapter, LeaderBoardView, LeaderBoardTransform, LeaderBoardRequest, LeaderBoardInteractor> {

    /**
     * Kept so bindView can hand the type to the adapter again.
     */
    private String leaderBoardType;

    public void setLeaderBoardType(String leaderBoardType) {
        this.leaderBoardType = leaderBoardType;
        adapter.setLeaderBoardType(leaderBoardType);
    }

    /**
     * Filters saved at the last pull-to-refresh; null before the first one.
     */
    List<FilterGroup> filters;

    @Override
    protected LeaderBoardAdapter getAdapter() {
        // Reuses the current adapter or builds one from the content view's context, so a view must
        // already be bound.
        return adapter != null ? adapter : new LeaderBoardAdapter(getView().getContentView().getContext(), true);
    }

    @Override
    public void bindView(LeaderBoardView view) {
        super.bindView(view);
        // Registered only while a view is bound; unBindView removes it again.
        CoreLib.getmDispatcher().addEventListener("PULL_TO_REFRESH", this);
        // Passes on the type set so far; setLeaderBoardType, called after the first bind, passes
        // it on too.
        adapter.setLeaderBoardType(leaderBoardType);

    }

    @Override
    public void unBindView() {
        super.unBindView();
        CoreLib.getmDispatcher().removeEventListener("PULL_TO_REFRESH", this);
    }

    @Override
    protected List<IViewType> getDataProvider() {
        // The adapter shows the result's own item list, so a result must exist before this is
        // called.
        return getResult().getItems();
    }


    @Override
    protected void createInteractor(LeaderBoardRequest leaderBoardRequest) {
        // Each load gets a new interactor built from the request it was given.
        interactor = new LeaderBoardInteractor(leaderBoardRequest);
    }

    @Override
    protected void onComplete() {
        toggleProgressVisibility(View.GONE);
        // Cleared after each successful load, so later page loads are no longer marked as filter
        // changes.
        requestParams.setFilterChanged(false);
        // The adapter's footer stays visible only while the server reports more pages.
        adapter.visibility = getResult().isMoreToLoad() ? View.VISIBLE : View.GONE;
        // View work is skipped when no view is attached; the counter below is still updated.
        if (didViewAttached()) {
            disablePullToRefresh();
            getView().firstItem(getResult().getFirstItem(), getResult().getItems().size(), getResult().getTotalItems());
            setLeaderBoardHeader();
            updateDataProvider();
            getView().hideProgress();
        }
        updateCounter();
        itemCounterView.hide();
        // The empty message appears only when the total is 0 and no items are held; error code 2
        // is passed with it.
        if (getResult().getTotalItems() == 0 && !getResult().hasItems() && didViewAttached()) {
            getView().showError(getView().getResources().getString(R.string.nothing_in_here), 2);
        }
    }

    @Override
    protected void handleScrollEvent(int scrollState) {
        // Scrolling before the first result does nothing; after that the view's threshold item
        // decides whether the next page is fetched.
        if(getResult() != null){
            updateCounter();
            itemCounterView.hide();
            loadNextPageIfRequired(getView().getThresholdLastItem());
        }
    }

    @Override
    public void onEvent(Event event) {
        // The base presenter handles the event first, then pull-to-refresh is handled here.
        super.onEvent(event);
        if (event.getType().equalsIgnoreCase("PULL_TO_REFRESH")) {
            // Filters are read before the result is cleared and then put back into the request, so
            // a refresh keeps the current selection; this saved list is also what getStoredFilters
            // returns, and before any refresh it returns the filters of the request in hand.
            filters = requestParams.getFilters();
            if (getResult() != null) {
                getResult().clear();
                clearContent();
            }
            requestParams.setFilters(filters);
            load(requestParams);
        }
    }

    public List<FilterGroup> getStoredFilters() {
        // Example: before any refresh this returns requestParams.getFilters(); after one it
        // returns the list saved then.
        return filters != null ? filters : requestParams.getFilters();
    }

    @Override
    protected void retry() {
        // Retries the same request object with an empty progress message.
        getView().showProgress("");
        load(requestParams);
    }

    /**
     * Reshapes the result into one empty page: 0 items, 1 page, the request's page number and
     * filters, so the header can still show the active filter.
     */
    private void setPageParams() {
        getResult().setTotalItems(0);
        getResult().setTotalPages(1);
        getResult().setPageNumber(requestParams.getPageNumber());
        getResult().setFilters(requestParams.getFilters());
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // Code 3 keeps the screen usable: the result becomes an empty page, the header and adapter
        // are refreshed, and a toast replaces the error screen. Any other code shows the error
        // only when no items are on screen, so a failed next page leaves the loaded list.
        if (errorCode == 3) {
            if (getResult() != null) {
                setPageParams();
                if (didViewAttached()) setLeaderBoardHeader();
                adapter.setDataprovider(getResult().getItems());
            }
            if (didViewAttached()) getView().hideProgress();
            requestParams.setFilterChanged(false);
            itemCounterView.hide();
            disablePullToRefresh();
            showToast(errorMessage);
        } else {
            toggleProgressVisibility(View.GONE);
            if (didViewAttached()) getView().hideProgress();
            if (getResult() == null || !getResult().hasItems()) {
                itemCounterView.hide();
                if (didViewAttached()) getView().showError(errorMessage, errorCode);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void disablePullToRefresh() {
        if (didViewAttached()) {
            // Stops the swipe-refresh spinner that a pull-to-refresh started.
            getView().getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private void setLeaderBoardHeader() {
        // The header item must be present in the result; its visibility follows the selected
        // filter name and its labels follow the request's filters.
        LeaderBoardHeader leaderBoardHeader = getResult().getHeaderItem();
        leaderBoardHeader.setVisibility(requestParams.getSelectedFilter());
        leaderBoardHeader.setDisplayNameFilter(requestParams.getFilters());
        getView().setHeader(leaderBoardHeader);
    }

    /**
     * For the orderDate group, WEEK, MONTH and CUSTOM select "LAST 7 DAYS", "LAST 30 DAYS" or
     * "CUSTOM", clear every other subfilter and record that name on requestParams. For storeType,
     * THIS STORE and ALL STORES do the same but record nothing. A type naming no option leaves
     * that group untouched. Example: "WEEK" selects LAST 7 DAYS, sets the selected filter to "LAST
     * 7 DAYS" and leaves storeType as it was.
     */
    public void changeFilterType(String type, String startDate, String endDate){
        // Edits the result's filter lists when a result exists, otherwise the stored ones.
        List<FilterGroup> storedFilters =  (getResult() != null) ? getResult().getFilters() : getStoredFilters();
        for (FilterGroup filterGroup : storedFilters) {
            if (filterGroup.filterType.equalsIgnoreCase("orderDate")){
                // Each group's filter field is cast to a list of SubFilter without a check.
                List<SubFilter> subFilters = (List<SubFilter>) filterGroup.filter;
                if (type.equalsIgnoreCase("WEEK")){
                    for (SubFilter subFil : subFilters){
                        if (subFil.getDisplayName().equalsIgnoreCase("LAST 7 DAYS")){
                            subFil.setSelected(true);
                            requestParams.setSelectedFilter("LAST 7 DAYS");
                        }else{
                            subFil.setSelected(false);
                        }
                    }

                } else if (type.equalsIgnoreCase("MONTH")){
                    for (SubFilter subFil : subFilters){
                        if (subFil.getDisplayName().equalsIgnoreCase("LAST 30 DAYS")){
                            subFil.setSelected(true);
                            requestParams.setSelectedFilter("LAST 30 DAYS");
                        }else{
                            subFil.setSelected(false);
                        }
                    }

                } else if (type.equalsIgnoreCase("CUSTOM")){
                    for (SubFilter subFil : subFilters){
                        if (subFil.getDisplayName().equalsIgnoreCase("CUSTOM")){
                            // Only the CUSTOM subfilter takes a value, so the null dates passed by
                            // the WEEK and MONTH callers are never stored.
                            subFil.setValue(new String[]{startDate, endDate});
                            subFil.setSelected(true);
                            requestParams.setSelectedFilter("CUSTOM");
                        }else{
                            subFil.setSelected(false);
                        }
                    }
                }
            } else if(filterGroup.filterType.equalsIgnoreCase("storeType")){
                List<SubFilter> subFilters = (List<SubFilter>) filterGroup.filter;
                if (type.equalsIgnoreCase("THIS STORE")){
                    for (SubFilter subFil : subFilters){
                        if (subFil.getDisplayName().equalsIgnoreCase("THIS STORE")){
                            subFil.setSelected(true);
                        }else{
                            subFil.setSelected(false);
                        }
                    }
                } else if (type.equalsIgnoreCase("ALL STORES")){
                    for (SubFilter subFil : subFilters){
                        if (subFil.getDisplayName().equalsIgnoreCase("ALL STORES")){
                            subFil.setSelected(true);
                        }else{
                            subFil.setSelected(false);
                        }
                    }
                }
            }
        }
    }

}
