/*
 * Binds four call-outcome buttons and turns each tap into a CoreEvent sent through the CoreLib
 * dispatcher, with the chosen Status value stored under "CALL_STATUS". init must run before any
 * tap, because the lateinit button fields stay unset until it looks them up and wires their
 * listeners. Done also adds a TITLE entry, while the other three taps share action and send only
 * the status.
 */
package com.prisarel.storeapp.storecrm.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.storeapp.R
import com.prisarel.storeapp.storecrm.business.model.Status
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class StoreCrmActionView(view: View) : BaseView(view) {
    private lateinit var ctaDone: AppCompatImageView
    private lateinit var ctaCallLater: AppCompatImageView
    private lateinit var ctaNotInterested: AppCompatImageView
    private lateinit var ctaNotReachable: AppCompatImageView

    override fun init() {
        super.init()
        ctaDone = view.findViewById(R.id.cta_done)
        ctaCallLater = view.findViewById(R.id.cta_call_later)
        ctaNotInterested = view.findViewById(R.id.cta_not_interested)
        ctaNotReachable = view.findViewById(R.id.cta_not_reachable)
        clickListener()
    }

    /**
     * The Done tap builds its own bundle because it carries a TITLE next to the status; the other
     * three route through action with their own event type and Status value.
     */
    private fun clickListener() {
        ctaDone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("CALL_STATUS", Status.CONTACTED.value)
            bundle.putString("TITLE", "Notes from the Call")
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("ACTION_DONE", bundle))
        }

        ctaCallLater.setOnClickListener {
            action("ACTION_CALL_LATER", Status.CALL_LATER.value)
        }

        ctaNotInterested.setOnClickListener {
            action("ACTION_NOT_INTERSTED", Status.NOT_INTERESTED.value)

        }
        ctaNotReachable.setOnClickListener {
            action("ACTION_NOT_REACHABLE", Status.NOT_CONTACTED.value)
        }
    }

    /**
     * action is the event type that listeners match on, and name is the Status value put under
     * CALL_STATUS; each tap gets a fresh Bundle, so no two events share extras.
     */
    private fun action(action: String, name: String) {
        val bundle = Bundle()
        bundle.putString("CALL_STATUS", name)
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent(action, bundle))
    }

    /**
     * Shows or hides the whole inflated layout; takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setVisibility(visibility: Int) {
        view.visibility = visibility
    }

    override fun getLayout(): Int {
        return R.layout.store_crm_action_layout
    }
}
