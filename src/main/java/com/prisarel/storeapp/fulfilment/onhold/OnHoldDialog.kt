/*
 * Dialog form of the on-hold screen. On bind, it reads the consignment id and the message from its
 * argument Bundle and shows them in OnHoldView, formatting the id into the on_hold_consignment
 * string. While resumed, it listens for CLOSE_EVENT and dismisses; it supplies no navigator.
 */
package com.prisarel.storeapp.fulfilment.onhold

import com.prisarel.storeapp.R
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.dialog.MVDialogFragment
import com.daldelia.arvind.events.Event

class OnHoldDialog : MVDialogFragment<OnHoldView, BaseComponentArguments, Navigator>() {
    var consignmentId: String? = null
    var errorMessage: String? = null

    override fun getViewClass(): Class<OnHoldView> {
        return OnHoldView::class.java
    }

    override fun onBindView() {
        // Both values come from this dialog's argument Bundle; a missing key or missing Bundle
        // leaves that field null.
        consignmentId = arguments?.getString("COMPONENT_ARGUMENTS")
        errorMessage = arguments?.getString("ARGUMENTS")
        view.holdMessage.text = errorMessage
        view.consignmentId.text = resources.getString(R.string.on_hold_consignment, consignmentId)
    }

    override fun onUnbindView() {

    }

    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this)
    }

    override fun onEvent(event: Event?) {
        // The base handler runs first for every event, CLOSE_EVENT included, before the dialog is
        // dismissed.
        super.onEvent(event)
        when (event?.type) {
            "CLOSE_EVENT" -> dismiss()
        }
    }

    override fun getNavigator(): Navigator? = null
}
