/*
 * Shows a consignment-on-hold panel and turns taps on its hold and close buttons into dispatcher
 * events. The buttons do not act on the order themselves. Whatever listens for the ON_HOLD_CLICK
 * or CLOSE_HOLD type decides what happens. createView must run before any of the view fields are
 * read.
 */
package com.prisarel.storeapp.fulfilment.onhold

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.storeapp.R
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class OnHoldView : BaseView() {

    /**
     * These lateinit fields are assigned only in createView, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consignmentId: AppCompatTextView
    lateinit var holdMessage: AppCompatTextView
    lateinit var onHoldButton: AppCompatButton
    lateinit var closeButton: AppCompatImageView

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) {
        super.createView(inflater, parent)

        // The lookups read view only after super.createView, so that call must stay first.
        consignmentId = view.findViewById(R.id.consignment_id)
        holdMessage = view.findViewById(R.id.hold_message)
        onHoldButton = view.findViewById(R.id.hold_button)
        closeButton = view.findViewById(R.id.close_button)

        // Both clicks send a CoreEvent with null extras, so listeners can tell them apart only by
        // type.
        onHoldButton.setOnClickListener {
            CoreLib.getmDispatcher().dispatchEvent(
                CoreEvent(
                    ON_HOLD_CLICK, null
                )
            )
        }
        closeButton.setOnClickListener {
            CoreLib.getmDispatcher().dispatchEvent(
                CoreEvent(
                    CLOSE_HOLD, null
                )
            )
        }
    }

    /**
     * Listeners must register for exactly these strings to receive the button clicks.
     */
    companion object {
        const val ON_HOLD_CLICK = "ON_HOLD_CLICK"
        const val CLOSE_HOLD = "CLOSE_HOLD"
    }

    override fun getLayout(): Int {
        return R.layout.on_hold_layout
    }
}
