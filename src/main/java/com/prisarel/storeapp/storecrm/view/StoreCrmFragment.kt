/*
 * Hosts the customer CRM screen: it sets the header text, pushes the customer list fragment into a
 * frame and, through dispatcher events, opens customer details and toggles the progress indicator,
 * empty view and header. On a tablet the list goes into frame_customer and details into
 * frame_detail, side by side. On a phone both share content_frame, so the header is hidden while a
 * detail is open and shown again on UPDATE_HEADER, which StoreCrmListFragment sends when it binds.
 * Listeners are added in onResume and removed in onPause, so events arrive only while the fragment
 * is resumed.
 */
package com.prisarel.storeapp.storecrm.view

import android.os.Bundle
import android.view.View
import com.prisarel.storeapp.R
import com.prisarel.storeapp.bottomnav.BottomNavActivity
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event
import com.daldelia.arvind.fragment.MVFragment
import com.daldelia.arvind.fragmentstack.FragmentTransaction

class StoreCrmFragment : MVFragment<StoreCrmView, BaseComponentArguments, Navigator>() {

    override fun getViewClass(): Class<StoreCrmView> {
        return StoreCrmView::class.java
    }

    override fun getNavigator(): Navigator? {
        return null
    }

    override fun onBindView() {

        // The same format string gets its two separator arguments in swapped order, so the line
        // break falls at a different place on tablets and on phones.
        if(CoreLib.isTablet){
            view.header.setText(resources.getString(R.string.customer_to_act,"\n"," "))
        }else{
            view.header.setText(resources.getString(R.string.customer_to_act," ","\n"))
        }

        var frameLayout = R.id.content_frame
        if (CoreLib.isTablet) {
            frameLayout = R.id.frame_customer
        }
        val bundle = Bundle()
        pushFragment(bundle, StoreCrmListFragment::class.java, true, frameLayout)
        // Progress stays visible until a PROGRESS_VIEW_STOP event arrives.
        view.progressVisibility(View.VISIBLE)
    }

    override fun onUnbindView() {}

    /**
     * Wraps the target class, frame id and arguments in a FragmentTransaction for the host
     * activity's fragment manager; the cast fails unless the fragment is attached to a
     * BottomNavActivity.
     */
    private fun pushFragment(data: Bundle, clazz: Class<*>, isRoot: Boolean, frameId: Int) {
        val fragmentTransaction = FragmentTransaction()
        fragmentTransaction.mFragmentClass = clazz
        fragmentTransaction.isRoot = isRoot
        fragmentTransaction.mFrameId = frameId
        fragmentTransaction.mParameters = data
        val activity = activity as BottomNavActivity
        activity.getmFragmentManager().push(fragmentTransaction)
    }

    override fun onEvent(event: Event?) {
        // Only CoreEvent instances are expected; any other event type, or null, fails this cast.
        val coreEvent = event as CoreEvent
        when (coreEvent.type) {
            "CUSTOMER_ITEM_CLICK_EVENT" -> {
                // The nullable cast yields null when detached. A click is ignored while the
                // activity's isCallBtnClicked flag is set.
                val activity = activity as BottomNavActivity?
                if (activity != null && !activity.isCallBtnClicked) {
                    var frameLayout = R.id.content_frame
                    if (CoreLib.isTablet) {
                        frameLayout = R.id.frame_detail
                    }
                    // The click event's extra bundle becomes the detail fragment's parameters, and
                    // isRoot is false because the detail stacks on the list.
                    pushFragment(
                        coreEvent.getmExtra(),
                        StoreCrmDetailFragment::class.java, false, frameLayout
                    )
                    if (!CoreLib.isTablet) {
                        view.header.visibility = View.GONE
                    }
                    view.progressVisibility(View.VISIBLE)
                }

            }
            PROGRESS_VIEW_START -> {
                view.progressVisibility(View.VISIBLE)
            }
            PROGRESS_VIEW_STOP -> {
                view.progressVisibility(View.GONE)
                // Every load ends here; an empty one then sends EMPTY_RESULT, which shows the
                // empty view again.
                view.emptyView.visibility = View.GONE
                // A finished load passes View.VISIBLE to hideGuideline, while EMPTY_RESULT below
                // passes View.GONE.
                view.hideGuideline(View.VISIBLE)
            }
            EMPTY_RESULT -> {
                view.emptyView.visibility = View.VISIBLE
                view.hideGuideline(View.GONE)
            }

            UPDATE_HEADER ->{
                if (!CoreLib.isTablet){
                    view.header.visibility= View.VISIBLE
                }
            }
            // TABLET is re-sent as REFRESH_LIST, which StoreCrmListFragment handles by reloading
            // the list.
            TABLET->{
                CoreLib.getmDispatcher().dispatchEvent(CoreEvent(REFRESH_LIST, null))
            }
            else -> {
                super.onEvent(event)
            }

        }
    }

