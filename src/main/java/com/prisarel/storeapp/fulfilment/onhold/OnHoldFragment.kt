/*
 * Fragment form of the on-hold screen: it shows a fixed hold message and the consignment id taken
 * from its arguments. While resumed, it listens for two events. ON_HOLD_CLICK dispatches a request
 * for the print bottom sheet. CLOSE_HOLD pops this fragment from the activity's fragment manager.
 * Other events fall through to the base handler.
 */
package com.prisarel.storeapp.fulfilment.onhold

import android.os.Bundle
import com.prisarel.storeapp.R
import com.prisarel.storeapp.agentlogin.AgentManager
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event
import com.daldelia.arvind.fragment.MVFragment

class OnHoldFragment : MVFragment<OnHoldView, BaseComponentArguments, Navigator>() {

    /**
     * Set in onBindView and reused when building the print request, so it is null if the
     * COMPONENT_ARGUMENTS key was absent.
     */
    var consignmentId: String? = null

    override fun getNavigator(): Navigator? {
        return null
    }

    override fun onBindView() {
        consignmentId = arguments?.getString("COMPONENT_ARGUMENTS")
        view.holdMessage.text = resources.getString(R.string.hold_error_message)
        // getString has already substituted the id, so String.format receives the finished text
        // with no further arguments.
        view.consignmentId.text = String.format(resources.getString(R.string.on_hold_consignment, consignmentId))
    }

    override fun onUnbindView() {

    }

    override fun getViewClass(): Class<OnHoldView> {
        return OnHoldView::class.java
    }

    /**
     * Paired with onResume, so events dispatched while paused are not handled by this fragment.
     */
    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener("ON_HOLD_CLICK", this)
        CoreLib.getmDispatcher().removeEventListener("CLOSE_HOLD", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("ON_HOLD_CLICK", this)
        CoreLib.getmDispatcher().addEventListener("CLOSE_HOLD", this)
    }

    override fun onEvent(event: Event?) {
        when {
            // The `!!` throws if a null event arrives. After it, event is smart-cast to non-null,
            // so the later branch reads event.type directly.
            event!!.type == "ON_HOLD_CLICK" -> {
                // Shadows the incoming event. This outgoing event asks for the print sheet with
                // the hold label (pdf type ONHOLD), consignment id and store email.
                val event = CoreEvent("PRINT_BOTTOM_SHEET_EVENT", Bundle())
                val argument = InvoiceBottomSheetModuleArguments(getString(R.string.hold_label), consignmentId,
                        AgentManager.getInstance().accountData.storeDetails.storeEmailId)
                event.getmExtra().putParcelable("EVENT_ARGUMENTS", argument)
                CoreLib.getmDispatcher().dispatchEvent(event)
            }
            event.type == "CLOSE_HOLD" -> atomicActivity.getmFragmentManager().pop()
            else -> super.onEvent(event)
        }
    }
}
