/*
 * Base presenter that drives one interactor at a time and routes its result to subclass hooks.
 * load creates or reuses the interactor, then subscribes the shared subscriber. The subscriber
 * stores each value in result, dispatches the PresenterStatusEvent, and calls onComplete or onFail
 * only if dispose() still finds an interactor. After onDestroy or disruptInteractor, late
 * callbacks therefore reach no hook. While resumed, the presenter listens for RETRY_BUTTON_CLICK
 * and reloads with the last parameters.
 */
package com.prisarel.appui.mvp.presenter

import android.widget.Toast
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.business.interactors.AbstractInteractorKotlin
import com.daldelia.arvind.business.interactors.exceptions.InteractionException
import com.daldelia.arvind.events.Event
import com.daldelia.arvind.events.EventListener
import com.daldelia.arvind.mvp.presenter.BasePresenter
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent
import com.daldelia.arvind.mvp.view.IView

abstract class InteractorPresenterKotlin<V : IView, R: Any, P, I : AbstractInteractorKotlin<R, P>>
    : BasePresenter<V>(), EventListener {

    protected var isServiceError = false
    protected var interactor: I? = null

    var result: R? = null
    var requestParams: P? = null
    /**
     * One status event object is reused and changed in place for every success and failure.
     */
    val event = PresenterStatusEvent()

    var subscriber: AbstractInteractorKotlin.InteractorSubscriber<R> = object : AbstractInteractorKotlin.InteractorSubscriber<R> {

        override fun onNext(r: R) {
            result = r
        }

        override fun onComplete() {
            event.isFailed = false
            dispatchEvent()
            // dispose() returns false once the interactor has been cleared, so completions after
            // teardown are dropped.
            if (dispose()) {
                this@InteractorPresenterKotlin.onComplete()
            }
        }

        override fun onError(e: InteractionException) {
            event.isFailed = true
            event.errorType=e.type
            event.errorMessage=e.message
            dispatchEvent()
            // The status event is dispatched before isServiceError is updated, so listeners of
            // that event still see the previous value.
            isServiceError = e.isServiceError
            if (dispose()) {
                onFail(e.type, e.message)
            }
        }

    }

    protected open fun dispatchEvent() {
        CoreLib.getmDispatcher().dispatchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        disruptInteractor()
        result=null
    }

    protected open fun disruptInteractor() {
        // The reference is kept first because dispose() sets interactor to null, and dumb() is
        // then called on the saved instance.
        val held = interactor
        if (dispose()) {
            if(held!=null) held.dumb()
            interactor = null
        }
    }

    protected open fun onStart() {}

    protected open fun onFail(type: Int, message: String?) {
        // Only type 9 errors hide the progress view and show a toast, and other types are ignored
        // here.
        if (type == 9)
            doOnFail(message)
    }

    private fun doOnFail(message: String?) {
        checkAndHideProgress()
        showToast(message)
    }

    private fun checkAndHideProgress() {
        if (didViewAttached()) {
            hideProgressView()
        }
    }

    protected open fun hideProgressView() {}

    protected abstract fun onComplete()

    protected abstract fun createInteractor(params: P)

    protected fun dispose(): Boolean {
        if (interactor != null) {
            (interactor as I).cancel()
            interactor = null
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // The retry listener is registered only between onResume and onPause, so retry clicks
        // while paused are ignored.
        CoreLib.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this)
    }


    override fun onEvent(event: Event) {
        if (event.type == "RETRY_BUTTON_CLICK") {
            retry()
        }
    }

    open fun load(param: P) {
        requestParams = param
        onStart()

        // A new interactor is created and started only when none exists; an existing one is
        // cancelled instead, and the subscriber is then attached to it.
        if (interactor == null) {
            createInteractor(param)
            if(interactor!=null) (interactor as I).process()
        } else (interactor as I).cancel()

        if(interactor!=null) (interactor as I).subscribe(subscriber, param)
    }

    open fun isBusy(): Boolean {
        return interactor != null && (interactor as I).hasActiveSubscription()
    }

    protected open fun retry() {
        // Requires load to have run before, since requestParams is null until then.
        load(requestParams!!)
    }

    protected open fun showToast(message: String?) {
        // Does nothing for a null or empty message or when no view is attached.
        if (message.isNullOrEmpty() || !didViewAttached()) return
        Toast.makeText(view!!.view.context, message, Toast.LENGTH_LONG).show()
    }
}
