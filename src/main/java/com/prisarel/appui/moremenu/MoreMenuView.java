/*
 * Wraps more_menu_layout so that its button, rather than opening a menu itself, broadcasts a
 * MORE_MENU_CLICK_EVENT through CoreLib's dispatcher for other components to act on.
 */
package com.prisarel.appui.moremenu;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class MoreMenuView extends BaseView {
    public View moreButton;

    public MoreMenuView(View view) {
        super(view);
    }

    public MoreMenuView() {
    }

    protected int getLayout() {
        return R.layout.more_menu_layout;
    }

    protected void init() {
        moreButton = view.findViewById(R.id.btn_more);
        super.init();
        moreButton.setOnClickListener(this::dispatchMoreClickEvent);
    }

    private void dispatchMoreClickEvent(View view) {
        // The event carries null data, so listeners can only react to its type.
        CoreEvent event = new CoreEvent("MORE_MENU_CLICK_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }
}
