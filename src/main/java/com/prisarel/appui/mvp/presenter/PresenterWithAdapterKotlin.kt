/*
 * Presenter base for list screens. It keeps one adapter across view binds and feeds it the cached
 * result, so a rebound view shows the last data without a new load. Subclasses supply the adapter
 * and the list drawn from result.
 */
package com.prisarel.appui.mvp.presenter

import com.prisarel.appui.mvp.view.ProgressiveRecyclerView
import com.daldelia.arvind.adapter.AILAdapter
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorKotlin

abstract class PresenterWithAdapterKotlin<T, A : AILAdapter.RecyclerAdapter<*, T>, V : ProgressiveRecyclerView<*, *>, R: Any, P, I : AbstractHttpInteractorKotlin<R, P>>
    : InteractorPresenterKotlin<V, R, P, I>() {
    var adapter: A? = null

    override fun bindView(view: V) {
        super.bindView(view)
        // The adapter is created on the first bind only, and later binds reuse it.
        if (adapter == null) {
            adapter = getRecyclerAdapter()
        }
        // When a result arrived while no view was attached, it is applied here on the next bind.
        if (result != null) {
            updateDataProvider()
        }
        view.contentView.adapter = adapter
    }

    protected abstract fun getRecyclerAdapter(): A

    /**
     * When no view is attached, the result stays cached until bindView applies it.
     */
    override fun onComplete() {
        if (didViewAttached()) {
            updateDataProvider()
            view!!.hideProgress()
        }
    }

    /**
     * Replaces the base handling, so every error type goes to the view's showError, not just type
     * 9.
     */
    override fun onFail(type: Int, message: String?) {
        if (didViewAttached())
            view!!.showError(message, type)
    }

    protected open fun updateDataProvider() {
        if (adapter != null) {
            adapter!!.setDataprovider(getDataProvider())
        }
    }

    protected abstract fun getDataProvider(): List<T>?
}
