/*
 * A bottom sheet for a customer note that fills its view from StoreCrmNoteDialogArguments and
 * dismisses itself when any code dispatches CLOSE_DIALOG while the sheet is resumed.
 */
package com.prisarel.storeapp.storecrm.view

import com.prisarel.storeapp.storecrm.business.model.StoreCrmNoteDialogArguments
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog
import com.daldelia.arvind.events.Event

class StoreCrmNoteBottomSheetDialog :
    MViewBottomSheetDialog<StoreCrmNoteBottomSheetDialogView, StoreCrmNoteDialogArguments>() {
    override fun getViewClass(): Class<StoreCrmNoteBottomSheetDialogView> {
        return StoreCrmNoteBottomSheetDialogView::class.java
    }

    override fun onBindView() {
        // With no arguments the view is left unfilled.
        componentArgument?.let { view.update(it) }
    }

    override fun onUnbindView() {}

    /**
     * A CLOSE_DIALOG sent while the sheet is paused is not received and does not dismiss it.
     */
    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener(StoreCrmFragment.CLOSE_DIALOG,this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener(StoreCrmFragment.CLOSE_DIALOG,this)
    }

    override fun onEvent(event: Event?) {
        when (event?.type) {
            StoreCrmFragment.CLOSE_DIALOG -> {
                dismiss()
            }
            else ->{
                super.onEvent(event)
            }
        }
    }
}
