/*
 * Shows the store CRM detail screen for one customer and turns dispatcher events from its rows and
 * dialogs into dialogs, navigation and update requests. On bind it asks the presenter to load
 * details once, keyed by the agent's store fcId and the MOBILE_NUMBER argument. The presenter's
 * result later supplies the customer number for updates and SMS. Listeners for thirteen event
 * types are added in onResume and removed in onPause, so events reach the fragment only while it
 * is resumed. Action events set the isNotInterested, isSmsSent and isUpdated flags, and SMS_SENT
 * reads them to choose whether to toast, pop the screen or notify the tablet layout.
 */
package com.prisarel.storeapp.storecrm.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.prisarel.storeapp.R
import com.prisarel.storeapp.agentlogin.AgentManager
import com.prisarel.storeapp.bottomnav.BottomNavActivity
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.prisarel.storeapp.storecrm.business.model.SmsDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmNoteDialogArguments
import com.prisarel.storeapp.storecrm.business.model.StoreCrmParam
import com.prisarel.storeapp.storecrm.login.FindUserFragment
import com.prisarel.storeapp.storecrm.view.presenter.StoreCrmDetailFragmentPresenter
import com.prisarel.storeapp.userlogin.UserLoginArguments
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.adapter.IViewType
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event
import com.daldelia.arvind.fragment.MVPFragment
import com.daldelia.arvind.fragmentstack.FragmentTransaction

