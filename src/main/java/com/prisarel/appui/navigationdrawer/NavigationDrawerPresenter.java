/*
 * Loads the drawer menu through NavigationMenuInteractor on the io scheduler and tracks the login
 * state between loads. After a load completes, update hands the items to the adapter and
 * dispatches ON_DRAWER_VIEW_READY with the selected child, which the activity uses to navigate.
 * While resumed it listens for MENU_CLICK_EVENT from child rows to move the checked item, and for
 * DRAWER_OPENED_EVENT to refresh the list. setAdapter must be called before update or these
 * events, since adapter is otherwise null.
 */
package com.prisarel.appui.navigationdrawer;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.navigationdrawer.business.NavigationInteractorParams;
import com.prisarel.appui.navigationdrawer.business.NavigationMenuInteractor;
import com.prisarel.appui.navigationdrawer.transform.NavItemTransform;
import com.prisarel.appui.navigationdrawer.transform.NavigationTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import io.reactivex.schedulers.Schedulers;

public class NavigationDrawerPresenter extends InteractorPresenter<NavigationDrawerView, NavigationTransform, NavigationInteractorParams, NavigationMenuInteractor> {
    private NavigationDrawerAdapter adapter;
    /**
     * Changed only in onComplete, to the login state of the request that just finished.
     */
    public boolean isLoggedIn;
    /**
     * Starts true, so before the first load completes the activity treats the login state as
     * having changed.
     */
    public boolean loggedInStateChanged = true;

    @Override
    public void bindView(NavigationDrawerView view) {
        super.bindView(view);
        // Collapsing the selected group resets the selection to -1, meaning no group is selected.
        view.menuExpandableListView.setOnGroupCollapseListener(groupPosition -> {
            if (getResult().getSelectedGroup() == groupPosition) {
                getResult().setSelectedGroup(-1);
            }
            changeGroupStatus(false, groupPosition);
        });
        view.menuExpandableListView.setOnGroupExpandListener(groupPosition -> {
            // Any previously selected group is marked collapsed before the new position is
            // recorded; -1 skips that step.
            if (getResult().getSelectedGroup() != -1) {
                changeGroupStatus(false, getResult().getSelectedGroup());
            }
            changeGroupStatus(true, groupPosition);
            getResult().setSelectedGroup(groupPosition);
        });
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onComplete() {
        // Compared before isLoggedIn is overwritten. For example, a previous value of true and a
        // request with false give loggedInStateChanged true and isLoggedIn false.
        loggedInStateChanged = isLoggedIn != requestParams.isLoggedIn();
        isLoggedIn = requestParams.isLoggedIn();
        // If no view is attached, the result is kept; the activity's onCreatePresenter calls
        // update later because getResult is then non-null.
        if (didViewAttached()) {
            getView().hideProgress();
            update();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        if (didViewAttached()) {
            getView().showError(errorMessage, errorCode);
        }
    }

    @Override
    protected void createInteractor(NavigationInteractorParams params) {
        interactor = new NavigationMenuInteractor(params, Schedulers.io());
    }

    private void changeGroupStatus(boolean status, int group) {
    }

    /**
     * Calls getView without a check, so callers need an attached view and a result.
     */
    public void update() {
        getView().hideProgress();
        adapter.setList(getResult().getItems());
        CoreEvent event = new CoreEvent(ON_DRAWER_VIEW_READY, new Bundle());
        event.getmExtra().putParcelable("EVENT_ARGUMENTS", getResult().getSelectedChild());
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    public static final String ON_DRAWER_VIEW_READY = "ON_DRAWER_VIEW_READY";

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(NavigationDrawerAdapter.MENU_CLICK_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("DRAWER_OPENED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(NavigationDrawerAdapter.MENU_CLICK_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("DRAWER_OPENED_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase(NavigationDrawerAdapter.MENU_CLICK_EVENT)) {
            NavItemTransform item = ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");
            // Ignores non-selectable items and a click on the current selection, where equality
            // follows NavItemTransform.equals. The old child is unchecked before the new one is
            // checked.
            if (item.isSelectable() && !item.equals(getResult().getSelectedChild())) {
                if (getResult().getSelectedChild() != null) {
                    changeChildSelection(false, getResult().getSelectedChild());
                }
                getResult().setSelectedChild(item);
                changeChildSelection(true, item);
            }
        } else if (event.getType().equalsIgnoreCase("DRAWER_OPENED_EVENT")) {
            // Re-sets the list and invalidates, so the drawer shows the current items whenever it
            // opens.
            adapter.setList(getResult().getItems());
            getView().menuExpandableListView.invalidate();
            adapter.notifyDataSetChanged();
        } else {
            super.onEvent(event);
        }
    }

    private void changeChildSelection(boolean status, NavItemTransform child) {
        child.setSelected(status);
        adapter.notifyDataSetChanged();
    }

    public void setAdapter(NavigationDrawerAdapter adapter) {
        this.adapter = adapter;
        // Uses getView, so the view must already be bound when the activity calls this.
        getView().menuExpandableListView.setAdapter(adapter);
    }
}
