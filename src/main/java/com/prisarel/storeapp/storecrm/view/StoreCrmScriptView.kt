/*
 * Shows a call script with a call button and switches between an uncalled state and a called
 * state. In the uncalled state the number is built, the script is full height and the default
 * colours are used. In the called state the script collapses to one line, is greyed, and the done
 * group appears. init saves the layout's colours and line limit, so updateView can restore them
 * after compressView has changed them. Pressing call dials or opens a number popup, reveals the
 * action layout and done icon, and dispatches CALL_BUTTON_CLICKED. updateView must run with
 * isCalled false before the call button is pressed, because that branch is the only one that sets
 * mobileNumbers.
 */
package com.prisarel.storeapp.storecrm.view

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prisarel.appui.math.PhoneNumberPopUpUtils
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.storeapp.R
import com.prisarel.storeapp.storecrm.business.model.ScriptDetail
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class StoreCrmScriptView(view: View) : BaseView(view) {
    private lateinit var script: AppCompatTextView
    private lateinit var callTitle: AppCompatTextView
    private lateinit var scriptTitle: AppCompatTextView
    private lateinit var done: AppCompatTextView
    private lateinit var showFullScript: AppCompatTextView
    private lateinit var callButton: AppCompatImageView
    private lateinit var callIcon: AppCompatImageView
    private lateinit var callDone: AppCompatImageView
    private lateinit var storeCrmActionView: StoreCrmActionView
    private lateinit var actionView: View
    private lateinit var groupDone: View
    /**
     * Assigned only in the uncalled branch of updateView and read by callPopUp.
     */
    private lateinit var mobileNumbers: Array<String>
    private lateinit var defaultScriptTitleColors: ColorStateList
    private lateinit var defaultScriptColors: ColorStateList
    private lateinit var defaultCallTitleColors: ColorStateList
    /**
     * This starting value is replaced in init by the script view's own line limit from the layout.
     */
    private var defaultScriptMaxLines = Integer.MAX_VALUE
    override fun init() {
        super.init()

        script = view.findViewById(R.id.tv_script_message)
        callButton = view.findViewById(R.id.img_call_button)
        callIcon = view.findViewById(R.id.img_call)
        callDone = view.findViewById(R.id.img_call_done)
        callTitle = view.findViewById(R.id.tv_call_customer_title)
        scriptTitle = view.findViewById(R.id.tv_script_title)
        showFullScript = view.findViewById(R.id.tv_show_full_script)
        storeCrmActionView = StoreCrmActionView(view)
        actionView = view.findViewById(R.id.layout_action)
        groupDone = view.findViewById(R.id.group_done)
        // These snapshots are taken before any greying, so the uncalled branch of updateView can
        // put back the original colours.
        defaultScriptTitleColors = scriptTitle.textColors
        defaultScriptColors = script.textColors
        defaultCallTitleColors = callTitle.textColors
        defaultScriptMaxLines = script.maxLines



        callButton.setOnClickListener {
            // Dialling starts before the views change; afterwards the call button hides and the
            // action layout and done icon show.
            callPopUp()
            callButton.visibility = View.GONE
            actionView.visibility = View.VISIBLE
            callDone.visibility = View.VISIBLE

            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("CALL_BUTTON_CLICKED", null))
        }

        showFullScript.setOnClickListener {
            // Integer.MAX_VALUE removes the line limit, so the whole script shows.
            expandCompressView(Integer.MAX_VALUE)
        }
    }

    fun updateView(transform: ScriptDetail) {
        script.text = transform.callScript
        // Called state: the collapsed, greyed view with the done group, and the script title
        // hidden.
        if (transform.isCalled) {
            compressView()
            groupDone.visibility = View.GONE
            scriptTitle.visibility = View.GONE
        } else {
            // A single entry is built from the country code and number, e.g. code 91 and number
            // 9876543210 give +919876543210.
            mobileNumbers = Array(1) {
                "+" + transform.countryCallingCode + transform.mobileNumber
            }
            callButton.visibility = View.VISIBLE
            callDone.visibility = View.GONE
            actionView.visibility = View.GONE
            callIcon.isEnabled = true
            // Restores the layout's line limit, undoing the one-line collapse a previous called
            // state may have left.
            expandCompressView(defaultScriptMaxLines)
            scriptTitle.setTextColor(defaultScriptTitleColors)
            script.setTextColor(defaultScriptColors)
            callTitle.setTextColor(defaultCallTitleColors)
            scriptTitle.visibility = View.VISIBLE
        }
    }

    private fun callPopUp() {
        val phoneNumberData = PhoneNumberPopUpUtils.getPhoneNumberData(
            mobileNumbers,
            view.context.getString(R.string.call_the_customer)
        )

        // updateView builds exactly one entry, so this path dials directly; the popup menu would
        // serve only a longer array.
        if (mobileNumbers.size == 1) {
            PhoneNumberPopUpUtils.dialIntent(phoneNumberData, 1, callButton)
        } else {
            PhoneNumberPopUpUtils.openPopupMenu(callButton, phoneNumberData, true)
        }
    }

    private fun compressView() {
        // Disabling the call icon and greying the texts marks the call as finished.
        callIcon.isEnabled = false
        // A limit of 1 shows only the first line of the script.
        expandCompressView(1)
        scriptTitle.setTextColor(ContextCompat.getColor(view.context, R.color.gray_color_cccccc))
        script.setTextColor(ContextCompat.getColor(view.context, R.color.gray_color_cccccc))
        callTitle.setTextColor(ContextCompat.getColor(view.context, R.color.gray_color_cccccc))
        callButton.visibility = View.GONE
        callDone.visibility = View.VISIBLE
        groupDone.visibility = View.VISIBLE
        actionView.visibility = View.GONE
    }

    private fun expandCompressView(maxLine: Int) {
        script.maxLines = maxLine
        // Asks for a new layout pass so the view is remeasured with the new line limit.
        script.requestLayout()
    }

    override fun getLayout(): Int {
        return R.layout.store_crm_script_layout
    }
}
