/*
 * Drives the recommendations list. It builds a RecosInteractor for each request and an adapter
 * from the view's context, and serves the loaded result as the adapter's data. While resumed it
 * listens for the refresh event that RecosView dispatches on swipe, then clears the results and
 * repeats the last request. When loading completes it stops the swipe spinner and shows an empty
 * message if nothing came back.
 */
package com.prisarel.storeapp.recos

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter
import com.prisarel.storeapp.R
import com.prisarel.storeapp.recos.model.RecosRequest
import com.prisarel.storeapp.recos.model.RecosTransform
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.Event

class RecosPresenter : PresenterWithAdapter<
        RecosTransform,
        RecosAdapter,
        RecosView,
        ArrayList<RecosTransform>,
        RecosRequest,
        RecosInteractor>() {


    override fun bindView(view: RecosView?) {
        super.bindView(view)
    }

    override fun createInteractor(params: RecosRequest?) {
        interactor = RecosInteractor(params)
    }

    override fun getAdapter(): RecosAdapter {
        return RecosAdapter(view.contentView.context)
    }

    override fun getDataProvider(): List<RecosTransform> {
        // The adapter reads the result list itself, so clearing result also empties what the
        // adapter shows.
        return result
    }



    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener(
            "REFRESH_LIST_EVENT", this
        )

    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener(
            "REFRESH_LIST_EVENT", this
        )
    }

    override fun onEvent(event: Event?) {

        when (event!!.type) {
            "REFRESH_LIST_EVENT" -> {
                // Results are cleared before the same request parameters are sent again.
                result.clear()
                load(requestParams)
            }
            else -> super.onEvent(event)
        }
    }

    override fun onComplete() {
        super.onComplete()

        // This stops the spinner that a swipe-to-refresh started.
        if (view.swipeRefreshLayout.isRefreshing)
            view.swipeRefreshLayout.isRefreshing = false

        // With zero results, the "nothing in here" message is shown with the code 2.
        if(result.size == 0)
        {
            view.showError(view.resources.getString(R.string.nothing_in_here), 2)
        }
    }

    override fun retry() {
        // The progress indicator is shown with empty text, then the last request is sent again.
        view.showProgress("")
        load(requestParams)
    }
}