class StoreCrmDetailFragment :
    MVPFragment<StoreCrmDetailFragmentView, StoreCrmDetailFragmentPresenter, BaseComponentArguments, Navigator>() {

    companion object {
        /**
         * Used both to register the listener and to match the event in onEvent, which keeps the
         * two in step.
         */
        const val CALL_BUTTON_CLICKED = "CALL_BUTTON_CLICKED"
    }

    /**
     * Set after a not-interested feedback; SMS_SENT then pops the screen, and on tablets it also
     * dispatches TABLET.
     */
    var isNotInterested = false
    /**
     * Set only on the direct SMS_SEND path, and cleared once SMS_SENT shows its toast, so each
     * send gives one toast.
     */
    var isSmsSent = false
    var isNotReachable = false
    /**
     * Set by note, come-later and direct SMS feedback and never reset here; it gates both the pop
     * and the TABLET event on SMS_SENT.
     */
    private var isUpdated = false
    override fun getViewClass(): Class<StoreCrmDetailFragmentView> {
        return StoreCrmDetailFragmentView::class.java
    }

    override fun getPresenterClass(): Class<StoreCrmDetailFragmentPresenter> {
        return StoreCrmDetailFragmentPresenter::class.java
    }

    override fun getNavigator(): Navigator? {
        return null
    }

    override fun onBindView() {
        super.onBindView()
        // On phones the bottom tabs are hidden while this screen is shown; onDetach dispatches
        // SHOW_TAB to undo it.
        if (!CoreLib.isTablet) {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("HIDE_TAB", null))
        }
        // Stops a second bind from reloading when the presenter already holds a result.
        // MOBILE_NUMBER must be in the arguments, because the !! throws if it is absent.
        if (presenter.result == null) {
            presenter.load(
                StoreCrmParam.StoreCrmDetailParam(
                    AgentManager.getInstance()
                        .getAccountData().storeDetails.fcId,
                    arguments?.getString("MOBILE_NUMBER")!!
                )
            )
        }
    }

    override fun onEvent(event: Event?) {
        if (event == null) return
        // Each branch handles one event type registered in onResume; any other type has no effect.
        when (event.type) {
            "CLOSE_EVENT" -> {
                this@StoreCrmDetailFragment.fragmentManager?.popBackStackImmediate()
            }
            "ACTION_CALL_LATER" -> {
                showCallLaterDialog()
            }
            "ACTION_DONE" -> {
                // One note sheet serves both new notes and edits. The action string is stored in
                // its arguments and matches the NOTE_DONE or EDIT_NOTE_DONE branch below.
                showNoteBottomSheetDialog(event, "NOTE_DONE")
            }
            "EDIT_CLICKED" -> {
                showNoteBottomSheetDialog(event, "EDIT_NOTE_DONE")
            }
            "ACTION_NOT_REACHABLE" -> {
                // Feedback is sent before the flag is set, so the flag has no effect on this
                // request.
                feedbackToServer(event)
                isNotReachable = true
            }
            "ACTION_NOT_INTERSTED" -> {
                feedbackToServer(event)
                isNotInterested = true
            }
            "COME_LATER_DONE_EVENT" -> {
                // A call-later result and a saved note both count as an update, which lets a later
                // SMS_SENT pop the screen.
                feedbackToServer(event)
                isUpdated = true
            }
            "NOTE_DONE" -> {
                feedbackToServer(event)
                isUpdated = true
            }
            "EDIT_NOTE_DONE" -> {
                // An edited note sends nothing to the server. It rewrites the text of every SMS
                // row in the adapter and redraws each changed row by its index.
                presenter.adapter?.apply {
                    this.dataprovider?.forEachIndexed { index, any ->
                        // SMS_VIEW is the SMS detail row holding the editable message
                        if ((any as IViewType).viewType == StoreCrmDetailTransform.SMS_VIEW) {
                            (any as SmsDetailTransform).textMessage =
                                (event as CoreEvent).getmExtra().getString("NOTE").toString()
                            presenter.adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
            "SMS_SEND" -> {
                // If the brand does not allow editing the message, the send is reported directly,
                // and SEND_SMS_ENABLE makes feedbackToServer set sendSms to true. Otherwise the
                // device's SMS app opens with the text prefilled, and no flags or feedback are
                // recorded here.
                if (!AgentManager.getInstance().getAccountData().brandConfig.isStoreCrmEditMsg) {
                    (event as CoreEvent).getmExtra().putBoolean("SEND_SMS_ENABLE", true)
                    isSmsSent = true
                    isUpdated = true
                    feedbackToServer(event)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The sms: URI takes the customer number from the loaded result, and sms_body
                    // prefills the message.
                    intent.data =
                        Uri.parse("sms:" + presenter.result?.customerDetail?.mobileNumber)
                    intent.putExtra("sms_body", (event as CoreEvent).getmExtra().getString("TEXT_MESSAGE"))
                    startActivity(intent)
                }
            }
            "SMS_SENT" -> {
                // The call-click flag is cleared and badges are refreshed whichever outcome
                // follows.
                refreshActionCount()
                if (CoreLib.isTablet) {
                    // Example: a direct SMS after a note (isSmsSent and isUpdated both true), or
                    // any not-interested result, dispatches TABLET. An SMS on its own does not.
                    if ((isSmsSent && isUpdated) || isNotInterested) {
                        CoreLib.getmDispatcher().dispatchEvent(CoreEvent("TABLET", null))
                    }
                }
                // isSmsSent wins. After a send the screen pops only if something was also updated,
                // and the not-interested pop is skipped that time.
                if (isSmsSent) {
                    Toast.makeText(context, "Sms Sent!", Toast.LENGTH_LONG).show()
                    isSmsSent = false
                    if (activity is BottomNavActivity && isUpdated) {
                        (activity as BottomNavActivity).getmFragmentManager().pop()
                    }
                } else if (isNotInterested && activity is BottomNavActivity) {
                    (activity as BottomNavActivity).getmFragmentManager().pop()
                }
            }
            CALL_BUTTON_CLICKED -> {
                // Marks on the activity that a call was started; refreshActionCount and the tablet
                // path of onDetach clear it.
                if (activity is BottomNavActivity) {
                    (activity as BottomNavActivity).isCallBtnClicked = true
                }
            }
            "VIEW_PROFILE" -> {
                // Opens FindUserFragment with the event's ARGUMENTS string wrapped in
                // UserLoginArguments under COMPONENT_ARGUMENTS. It goes in the detail frame on
                // tablets and in the main content frame on phones.
                val findUserTransaction = FragmentTransaction()
                findUserTransaction.mFragmentClass = FindUserFragment::class.java
                val baseComponentArgs = UserLoginArguments(
                    null,
                    (event as CoreEvent).getmExtra().getString("ARGUMENTS")
                )
                findUserTransaction.mParameters = Bundle()
                findUserTransaction.mParameters.putParcelable("COMPONENT_ARGUMENTS", baseComponentArgs)
                findUserTransaction.mFrameId =
                    if (CoreLib.isTablet) R.id.frame_detail
                    else R.id.content_frame
                atomicActivity.getmFragmentManager().push(
                    findUserTransaction, false
                )
            }
        }
    }

    private fun refreshActionCount() {
        // The nullable cast lets a null activity skip the whole block.
        if (activity as BottomNavActivity? != null) {
            (activity as BottomNavActivity).isCallBtnClicked = false
            (activity as BottomNavActivity).isActionBadgeRefresh = true
            // Only tablets refresh the fulfilment count at once; phones only set the badge-refresh
            // flag.
            if (CoreLib.isTablet) {
                (activity as BottomNavActivity).refreshFulfilmentCount()
            }
        }
    }

    private fun showCallLaterDialog() {
        // Shown through the child fragment manager in BaseTheme style, tagged with its class name.
        val dialog = StoreCrmCallLaterDialog()
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme)
        dialog.show(childFragmentManager, StoreCrmCallLaterDialog::class.java.name)
    }

    override fun onResume() {
        super.onResume()
        // Each listener added here is removed in onPause, so a paused fragment ignores these
        // events; the two lists must stay in step.
        CoreLib.getmDispatcher().addEventListener("ACTION_CALL_LATER", this)
        CoreLib.getmDispatcher().addEventListener("COME_LATER_DONE_EVENT", this)
        CoreLib.getmDispatcher().addEventListener("ACTION_NOT_INTERSTED", this)
        CoreLib.getmDispatcher().addEventListener("ACTION_NOT_REACHABLE", this)
        CoreLib.getmDispatcher().addEventListener("ACTION_DONE", this)
        CoreLib.getmDispatcher().addEventListener("NOTE_DONE", this)
        CoreLib.getmDispatcher().addEventListener("EDIT_CLICKED", this)
        CoreLib.getmDispatcher().addEventListener("EDIT_NOTE_DONE", this)
        CoreLib.getmDispatcher().addEventListener("SMS_SEND", this)
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this)
        CoreLib.getmDispatcher().addEventListener("SMS_SENT", this)
        CoreLib.getmDispatcher().addEventListener(CALL_BUTTON_CLICKED, this)
        CoreLib.getmDispatcher().addEventListener("VIEW_PROFILE", this)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume; any event added there needs a matching removal here.
        CoreLib.getmDispatcher().removeEventListener("ACTION_CALL_LATER", this)
        CoreLib.getmDispatcher().removeEventListener("COME_LATER_DONE_EVENT", this)
        CoreLib.getmDispatcher().removeEventListener("ACTION_NOT_INTERSTED", this)
        CoreLib.getmDispatcher().removeEventListener("ACTION_NOT_REACHABLE", this)
        CoreLib.getmDispatcher().removeEventListener("ACTION_DONE", this)
        CoreLib.getmDispatcher().removeEventListener("NOTE_DONE", this)
        CoreLib.getmDispatcher().removeEventListener("EDIT_CLICKED", this)
        CoreLib.getmDispatcher().removeEventListener("EDIT_NOTE_DONE", this)
        CoreLib.getmDispatcher().removeEventListener("SMS_SEND", this)
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this)
        CoreLib.getmDispatcher().removeEventListener("SMS_SENT", this)
        CoreLib.getmDispatcher().removeEventListener(CALL_BUTTON_CLICKED, this)
        CoreLib.getmDispatcher().removeEventListener("VIEW_PROFILE", this)
    }

    private fun feedbackToServer(event: Event) {
        // The event must be a CoreEvent, or the cast throws. Its extras fill a
        // StoreCrmUpdateParam, which goes to presenter.load after PROGRESS_VIEW_START is
        // dispatched.
        val coreEvent = event as CoreEvent
        val bundle = coreEvent.getmExtra()
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent("PROGRESS_VIEW_START", null))
        val updateParam = StoreCrmParam.StoreCrmUpdateParam()
        // Every feedback request uses this same type, whichever action caused it. sendSms follows
        // the event's SEND_SMS_ENABLE flag.
        updateParam.type = 1
        updateParam.storeId = AgentManager.getInstance().getAccountData().storeDetails.fcId
        updateParam.sendSms = bundle.getBoolean("SEND_SMS_ENABLE", false)
        // The number from the loaded result is sent with +91. With no result loaded, toString
        // yields the text "null".
        updateParam.mobileNumber = StoreCrmParam.StoreCrmUpdateParam.MobileNumber(
            presenter.result?.customerDetail?.mobileNumber.toString(),
            "+91"
        )
        val callDetail = StoreCrmParam.StoreCrmUpdateParam.CallDetail()
        // Each call-detail field is set only when its key is present, and absent keys keep
        // CallDetail's defaults. Example: extras holding only NOTE fill notes alone.
        bundle.getString("CALL_STATUS")?.let {
            callDetail.status = it
        }
        bundle.getString("NOTE")?.let {
            callDetail.notes = it
        }
        bundle.getString("CALL_BACK_DATE")?.let {
            callDetail.callBackDate = it
        }

        bundle.getString("CALL_BACK_TIME")?.let {
            callDetail.callBackTime = it
        }
        updateParam.callDetail = callDetail

        val messageDetail = StoreCrmParam.StoreCrmUpdateParam.MessageDetail()
        // isMessageSent is true only when the event carries a TEXT_MESSAGE.
        bundle.getString("TEXT_MESSAGE")?.let {
            messageDetail.textMessage = it
            messageDetail.isMessageSent = true
        }
        // A MessageDetail is attached even when there is no text, with its defaults left
        // unchanged.
        updateParam.messageDetail = messageDetail
        // Same presenter.load that onBindView uses for the detail request, here given an update
        // param.
        presenter.load(updateParam)
    }

    private fun showNoteBottomSheetDialog(
        event: Event,
        action: String
    ) {
        val coreEvent = event as CoreEvent
        val bundle = coreEvent.getmExtra()
        val dialog = StoreCrmNoteBottomSheetDialog()
        // With null extras the sheet is shown without arguments, so it gets no action string
        // either.
        if (bundle != null) {
            dialog.arguments = Bundle()
            val args = StoreCrmNoteDialogArguments()
            bundle.getString("NOTE")?.let {
                args.note = it
            }
            bundle.getString("TITLE")?.let {
                args.title = it
            }
            // The action is always set, unlike note and title, which are copied only when present.
            args.action = action
            dialog.arguments?.putParcelable("COMPONENT_ARGUMENTS", args)
        }
        dialog.show(childFragmentManager, StoreCrmNoteBottomSheetDialog::class.java.name)
    }

    override fun onDetach() {
        super.onDetach()
        // Phones restore the tabs hidden in onBindView, while tablets clear the call-click flag
        // instead.
        if (!CoreLib.isTablet) {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("SHOW_TAB", null))
        } else if (activity is BottomNavActivity) {
            (activity as BottomNavActivity).isCallBtnClicked = false
        }
    }
}
