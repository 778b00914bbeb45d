/*
 * Listens for "ITEM_CLICK_EVENT" on the shared dispatcher between addEventListeners and
 * removeEventListeners. For each such event it opens a RedirectionDialog built from the event's
 * "TITLE" and "DATA" extras.
 */
package com.prisarel.storeapp.categorymenu;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.redirection.RedirectionDialog;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class CategoryMenuNavigator extends Navigator<AtomicActivity, BaseComponentArguments> {

    /**
     * The constructor takes a NavTreeItemTransform, although the class's argument type is
     * BaseComponentArguments.
     */
    public CategoryMenuNavigator(AtomicActivity navigator, NavTreeItemTransform navigatorArguments) {
        super(navigator, navigatorArguments);
    }

    @Override
    public void onEvent(Event event) {
        // "ITEM_CLICK_EVENT" is the only case, so every other event type falls through and nothing
        // happens.
        switch (event.getType()){
            case "ITEM_CLICK_EVENT":
                // The cast assumes the dispatcher delivers a CoreEvent. Any other Event subtype
                // with this type string would throw ClassCastException.
                CoreEvent coreEvent = (CoreEvent) event;
                String data = coreEvent.getmExtra().getString("DATA");
                String title = coreEvent.getmExtra().getString("TITLE");
                RedirectionDialog redirectionDialog = new RedirectionDialog();
                RedirectionArguments redirectionArguments = new RedirectionArguments(title, data, null);
                Bundle args = new Bundle();
                // The dialog reads its arguments under "COMPONENT_ARGUMENTS", so the key has to
                // match.
                args.putParcelable("COMPONENT_ARGUMENTS", redirectionArguments);
                redirectionDialog.setArguments(args);
                int style = DialogFragment.STYLE_NORMAL, theme = com.prisarel.storeapp.R.style.Arrow_Dialog;
                redirectionDialog.setStyle(style, theme);
                // The dialog is shown through the host activity's support fragment manager under
                // the tag "redirection".
                redirectionDialog.show(navigator.getSupportFragmentManager(), "redirection");
        }
    }

    @Override
    public void addEventListeners() {
        // Must stay paired with removeEventListeners, or the dispatcher keeps calling this
        // navigator.
        CoreLib.getmDispatcher().addEventListener("ITEM_CLICK_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("ITEM_CLICK_EVENT", this);
    }
}
