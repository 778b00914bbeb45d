/*
 * Presenter that turns the loyalty-points result into app-wide events through the CoreLib
 * dispatcher. A failure dispatches LOYALTY_EARNED_FAIL with no payload, and a success dispatches
 * LOYALTY_EARNED_EVENT with the points in a Bundle.
 */
package com.prisarel.appui.loyaltypoints

import android.os.Bundle
import com.prisarel.appui.mvp.presenter.InteractorPresenter
import com.prisarel.appui.mvp.view.BaseView
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class LoyaltyEarnedPresenter : InteractorPresenter<BaseView, LoyaltyPointsEarnedResponse, String, LoyaltyPointsInteractor>() {

    override fun createInteractor(params: String) {
        interactor = LoyaltyPointsInteractor(params)
    }

    override fun onFail(type: Int, message: String?) {
        // Runs the base failure handling first, then broadcasts the failure so listeners outside
        // this presenter can react.
        super.onFail(type, message)
        val event = CoreEvent("LOYALTY_EARNED_FAIL", null)
        CoreLib.getmDispatcher().dispatchEvent(event)
    }

    override fun onComplete() {
        val bundle = Bundle()
        var earnedPoints : Double = 0.0
        // Each item overwrites the value, so only the last item's earnedPoints is kept: for [5.0,
        // 12.5] the result is 12.5, and an empty list leaves 0.0.
        result!!.data.forEach {
            earnedPoints = it.earnedPoints
        }
        bundle.putDouble("LOYALTY_EARNED", earnedPoints)
        val event = CoreEvent("LOYALTY_EARNED_EVENT", bundle)
        CoreLib.getmDispatcher().dispatchEvent(event)
    }
}
