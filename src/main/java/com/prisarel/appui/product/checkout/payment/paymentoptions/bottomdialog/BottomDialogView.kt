/*
 * Builds a pay-via bottom dialog with two search blocks, one for a pay-at-store reference and one
 * for a store agent id, and sends their text to the app-wide dispatcher when Done is pressed.
 * createView must run first, because it binds the lateinit blocks and adds text watchers that keep
 * the two flags in step with what each field holds. update then decides whether the pay-at-store
 * block shows and sets the labels of both blocks. Done reads the flags and either dispatches one
 * shared event or reveals the error labels.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.prisarel.appui.R
import com.prisarel.appui.mvp.view.BaseView
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class BottomDialogView : BaseView() {

    lateinit var payAtStoreLayout: BottomDialogSearchView
    lateinit var storeAgentLayout: BottomDialogSearchView
    private lateinit var doneButton: AppCompatTextView
    /**
     * One event and its Bundle are built once and reused on every Done press, so each dispatch
     * overwrites the same keys before sending.
     */
    private val coreEvent = CoreEvent(DONE_PAY_AT_REF, Bundle())
    // Set to true while the matching field holds non-blank text
    private var isPayAtStoreError = false
    /**
     * Agent-field counterpart of the flag above; both start false, so a press before any typing
     * counts as empty.
     */
    private var isStoreAgentError = false
    /**
     * Copied from the arguments in update; it decides whether Done needs both fields or only the
     * agent id.
     */
    private var isPayAtStoreOption = false
    private lateinit var progressBar: RelativeLayout

    override fun getLayout(): Int {
        return R.layout.pay_via_dialog_layout
    }

    override fun createView(inflater: LayoutInflater?, parent: ViewGroup?) {
        super.createView(inflater, parent)
        payAtStoreLayout = BottomDialogSearchView(view.findViewById(R.id.pay_at_store))
        storeAgentLayout = BottomDialogSearchView(view.findViewById(R.id.store_agent))
        doneButton = view.findViewById(R.id.done_cta)
        // Error labels start hidden and are shown again by the watchers or by Done.
        payAtStoreLayout.errorMessgse.visibility = View.GONE
        storeAgentLayout.errorMessgse.visibility = View.GONE
        progressBar = view.findViewById(R.id.container_progress_view)

        doneButton.setOnClickListener { dispatchEvent() }

        payAtStoreLayout.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            // Text is trimmed first, so whitespace-only input such as "  " shows the error and
            // clears the flag.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    payAtStoreLayout.errorMessgse.visibility = View.GONE
                    isPayAtStoreError = true
                } else {
                    payAtStoreLayout.errorMessgse.visibility = View.VISIBLE
                    isPayAtStoreError = false
                }
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })

        storeAgentLayout.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) = Unit


            // Runs the same check as the pay-at-store watcher, but from onTextChanged, so the flag
            // follows each edit of the agent field.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.toString().trim().isNotEmpty()) {
                    storeAgentLayout.errorMessgse.visibility = View.GONE
                    isStoreAgentError = true
                } else {
                    storeAgentLayout.errorMessgse.visibility = View.VISIBLE
                    isStoreAgentError = false
                }
            }
        })
    }

    /**
     * Needs createView to have run, since it touches the lateinit blocks. With pay-at-store off,
     * the whole block is hidden and its title and error text are left as they were; the agent
     * block is labeled in both cases.
     */
    fun update(arguments: BottomDialogArguments) {

        isPayAtStoreOption = arguments.isPayAtStoreEnabled()
        if (!isPayAtStoreOption) {
            payAtStoreLayout.view.visibility = View.GONE
        } else {
            payAtStoreLayout.view.visibility = View.VISIBLE
            payAtStoreLayout.title.text = arguments.getPayAtStoreTitle()
            payAtStoreLayout.errorMessgse.text = arguments.getPayAtStoreError()
        }
        storeAgentLayout.title.text = arguments.getStoreAgentTitle()
        storeAgentLayout.errorMessgse.text = arguments.getEmptyError()

        setPlaceHolder(payAtStoreLayout.editText, resources.getString(R.string.pay_at_store_placeholder))
        setPlaceHolder(storeAgentLayout.editText, resources.getString(R.string.agent_placeholder))

    }

    /**
     * With pay-at-store on, the event goes out only when both flags are true. If both fields are
     * blank, both errors show; otherwise one error shows. For example, with the store field "R7"
     * and a blank agent field, the first test fails, the both-blank test fails, and the store
     * field is not blank, so only the agent error appears. With pay-at-store off, only the agent
     * flag matters.
     */
    private fun dispatchEvent() {
        if (isPayAtStoreOption) {
            if (isPayAtStoreError && isStoreAgentError) {
                // The spinner is shown before dispatch, and nothing in this class hides it again.
                progressBar.visibility = View.VISIBLE
                // The untrimmed text is stored, so leading or trailing spaces reach the event.
                coreEvent.getmExtra().putString(AGENT_ID, storeAgentLayout.editText.text.toString())
                coreEvent.getmExtra().putString(PAY_AT_STORE_REF, payAtStoreLayout.editText.text.toString())
                CoreLib.getmDispatcher().dispatchEvent(coreEvent)
            } else if (payAtStoreLayout.editText.text.toString().trim().isNullOrEmpty() && storeAgentLayout.editText.text.toString().trim().isNullOrEmpty()) {
                payAtStoreLayout.errorMessgse.visibility = View.VISIBLE
                storeAgentLayout.errorMessgse.visibility = View.VISIBLE
            } else {
                // Reached when exactly one field is blank, so the error goes on whichever field
                // that is.
                if (payAtStoreLayout.editText.text.toString().trim().isNullOrEmpty()) {
                    payAtStoreLayout.errorMessgse.visibility = View.VISIBLE
                } else {
                    storeAgentLayout.errorMessgse.visibility = View.VISIBLE
                }
            }
        } else {
            if (isStoreAgentError) {
                progressBar.visibility = View.VISIBLE
                coreEvent.getmExtra().putString(AGENT_ID, storeAgentLayout.editText.text.toString())
                CoreLib.getmDispatcher().dispatchEvent(coreEvent)
            } else {
                storeAgentLayout.errorMessgse.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * These are the event name and the Bundle keys under which the entered values are stored.
         */
        const val DONE_PAY_AT_REF: String = "DONE_PAY_AT_REF"
        const val AGENT_ID: String = "AGENT_ID"
        const val PAY_AT_STORE_REF: String = "PAY_AT_STORE_REF"
    }

    /**
     * Gives a field its placeholder hint and the shared hint color from resources.
     */
    private fun setPlaceHolder(editText: AppCompatEditText, title: String) {
        editText.hint = title
        editText.setHintTextColor(resources.getColor(R.color.text_hint_color_note))
    }
}
