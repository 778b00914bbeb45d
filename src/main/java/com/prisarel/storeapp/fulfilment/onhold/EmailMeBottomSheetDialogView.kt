/*
 * Bottom-sheet view with an email field and a done button. On a click with a valid address, it
 * dispatches EMAIL_ADDED carrying the typed text, then CLOSE_DIALOG, which the hosting dialog
 * answers by dismissing.
 */
package com.prisarel.storeapp.fulfilment.onhold

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.appui.mvp.view.EmailView
import com.prisarel.storeapp.R
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class EmailMeBottomSheetDialogView : BaseView() {

    private var emailView: EmailView? = null
    lateinit var ctaDone: AppCompatImageView
    /**
     * One event is reused for every click. Its Bundle is refilled in isValidEmail before each
     * dispatch, so listeners see the latest input.
     */
    private val coreEvent = CoreEvent("EMAIL_ADDED", Bundle())

    override fun getLayout(): Int {
        return R.layout.bottomsheet_email_input_layout
    }

    override fun init() {
        super.init()
        ctaDone = view.findViewById(R.id.search_go_button)
        emailView = EmailView(view.findViewById(R.id.content_main))
        // Must run after ctaDone is assigned, because it sets the listener on that lateinit field.
        clickListener()
    }

    private fun clickListener() {
        ctaDone.setOnClickListener {
            if (isValidEmail()) {
                CoreLib.getmDispatcher().dispatchEvent(coreEvent)
                CoreLib.getmDispatcher().dispatchEvent(CoreEvent("CLOSE_DIALOG", null as Bundle?))
            }
        }
    }

    private fun isValidEmail(): Boolean {
        val emailInput = emailView?.searchField?.text.toString()
        // Shows the field's error state; the returned boolean comes from validate() below.
        emailView?.run {
            validateAndShowError()
        }
        // The extras are written even when validation fails, but the event is only dispatched when
        // validate() returns true.
        coreEvent.getmExtra().putString("EVENT_ARGUMENTS", emailInput)
        coreEvent.getmExtra().putBoolean("print__semail", true)
        return emailView?.validate() ?: false
    }

    fun update(argumentsStoreCrm: EmailMeDialogArguments) {
        emailView?.searchField?.setText(argumentsStoreCrm.emailID)
    }
}
