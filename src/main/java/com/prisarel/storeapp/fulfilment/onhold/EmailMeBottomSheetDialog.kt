/*
 * Shows the email-entry bottom sheet and passes its component argument to the view on bind, so the
 * field starts prefilled. While resumed, it listens for CLOSE_DIALOG on the shared dispatcher and
 * dismisses itself. The listener is removed on pause, so a CLOSE_DIALOG sent while paused is not
 * handled here.
 */
package com.prisarel.storeapp.fulfilment.onhold

import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog
import com.daldelia.arvind.events.Event

class EmailMeBottomSheetDialog : MViewBottomSheetDialog<EmailMeBottomSheetDialogView, EmailMeDialogArguments>() {

    override fun getViewClass(): Class<EmailMeBottomSheetDialogView> {
        return EmailMeBottomSheetDialogView::class.java
    }

    override fun onBindView() {
        getComponentArgument()?.let {
            view.update(it)
        }
    }

    override fun onUnbindView() {
    }

    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener("CLOSE_DIALOG", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("CLOSE_DIALOG", this)
    }

    override fun onEvent(event: Event?) {
        when (event?.type) {
            "CLOSE_DIALOG" -> dismiss()
            else -> {
                super.onEvent(event)
            }
        }
    }
}
