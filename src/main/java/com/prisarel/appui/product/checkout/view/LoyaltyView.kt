/*
 * Binds a loyalty checkbox and two labels inside a checkout view and broadcasts the shopper's
 * choice. init looks up the widgets and must run before update, which dereferences the
 * earned-points label with !!. update copies a LoyaltyPaymentOption into the widgets, then
 * attaches listeners so each later check or uncheck sends the option's total amount through the
 * CoreLib dispatcher.
 */
package com.prisarel.appui.product.checkout.view

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView

import com.prisarel.appui.R
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.appui.payment.loyalty.LoyaltyPaymentOption
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class LoyaltyView : BaseView {

    var isPreLollipop: Boolean = false
    var loyaltyCheckbox: AppCompatCheckBox? = null
    var txvLoyaltyEarned: AppCompatTextView? = null
    var txvRemainingPayable: AppCompatTextView? = null

    constructor(view: View) : super(view)

    override fun getLayout(): Int {
        return 0
    }

    override fun init() {
        super.init()
        // Below Lollipop (API 21) the checkbox gets an alternate selector drawable.
        isPreLollipop = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
        loyaltyCheckbox = view.findViewById(R.id.checkbox_loyalty)
        txvLoyaltyEarned = view.findViewById(R.id.txvLoyaltyEarned)
        txvRemainingPayable = view.findViewById(R.id.txvRemainingPayable)
        loyaltyCheckbox!!.setBackgroundResource(if (isPreLollipop) R.drawable.checkbox_selector1 else R.drawable.checkbox_selector)
    }


    fun update(loyalty: LoyaltyPaymentOption) {
        // Detaching the listener first keeps the programmatic isChecked change below from
        // dispatching a checked or unchecked event.
        loyaltyCheckbox?.setOnCheckedChangeListener(null)
        loyaltyCheckbox?.isChecked = loyalty.isLoyaltyChecked

        txvLoyaltyEarned?.text = loyalty.loyaltyAmount
        // The remaining payable amount shows only if the checkbox is checked when update runs.
        txvRemainingPayable?.visibility = if (loyaltyCheckbox != null && loyaltyCheckbox!!.isChecked) View.VISIBLE else View.GONE

            txvRemainingPayable?.text = loyalty.remainingAmount


            // Tapping the earned-points label toggles the checkbox
            txvLoyaltyEarned!!.setOnClickListener { loyaltyCheckbox!!.isChecked = !loyaltyCheckbox!!.isChecked }

            loyaltyCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) dispatchEvent("LOYALTY_CHECKED_EVENT", loyalty.totalAmount) else dispatchEvent("LOYALTY_UNCHECKED_EVENT", loyalty.totalAmount)

        }

    }

    /**
     * Puts the total in a bundle under the ARGUMENTS key so handlers of this event type can read
     * it.
     */
    private fun dispatchEvent(type: String, totalAmount: Double) {
        val event = CoreEvent(type, Bundle())
        event.getmExtra().putDouble("ARGUMENTS", totalAmount)
        CoreLib.getmDispatcher().dispatchEvent(event)
    }
}
