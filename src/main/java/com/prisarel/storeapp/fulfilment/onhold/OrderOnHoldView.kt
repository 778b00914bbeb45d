/*
 * Shows a popup explaining why an order is on hold, either as a dispatch-after-date card or as a
 * waiting-for-invoice card, and turns button taps into dispatcher events. createView builds the
 * view through the base class, hides progress, binds the child views and attaches listeners.
 * loadData must come after that, since it stores its inputs in the public fields and then styles
 * the views bound there. An empty date leads to showOnHoldLabel. Otherwise the parsed date is
 * compared with the current time to call showDadLabel as expired or not. Both label methods read
 * isHoldFromLogistics and apiErrorText to choose between logistics text with an error line and a
 * source banner image.
 */
package com.prisarel.storeapp.fulfilment.onhold

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants
import com.prisarel.analyticslib.analytics.NowAnalytics
import com.prisarel.appui.basetemplate.Utils
import com.prisarel.appui.math.DateUtils
import com.prisarel.appui.mvp.view.CommonEmptyView
import com.prisarel.appui.mvp.view.ProgressView
import com.prisarel.storeapp.R
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.utils.ImageRepositoryUtil

/**
 * The base class supplies `view` and the progress and empty handling; the three overrides below
 * give it the layout, content frame and empty container it works with.
 */
class OrderOnHoldView : ProgressView<View?, CommonEmptyView>() {

    private var tvWaitingForInfo: TextView? = null
    private var tvWaitingForLabelInfo: TextView? = null
    private var tvErrorLabel: TextView? = null
    private var icDadSourceBanner: ImageView? = null
    private var icSourceBanner: ImageView? = null
    private var icWFISourceBanner: ImageView? = null
    private var icCalender: ImageView? = null
    /**
     * These four public fields and isHoldFromLogistics are overwritten on every loadData call and
     * are read back by the show methods rather than passed as arguments.
     */
    var dispatchAfterDate: String? = null
    var sourceBannerName: String? = null
    var sourceBannerImageUrl: String? = null
    var apiErrorText: String? = null
    private var layoutDadMain: LinearLayout? = null
    private var layoutDadErrorLabel: LinearLayout? = null
    private var layoutDadInfoLabel: LinearLayout? = null
    private var layoutDAD: View? = null
    private var layoutWFIOnHold: View? = null
    private var textDadLabel: TextView? = null
    private var llPrintDirectly: LinearLayout? = null
    private var llEmailMe: LinearLayout? = null
    private var llOpenHere: LinearLayout? = null
    private var llWaitingForLabel: LinearLayout? = null
    private var closeButton: AppCompatImageView? = null
    /**
     * Stays false unless loadData receives true; a null argument is mapped to false.
     */
    var isHoldFromLogistics = false
    private var layoutGoToAssignedOrder: CardView? = null

    /**
     * super must run first so that `view` exists before initViews looks up children, and
     * clickListeners must follow initViews because it attaches to the fields bound there; an id
     * that is not found leaves a null field, and its null-safe call is then skipped.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup) {
        super.createView(inflater, parent)
        hideProgress()
        initViews()
        clickListeners()
    }

    private fun clickListeners() {
        // Logs the close analytics event, then dispatches CLOSE_ORDER_HOLD with no payload.
        closeButton?.setOnClickListener {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_CLOSE__CLICK, null)
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent(CLOSE_ORDER_HOLD, null))
        }

        // Reuses the close handler through performClick, so one tap logs two analytics events
        // (go-to-assigned, then close) and dispatches CLOSE_ORDER_HOLD; if closeButton is null
        // only the first event is logged.
        layoutGoToAssignedOrder?.setOnClickListener {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_GTA__CLICK, null)
            closeButton?.performClick()
        }

        llOpenHere?.setOnClickListener {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_OPEN__CLICK, null)
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent(OPEN_HERE_CLICK, null))
        }
        llPrintDirectly?.setOnClickListener {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_PRNT__CLICK, null)
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent(PRINT_DIRECTLY_CLICK, null))
        }
        llEmailMe?.setOnClickListener {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_EMAIL__CLICK, null)
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent(EMAIL_ME_CLICK, null))
        }
    }

    /**
     * Identifiers passed to CoreEvent by the click handlers; each of the four handlers dispatches
     * one of them with a null payload.
     */
    companion object {
        const val OPEN_HERE_CLICK = "OPEN_HERE_CLICK"
        const val CLOSE_ORDER_HOLD = "CLOSE_ORDER_HOLD"
        const val EMAIL_ME_CLICK = "EMAIL_ME_CLICK"
        const val PRINT_DIRECTLY_CLICK = "PRINT_DIRECTLY_CLICK"
    }

