/*
 * Profile screen view built on ProgressiveRecyclerView, using a vertical LinearLayoutManager, a
 * CommonEmptyView and the profile_activity_layout layout. init attaches a MoreMenuView to the view
 * and sets up a back button that dispatches a "FINISH_CONTEXT_EVENT" core event. onDestroyView
 * destroys the menu view before the base class runs its own teardown.
 */
package com.prisarel.storeapp.profile.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.moremenu.MoreMenuView;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ProfileView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    public MoreMenuView moreMenuView;
    View backButton;

    @Override
    protected void init() {
        super.init();
        moreMenuView = new MoreMenuView(view);
        backButton = view.findViewById(R.id.button_back);
        // The button does not close the screen itself. It sends the event with a null payload
        // through the core dispatcher, and the event's listeners act on it.
        backButton.setOnClickListener(view -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null)));
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
    }

    @Override
    protected int getLayout() {
        return R.layout.profile_activity_layout;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Each call creates a new vertical, non-reversed manager using the root view's context.
        return new LinearLayoutManager(getView().getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(getView());
    }

    @Override
    public void onDestroyView() {
        moreMenuView.onDestroyView();
        super.onDestroyView();
    }
}
