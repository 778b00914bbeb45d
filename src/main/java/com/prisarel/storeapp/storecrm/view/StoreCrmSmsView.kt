/*
 * Shows an SMS message with a send control and an optional edit control, both reporting through
 * the event dispatcher. updateView sets the message text. Edit sends EDIT_CLICKED with an edit-SMS
 * title and the current text as NOTE. Send sends SMS_SEND with the current text. The edit control
 * is hidden when the agent's brand config does not allow message edits.
 */
package com.prisarel.storeapp.storecrm.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.storeapp.R
import com.prisarel.storeapp.agentlogin.AgentManager
import com.prisarel.storeapp.storecrm.business.model.SmsDetailTransform
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class StoreCrmSmsView(view: View) : BaseView(view) {

    private lateinit var edit: AppCompatTextView
    private lateinit var message: AppCompatTextView
    private lateinit var ctaSend: AppCompatImageView

    override fun init() {
        super.init()

        edit = view.findViewById(R.id.tv_edit)
        message = view.findViewById(R.id.tv_message)
        ctaSend = view.findViewById(R.id.img_send_button)

        // The brand config is read once in init, so a later change to it does not show or hide the
        // edit control.
        if (!AgentManager.getInstance().accountData.brandConfig.isStoreCrmEditMsg)
            edit.visibility = View.GONE

        clickListener()
    }

    private fun clickListener() {
        edit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TITLE", view.context.getString(R.string.edit_sms))
            // The text is read when the button is clicked, so it reflects the latest updateView.
            bundle.putString("NOTE", message.text.toString())
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("EDIT_CLICKED", bundle))
        }

        ctaSend.setOnClickListener {
            val bundle = Bundle()
            // The text sent is whatever the view shows at click time, including an empty string if
            // updateView got null.
            bundle.putString("TEXT_MESSAGE", message.text.toString())
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("SMS_SEND", bundle))
        }
    }

    fun updateView(smsDetailTransform: SmsDetailTransform?) {
        // A null transform or null message gives null, which a TextView shows as empty text.
        message.text = smsDetailTransform?.textMessage
    }

    override fun getLayout(): Int {
        return R.layout.store_crm_sms_layout
    }
}