    /**
     * Fields bound here stay null when the id is missing from the inflated layout, and every later
     * use is null-safe.
     */
    private fun initViews() {
        llWaitingForLabel = view.findViewById(R.id.ll_waiting_for_invoice_label)
        layoutDAD = view.findViewById(R.id.inc_layout_dad)
        textDadLabel = view.findViewById(R.id.text_dad_date)
        layoutDadMain = view.findViewById(R.id.ll_dad_main)
        icCalender = view.findViewById(R.id.ic_calendar)
        layoutDadInfoLabel = view.findViewById(R.id.layout_info_label)
        layoutDadErrorLabel = view.findViewById(R.id.ll_dad_error)
        icDadSourceBanner = view.findViewById(R.id.ic_dad_label_source_banner)
        icSourceBanner = view.findViewById(R.id.ic_source_banner)
        icWFISourceBanner = view.findViewById(R.id.ic_wfi_source_banner)
        tvWaitingForInfo = view.findViewById(R.id.tv_waiting_for_hold)
        tvWaitingForLabelInfo = view.findViewById(R.id.tv_waiting_for_label_info)
        tvErrorLabel = view.findViewById(R.id.tv_api_error_message)
        layoutWFIOnHold = view.findViewById(R.id.inc_layout_on_hold_label)

        closeButton = view.findViewById(R.id.close_button)
        llOpenHere = view.findViewById(R.id.ll_open_here)
        llPrintDirectly = view.findViewById(R.id.ll_print_directly)
        llEmailMe = view.findViewById(R.id.ll_email_me)
        layoutGoToAssignedOrder = view.findViewById(R.id.cv_go_to_assigned_order)
    }

    override fun getLayout(): Int {
        return R.layout.order_on_hold_layout
    }

    override fun getContentView(): View {
        return view.findViewById<View>(R.id.content_frame)
    }

    /**
     * A new CommonEmptyView wrapper is built around the container on each call.
     */
    override fun getEmptyView(): CommonEmptyView {
        return CommonEmptyView(view.findViewById(R.id.container_empty_view))
    }

