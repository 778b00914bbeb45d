/*
 * Lists return sources in an adapter and sends a fetch-return request for the source the user
 * picks. While the screen is resumed, it listens on the CoreLib dispatcher for row selections and
 * the fetch button. A selection marks one row and remembers it, and the button builds fetch params
 * from that row, the scanned id and the stored fc id. The fetch is told apart from the first list
 * load by apiType, and its outcome is turned into events. fetchReturnInBackground instead posts a
 * default-source request and ignores the reply.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn

import android.os.Bundle
import com.prisarel.appui.backgroundsync.BackgroundRetrofitClient
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter
import com.prisarel.storeapp.fulfilment.fetchreturn.model.FetchReturnRequestParams
import com.prisarel.storeapp.fulfilment.fetchreturn.model.FetchReturnTransform
import com.prisarel.storeapp.fulfilment.fetchreturn.model.SourceListResponse
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the sources a return can be pulled from. The picked source and the scanned id go to
 * returnPull/pullReturns on FETCH_RETURN_CLICK; the outcome is told to the activity as
 * FETCH_API_SUCCESS or FETCH_API_FAILURE (message under "EVENT_ARGUMENTS").
 */
class FetchReturnPresenter : PresenterWithAdapter<SourceListResponse.SourceObject, FetchReturnAdapter, FetchReturnView,
        FetchReturnTransform, FetchReturnRequestParams, FetchReturnInteractor>() {

    /**
     * Set by setScannedID. A null id is sent as "" by fetchReturn, but as a JSON null by
     * fetchReturnInBackground, because Gson's addProperty stores a null value as JsonNull.
     */
    private var scannedID: String? = null
    /**
     * Null until a row is picked, so fetchReturn sends nothing before then. It points at a row of
     * result.sources, not at the event's parcelled copy.
     */
    private var selectedSource: SourceListResponse.SourceObject? = null

    fun setScannedID(scannedID: String?) {
        this.scannedID = scannedID
    }

    override fun getAdapter(): FetchReturnAdapter {
        return FetchReturnAdapter(view.contentView.context)
    }

    override fun getDataProvider(): List<SourceListResponse.SourceObject>? {
        return result?.sources
    }

    /**
     * A null request (the first load) lists the sources.
     */
    override fun createInteractor(requestParams: FetchReturnRequestParams?) {
        interactor = FetchReturnInteractor(requestParams ?: FetchReturnRequestParams())
    }

    /**
     * Listeners are added here and removed in onPause, so selections and clicks are handled only
     * while the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener(ReturnSourceViewHolder.SOURCE_SELECTED_EVENT, this)
        CoreLib.getmDispatcher().addEventListener(FetchReturnView.FETCH_RETURN_CLICK, this)
    }

    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener(ReturnSourceViewHolder.SOURCE_SELECTED_EVENT, this)
        CoreLib.getmDispatcher().removeEventListener(FetchReturnView.FETCH_RETURN_CLICK, this)
    }

    override fun onEvent(event: Event) {
        when (event.type) {
            ReturnSourceViewHolder.SOURCE_SELECTED_EVENT -> {
                val picked = (event as CoreEvent).getmExtra().getParcelable<SourceListResponse.SourceObject>("ARGUMENTS")
                // The event carries a parcelled copy, so the row is found again by its source.
                result?.sources?.forEach { it.isSelected = it.source == picked?.source }
                // Example: with rows A and B, picking B clears A and marks B, so selectedSource
                // becomes the B row of the list. If several rows share one source string, all are
                // marked and the first one wins.
                selectedSource = result?.sources?.firstOrNull { it.isSelected }
                adapter.notifyDataSetChanged()
            }
            FetchReturnView.FETCH_RETURN_CLICK -> fetchReturn()
            else -> super.onEvent(event)
        }
    }

    /**
     * Nothing is sent until a source is picked.
     */
    private fun fetchReturn() {
        val source = selectedSource ?: return
        val params = FetchReturnRequestParams()
        params.apiType = FetchReturnInteractor.API_FETCH_API
        params.request.source = source.source ?: ""
        params.request.scannedId = scannedID ?: ""
        params.request.fcId = CoreLib.getAppPreferences().getString("PREF_FC_ID", "")
        view.showCustomProgress()
        load(params)
    }

    /**
     * The first list load has null params, so apiType is null and this is false; only loads
     * started by fetchReturn make it true.
     */
    private fun isFetchCall(): Boolean = requestParams?.apiType == FetchReturnInteractor.API_FETCH_API

    /**
     * The progress shown in fetchReturn is hidden here and in onFail; list loads fall through to
     * the base presenter.
     */
    override fun onComplete() {
        if (isFetchCall()) {
            view?.hideCustomProgress()
            val bundle = Bundle()
            bundle.putString("EVENT_ARGUMENTS", result?.message)
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("FETCH_API_SUCCESS", bundle))
        } else {
            super.onComplete()
        }
    }

    override fun onFail(type: Int, message: String?) {
        if (isFetchCall()) {
            view?.hideCustomProgress()
            val bundle = Bundle()
            bundle.putString("EVENT_ARGUMENTS", message)
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("FETCH_API_FAILURE", bundle))
        } else {
            super.onFail(type, message)
        }
    }

    /**
     * Leaving without picking a source asks the server to pull the return from the default
     * source; the answer is not awaited.
     */
    fun fetchReturnInBackground() {
        // The reply is neither read nor awaited, so nothing on screen changes, however the call
        // ends.
        val jsonObject = JsonObject()
        jsonObject.addProperty("fcId", CoreLib.getAppPreferences().getString("PREF_FC_ID", ""))
        jsonObject.addProperty("scannedId", scannedID)
        jsonObject.addProperty("source", "DEFAULT")
        BackgroundRetrofitClient.getInstance().addFetchReturnDefaultSource(jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }
}
