/*
 * Outer view of the lookbook screen. It inflates the lookbook layout, makes the close button
 * dispatch BACK_PRESSED_EVENT, which the navigator turns into a back press, and owns the more-menu
 * view whose button the activity uses as the menu anchor.
 */
package com.prisarel.storeapp.lookbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.moremenu.MoreMenuView;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class LookBookView extends BaseView {

    MoreMenuView moreMenuView;
    View backButton;

    @Override
    protected void init() {
        // The close button is looked up before super.init() runs, and its listener is attached
        // after.
        backButton = view.findViewById(R.id.btn_close);
        super.init();
        backButton.setOnClickListener(this::dispatchCloseEvent);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // Built from view after the base createView returns, and released in onDestroyView after
        // the base teardown.
        moreMenuView = new MoreMenuView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        moreMenuView.onDestroyView();
    }

    private void dispatchCloseEvent(View v) {
        // Sent with null extras; the navigator reads nothing from this event beyond its type.
        CoreEvent event = new CoreEvent(LookBookConstants.BACK_PRESSED_EVENT, null);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected int getLayout() {
        return R.layout.look_book_activity_layout;
    }
}
