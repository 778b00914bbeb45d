/*
 * Hosts StoreCrmCallLaterDialogView as a dialog that dismisses itself when a CLOSE_DIALOG event is
 * dispatched through CoreLib. onResume adds the listener and onPause removes it, so the dialog
 * listens only while resumed, and the two calls must stay paired.
 */
package com.prisarel.storeapp.storecrm.view

import com.prisarel.appui.dialog.MviewStateDialog
import com.prisarel.appui.event.CommonNavigator
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.Event

class StoreCrmCallLaterDialog : MviewStateDialog<LoadingViewState, StoreCrmCallLaterDialogView, BaseComponentArguments, CommonNavigator>() {
    override fun onBindView() {
    }

    override fun getViewClass(): Class<StoreCrmCallLaterDialogView> {
        return StoreCrmCallLaterDialogView::class.java
    }

    override fun onUnbindView() {
    }

    override fun getNavigator(): CommonNavigator? {
       return null
    }

    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener("CLOSE_DIALOG", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("CLOSE_DIALOG", this)
    }

    /**
     * dismissAllowingStateLoss lets the close go through even after state has been saved; every
     * other event type goes to the base handler.
     */
    override fun onEvent(event: Event?) {
        if (event?.getType() == "CLOSE_DIALOG") {
            dismissAllowingStateLoss()
        } else {
            super.onEvent(event)
        }
    }
}