    /**
     * Event type and key strings for the CRM screens; in these files only the ones the listeners
     * below register, plus REFRESH_LIST and CLOSE_DIALOG, are dispatched or handled.
     */
    companion object {
        const val CLOSE_DIALOG ="CLOSE_DIALOG"
        const val TEXT_MESSAGE = "TEXT_MESSAGE"
        const val CALL_STATUS = "CALL_STATUS"
        const val PROGRESS_VIEW_START = "PROGRESS_VIEW_START"
        const val PROGRESS_VIEW_STOP = "PROGRESS_VIEW_STOP"
        const val NOTE_DONE = "NOTE_DONE"
        const val EDIT_NOTE_DONE = "EDIT_NOTE_DONE"
        const val EDIT_CLICKED = "EDIT_CLICKED"
        const val ACTION_CALL_LATER = "ACTION_CALL_LATER"
        const val ACTION_DONE = "ACTION_DONE"
        const val ACTION_NOT_REACHABLE = "ACTION_NOT_REACHABLE"
        const val TABLET ="TABLET"
        const val REFRESH_LIST= "REFRESH_LIST"
        const val NOTE_BOTTOM_DIALOG = "NOTE_BOTTOM_DIALOG"
        const val SEND_SMS_ENABLE = "SEND_SMS_ENABLE"
        const val SHOW_TAB = "SHOW_TAB"
        const val HIDE_TAB = "HIDE_TAB"
        const val UPDATE_HEADER = "UPDATE_HEADER"
        const val CALL_BACK_DATE = "CALL_BACK_DATE"
        const val CALL_BACK_TIME = "CALL_BACK_TIME"
        const val NOTE ="NOTE"
        const val EMPTY_RESULT ="EMPTY_RESULT"
        const val SMS_SEND = "SMS_SEND"
        const val COME_LATER_DONE_EVENT ="COME_LATER_DONE_EVENT"
        const val TITLE ="TITLE"
        const val ACTION ="ACTION"
        const val ACTION_NOT_INTERESTED ="ACTION_NOT_INTERSTED"
        const val SMS_SENT="SMS_SENT"
    }

    /**
     * Each type added here must also be removed in onPause so the dispatcher does not keep calling
     * a paused fragment.
     */
    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("CUSTOMER_ITEM_CLICK_EVENT", this)
        CoreLib.getmDispatcher().addEventListener(PROGRESS_VIEW_START, this)
        CoreLib.getmDispatcher().addEventListener(PROGRESS_VIEW_STOP, this)
        CoreLib.getmDispatcher().addEventListener(UPDATE_HEADER, this)
        CoreLib.getmDispatcher().addEventListener(EMPTY_RESULT, this)
        CoreLib.getmDispatcher().addEventListener(TABLET, this)
    }

    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener(
            "CUSTOMER_ITEM_CLICK_EVENT",
            this
        )
        CoreLib.getmDispatcher().removeEventListener(PROGRESS_VIEW_START, this)
        CoreLib.getmDispatcher().removeEventListener(PROGRESS_VIEW_STOP, this)
        CoreLib.getmDispatcher().removeEventListener(UPDATE_HEADER, this)
        CoreLib.getmDispatcher().removeEventListener(EMPTY_RESULT, this)
        CoreLib.getmDispatcher().removeEventListener(TABLET, this)

    }

}
