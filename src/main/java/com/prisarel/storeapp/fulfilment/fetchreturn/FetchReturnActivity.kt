/*
 * Hosts the fetch-return screen by pairing FetchReturnView with FetchReturnPresenter, handing the
 * presenter the scanned ID from the launching intent and starting the first load. While resumed,
 * it listens on the CoreLib dispatcher for the back event and for the fetch success and failure
 * events. Success finishes with RESULT_OK. Back finishes with RESULT_CANCELED after calling the
 * presenter's background fetch. Failure keeps the screen open and shows a dialog.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn

import android.app.Activity
import android.view.Menu
import com.prisarel.appui.product.pdp.sku.SkuListUtils
import com.prisarel.storeapp.R
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.activity.MVPActivity
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event

class FetchReturnActivity : MVPActivity<FetchReturnView, FetchReturnPresenter, BaseComponentArguments, Navigator>() {
    var awbNumber: String? = ""
    override fun onBindView() {
        // The ID arrives as a string extra under COMPONENT_ARGUMENTS; a missing extra gives null,
        // which is still passed to the presenter before load.
        awbNumber = intent.getStringExtra("COMPONENT_ARGUMENTS")
        presenter.setScannedID(awbNumber)
        presenter.load(null)
    }

    override fun getPresenterClass(): Class<FetchReturnPresenter> {
        return FetchReturnPresenter::class.java
    }

    override fun getViewClass(): Class<FetchReturnView>? {
        return FetchReturnView::class.java
    }

    override fun onPause() {
        super.onPause()
        // Listeners are removed here and added again in onResume, so this activity does not handle
        // events dispatched while it is paused.
        CoreLib.getmDispatcher().removeEventListener(FetchReturnView.BACK_EVENT, this)
        CoreLib.getmDispatcher().removeEventListener("FETCH_API_SUCCESS", this)
        CoreLib.getmDispatcher().removeEventListener("FETCH_API_FAILURE", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener(FetchReturnView.BACK_EVENT, this)
        CoreLib.getmDispatcher().addEventListener("FETCH_API_SUCCESS", this)
        CoreLib.getmDispatcher().addEventListener("FETCH_API_FAILURE", this)
    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)
        // The event must be non-null, because the !! throws otherwise.
        when (event!!.type) {
            FetchReturnView.BACK_EVENT -> {
                presenter.fetchReturnInBackground()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            "FETCH_API_SUCCESS" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            "FETCH_API_FAILURE" -> {
                // The error text is read from the EVENT_ARGUMENTS string in a CoreEvent's extra;
                // any other event class, or a missing string, shows an empty message.
                val error = if (event is CoreEvent) event.getmExtra().getString("EVENT_ARGUMENTS")
                            ?: "" else {""}
                showErrorDialog(error)

            }
            else -> super.onEvent(event)
        }
    }

    fun showErrorDialog(errorMessage: String?) {
        val title = getString(R.string.fetch_return_txt)
        SkuListUtils.getAlertBuilder(this)
                .setTitle(title)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok, { dialog, _ -> dialog?.dismiss() })
                .show()
    }

    override fun getNavigator(): Navigator? {
        return null
    }

    override fun pageRefresh() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }
}