    /**
     * errorMessage defaults to an empty string, but an explicit null is stored as is and shown in
     * the error label for logistics holds.
     */
    fun loadData(dispatchAfterDate: String?, sourceBannerName: String?, sourceBanner: String?, isHoldFromLogistics: Boolean?, errorMessage: String? = "") {
        this.dispatchAfterDate = dispatchAfterDate
        this.sourceBannerName = sourceBannerName
        sourceBannerImageUrl = sourceBanner
        this.isHoldFromLogistics = isHoldFromLogistics ?: false
        apiErrorText = errorMessage

        // A null or empty date selects the plain on-hold card and the OTHER view event; no date
        // parsing happens in this case.
        if (dispatchAfterDate.isNullOrEmpty()) {
            showOnHoldLabel()
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_OTHER__VIEW, null)
        } else {
            //Compare system's time with DAD date
            val currentMillis = System.currentTimeMillis()
            // The date string is parsed with DateUtils.input into epoch milliseconds so it can be
            // compared with System.currentTimeMillis.
            val dadMilliseconds = DateUtils.getTimeInMilliSecond(dispatchAfterDate, DateUtils.input)

            // The comparison is strict, so a date equal to now counts as expired: a parsed value
            // of 1000 against a current time of 1000 calls showDadLabel(true).
            if (dadMilliseconds > currentMillis) {
                //DAD is in future
                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_DAD__VIEW, null)
                showDadLabel(false)
            } else {
                //the time has already passed - DAD expired
                showDadLabel(true)
                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_DADBRCH__VIEW, null)
            }
        }
    }

    /**
     * Shows only the waiting-for-invoice card and hides the date card and its label row.
     */
    private fun showOnHoldLabel() {
        llWaitingForLabel?.visibility = View.GONE
        layoutWFIOnHold?.visibility = View.VISIBLE
        layoutDAD?.visibility = View.GONE
        if (isHoldFromLogistics) {
            // For logistics holds the text is two resource strings joined by a single space, and
            // the banner image is hidden in favour of the error text.
            tvWaitingForInfo?.text = view.context.getString(R.string.waiting_for_invoice_from_caps) + " " + view.context.getString(R.string.logistics)
            icWFISourceBanner?.visibility = View.GONE
            // The API error text is shown only for logistics holds. In the other branch
            // tvErrorLabel is hidden.
            tvErrorLabel?.text = apiErrorText
            tvErrorLabel?.visibility = View.VISIBLE
        } else {
            tvErrorLabel?.visibility = View.GONE
            // A null banner URL is passed as an empty string to the image loader.
            icWFISourceBanner?.let {
                ImageRepositoryUtil.loadImageNoFit(view.context, sourceBannerImageUrl ?: "", Utils.getColor(0), it, "")
            }
        }
    }

    /**
     * The reverse of showOnHoldLabel: the label row and date card are shown and the
     * waiting-for-invoice card is hidden. It uses tvWaitingForLabelInfo and icSourceBanner for the
     * same logistics or banner choice.
     */
    private fun showDadLabel(isExpired: Boolean) {
        llWaitingForLabel?.visibility = View.VISIBLE
        layoutWFIOnHold?.visibility = View.GONE
        layoutDAD?.visibility = View.VISIBLE
        if (isHoldFromLogistics) {
            tvWaitingForLabelInfo?.text = view.context.getString(R.string.waiting_for_invoice_from) + " " + view.context.getString(R.string.logistics)
            icSourceBanner?.visibility = View.GONE
            tvErrorLabel?.text = apiErrorText
            tvErrorLabel?.visibility = View.VISIBLE
        } else {
            tvErrorLabel?.visibility = View.GONE
            icSourceBanner?.let {
                ImageRepositoryUtil.loadImageNoFit(view.context, sourceBannerImageUrl ?: "", Utils.getColor(0), it, "")
            }
        }

        // The formatted date is written in both the expired and the future state; only its colour
        // differs below.
        textDadLabel?.text = DateUtils.getUtcToDefaultFormattedString(dispatchAfterDate, DateUtils.dadLabelDateFormat)

        // Each branch sets the error row, the calendar tint, the text colour and both backgrounds.
        // Because of this, a later loadData that flips the expired state replaces every style
        // rather than leaving red styling behind.
        if (isExpired) {
            layoutDadErrorLabel?.visibility = View.VISIBLE

            // The source banner is loaded into a third image view only for expired dates, inside
            // the error row made visible above.
            icDadSourceBanner?.let {
                ImageRepositoryUtil.loadImageNoFit(view.context, sourceBannerImageUrl ?: "", Utils.getColor(0), it, "")
            }
            icCalender?.drawable?.let {
                DrawableCompat.setTint(it, ContextCompat.getColor(getView().context, R.color.color_dad_red))
            }
            textDadLabel?.setTextColor(ContextCompat.getColor(view.context, R.color.color_dad_red))
            layoutDadMain?.setBackgroundResource(R.drawable.wfi_rounded_background_corner_red)
            layoutDadInfoLabel?.setBackgroundResource(R.drawable.wfi_trans_bottom_rounded_red)
        } else {
            layoutDadErrorLabel?.visibility = View.GONE
            icCalender?.drawable?.let {
                DrawableCompat.setTint(it, ContextCompat.getColor(getView().context, R.color.color_dad_black_light))
            }
            textDadLabel?.setTextColor(ContextCompat.getColor(view.context, R.color.color_dad_black_light))
            layoutDadMain?.setBackgroundResource(R.drawable.background_solid_rounded_corner_wfi)
            layoutDadInfoLabel?.setBackgroundResource(R.drawable.background_rounded_corner_wfi_trans)
        }
    }
}
