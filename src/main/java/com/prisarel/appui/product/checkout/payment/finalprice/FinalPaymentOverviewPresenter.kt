/*
 * Turns the outcome of the final pricing request into global events sent through the core
 * dispatcher. setType picks the purpose before the request completes; onComplete then dispatches
 * the matching event, and onFail dispatches FAIL after the base handling.
 */
package com.prisarel.appui.product.checkout.payment.finalprice

import com.prisarel.appui.mvp.presenter.InteractorPresenter
import com.prisarel.appui.mvp.view.BaseView
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class FinalPaymentOverviewPresenter : InteractorPresenter<BaseView, FinalOverview, FinalOverviewParms, FinalOverviewInteractor>() {
    /**
     * Read in onComplete: 22 gives LOYALTY_FINALPRICE_COMPUTED, 20 gives
     * PROCEED_PAYMENT_WITHOUT_COUPON, any other value gives SUCCESS.
     */
    private var type = 0

    fun setType(type: Int) {
        this.type = type
    }

    override fun createInteractor(params: FinalOverviewParms) {
        interactor = FinalOverviewInteractor(params)
    }

    override fun onComplete() {
        when (type) {

            // loyalty final price request
            22 -> {
                dispatchEvent("LOYALTY_FINALPRICE_COMPUTED")
                // Reset so that a later request with no type set reports SUCCESS.
                setType(0)
            }
            // proceed to payment without the coupon
            20 -> {
                dispatchEvent(
                    PROCEED_PAYMENT_WITHOUT_COUPON
                )
                setType(0)
            }
            else -> dispatchEvent("SUCCESS")
        }
    }

    /**
     * The field type is left unchanged here, so the next completion still dispatches the event it
     * selects.
     */
    override fun onFail(type: Int, message: String?) {
        super.onFail(type, message)
        dispatchEvent("FAIL")
    }

    public fun dispatchEvent(type: String) {
        // The event carries only its name, with null data.
        val event = CoreEvent(type, null)
        CoreLib.getmDispatcher().dispatchEvent(event)
    }


    companion object {
        const val PROCEED_PAYMENT_WITHOUT_COUPON = "PROCEED_PAYMENT_WITHOUT_COUPON"
    }

}
