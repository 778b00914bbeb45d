/*
 * Shows a store or agent leaderboard and turns dispatcher events into reloads. onBindView picks
 * the header from the component type and issues the first load through the presenter. While the
 * screen is resumed it listens for four events. The duration, spinner and custom-range events
 * change the presenter's selected filter, reset the request to page 1 with filterChanged set,
 * clear the shown items and reload. The dialog event opens the custom-range dialog, prefilled with
 * the range texts kept from the last custom event.
 */
package com.prisarel.storeapp.leaderboardstore;

import android.os.Bundle;
import android.view.View;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderBoardRequest;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderboardDialogArguments;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardTransform;
import com.prisarel.storeapp.leaderboardstore.view.LeaderBoardCustomViewDialog;
import com.prisarel.storeapp.leaderboardstore.view.LeaderBoardView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import java.util.List;

public class LeaderBoardActivity extends MVPActivity<LeaderBoardView, LeaderBoardPresenter, LeaderBoardRequestParam, Navigator> {

    /**
     * Display texts of the last custom range, set by LEADERBOARD_CUSTOM and handed to the dialog
     * on LEADERBOARD_DIALOG; both are null until the first custom event.
     */
    private String startDate, endDate;

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void onBindView() {

        getview().getCtaBack().setImageResource(R.drawable.ic_back);
        // The type is compared case-insensitively with "store"; a null type would throw here.
        String leaderBoardType = getComponentArgument().getType();
        if (leaderBoardType.equalsIgnoreCase("store")){
            // Only the store leaderboard hides the agent spinner; any other type keeps it and gets
            // the agent header.
            getview().getSpinnerAgent().setVisibility(View.GONE);
            getview().getHeader().setText(CoreLib.getAppContext().getResources().getString(R.string.leader_board_store_header));
        } else {
            getview().getHeader().setText(CoreLib.getAppContext().getResources().getString(R.string.leader_board_agent_header));
        }
        // Set before the first load so the presenter's adapter already knows which layout to
        // render.
        presenter.setLeaderBoardType(leaderBoardType);

        // The first request carries only the type; the filter groups arrive with the response.
        LeaderBoardRequest leaderBoardRequest = new LeaderBoardRequest(leaderBoardType);
        presenter.load(leaderBoardRequest);

    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    public Class<LeaderBoardPresenter> getPresenterClass() {
        return LeaderBoardPresenter.class;
    }

    @Override
    public Class<LeaderBoardView> getViewClass() {
        return LeaderBoardView.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed here and added again in onResume, so events are handled only while
        // the screen is in the foreground.
        CoreLib.getmDispatcher().removeEventListener("LEADERBOARD_DURATION", this);
        CoreLib.getmDispatcher().removeEventListener("SPINNER_ITEM_SELECTED", this);
        CoreLib.getmDispatcher().removeEventListener("LEADERBOARD_CUSTOM", this);
        CoreLib.getmDispatcher().removeEventListener("LEADERBOARD_DIALOG", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("LEADERBOARD_DURATION", this);
        CoreLib.getmDispatcher().addEventListener("SPINNER_ITEM_SELECTED", this);
        CoreLib.getmDispatcher().addEventListener("LEADERBOARD_CUSTOM", this);
        CoreLib.getmDispatcher().addEventListener("LEADERBOARD_DIALOG", this);
    }

    @Override
    public void onEvent(Event event) {
        LeaderBoardRequest leaderBoardRequest;
        switch (event.getType()){
            case "LEADERBOARD_DURATION":
                leaderBoardRequest = presenter.getRequestParams();
                // Filters come from the last result when one exists, otherwise from the
                // presenter's stored filters.
                if (presenter.getResult() != null) {
                    leaderBoardRequest.setFilters(presenter.getResult().getFilters());
                } else {
                    leaderBoardRequest.setFilters(presenter.getStoredFilters());
                }

                String durType = ((CoreEvent)event).getmExtra().getString("duration");
                // The event's "duration" value, for example "WEEK" or "MONTH", selects the
                // matching orderDate subfilter.
                presenter.changeFilterType(durType, null, null);
                // A filter change restarts paging at page 1; the presenter's onComplete sets
                // filterChanged back to false.
                leaderBoardRequest.setPageNumber(1);
                leaderBoardRequest.setFilterChanged(true);
                if (presenter.getResult() != null) {
                    // Old rows are dropped so the new filter's first page does not follow stale
                    // items.
                    presenter.getResult().getItems().clear();
                }
                // The progress layout shown here is hidden when the presenter's onComplete passes
                // View.GONE to toggleProgressVisibility.
                getview().getProgressLayout().setVisibility(View.VISIBLE);
                presenter.load(leaderBoardRequest);
                break;
            case "SPINNER_ITEM_SELECTED":
                String selectedItem = ((CoreEvent)event).getmExtra().getString("item");
                // The spinner text is used directly as the filter type, e.g. "ALL STORES" selects
                // that storeType subfilter; text matching no handled name leaves every group
                // unchanged.
                presenter.changeFilterType(selectedItem, null, null);
                leaderBoardRequest = presenter.getRequestParams();
                leaderBoardRequest.setFilters(presenter.getResult() != null ? presenter.getResult().getFilters() : presenter.getStoredFilters());
                leaderBoardRequest.setPageNumber(1);
                leaderBoardRequest.setFilterChanged(true);
                presenter.clearContent();
                getview().getProgressLayout().setVisibility(View.VISIBLE);
                presenter.load(leaderBoardRequest);
                break;
            case "LEADERBOARD_CUSTOM":
                Bundle bundle = ((CoreEvent)event).getmExtra();
                // "startDate" and "endDate" become the CUSTOM subfilter's value, while the
                // "...Text" variants are kept only to prefill the dialog later.
                String type = bundle.getString("duration");
                String sDate = bundle.getString("startDate");
                String eDate = bundle.getString("endDate");
                startDate = bundle.getString("startDateText");
                endDate = bundle.getString("endDateText");

                presenter.changeFilterType(type, sDate, eDate);
                leaderBoardRequest = presenter.getRequestParams();
                leaderBoardRequest.setFilters(presenter.getResult() != null ? presenter.getResult().getFilters() : presenter.getStoredFilters());
                leaderBoardRequest.setPageNumber(1);
                leaderBoardRequest.setFilterChanged(true);

                // Halts any running scroll before the items are cleared under it.
                getview().getContentView().stopScroll();
                if (null != presenter.getResult()) {
                    presenter.getResult().getItems().clear();
                }
                getview().getProgressLayout().setVisibility(View.VISIBLE);
                presenter.load(leaderBoardRequest);
                break;
            case "LEADERBOARD_DIALOG":
                LeaderBoardCustomViewDialog dialog = new LeaderBoardCustomViewDialog();
                // A new fragment has no arguments Bundle, so one is set first; otherwise
                // getArguments below would return null.
                dialog.setArguments(new Bundle());

                LeaderboardDialogArguments arguments = new LeaderboardDialogArguments();
                // Passes the last custom range texts, which are null if no custom range was
                // applied yet.
                arguments.setStartDate(startDate);
                arguments.setEndDate(endDate);

                dialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", arguments);
                dialog.show(getSupportFragmentManager(), "LeaderBoardCustomViewDialog");
                break;
            default:
                // Events not handled here fall through to the base activity.
                super.onEvent(event);
                break;
        }
    }

}
