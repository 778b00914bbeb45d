/*
 * Lets the user edit a note in a bottom sheet and report it through the event dispatcher. The done
 * button is enabled only while the note has non-blank text. Pressing done sends the configured
 * action event with the note, then a CLOSE_DIALOG event. update must run before done is pressed,
 * because it is the only place that sets the action.
 */
package com.prisarel.storeapp.storecrm.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.storeapp.R
import com.prisarel.storeapp.storecrm.business.model.Status
import com.prisarel.storeapp.storecrm.business.model.StoreCrmNoteDialogArguments
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class StoreCrmNoteBottomSheetDialogView : BaseView() {

    lateinit var edtNote: AppCompatEditText
    lateinit var ctaDone: AppCompatTextView
    lateinit var title: AppCompatTextView
    /**
     * Set only by update, so pressing done before update has run fails on the uninitialised
     * lateinit.
     */
    lateinit var action: String

    override fun init() {
        super.init()

        edtNote = view.findViewById(R.id.edt_note)
        ctaDone = view.findViewById(R.id.cta_done)
        title = view.findViewById(R.id.tv_title)

        clickListener()
    }

    private fun clickListener() {
        ctaDone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("NOTE", edtNote.text.toString())
            // Only the NOTE_DONE action adds a CALL_STATUS entry, holding the CONTACTED status
            // value; every other action sends the note alone.
            if (action == "NOTE_DONE") bundle.putString("CALL_STATUS", Status.CONTACTED.value)
            // The action event goes out before CLOSE_DIALOG, so its listeners get the note while
            // the dialog is still open; both events carry the same bundle.
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent(action, bundle))
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("CLOSE_DIALOG", bundle))
        }

        edtNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming keeps the button disabled for whitespace-only input such as "   ".
                ctaDone.isEnabled = edtNote.text?.trim()!!.isNotEmpty()
            }
        })
    }

    fun update(argumentsStoreCrm: StoreCrmNoteDialogArguments) {
        action = argumentsStoreCrm.action
        argumentsStoreCrm.title.let {
            title.text = argumentsStoreCrm.title
        }

        argumentsStoreCrm.note.let {
            // Replacing the text fires afterTextChanged, so the done button's enabled state
            // follows the prefilled note right away.
            edtNote.text = Editable.Factory.getInstance().newEditable(argumentsStoreCrm.note)
        }
    }

    override fun getLayout(): Int {
        return R.layout.store_crm_note_bottom_dialog_layout
    }
}
