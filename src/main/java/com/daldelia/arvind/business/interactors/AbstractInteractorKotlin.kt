/*
 * A subscriber is attached with subscribe, work is started with process and cancel stops it, with
 * results delivered through the InteractorSubscriber callbacks. Each instance creates its own IO
 * coroutine scope at construction.
 */
package com.daldelia.arvind.business.interactors

import com.daldelia.arvind.business.interactors.exceptions.InteractionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Interactor follows observable pattern
 *
 * A subscriber is attached with subscribe(), work is started with process()
 * and cancel() stops the running work and drops the subscriber.
 */
abstract class AbstractInteractorKotlin<R: Any, P>(protected var param : P) {

    /**
     * Holds the last value produced by process; dumb clears it.
     */
    protected var result: R? = null
    open var coroutineScope:CoroutineScope? = null
    var subscription: InteractorSubscriber<R>? = null

    init {
        coroutineScope = CoroutineScope(Dispatchers.IO)
    }

    interface InteractorSubscriber<R> {
        fun onNext(result: R)
        fun onComplete()
        fun onError(error: InteractionException)
    }

    abstract fun isActive(): Boolean

    /**
     * Once the scope is cancelled it stays cancelled, so a later process() call on this instance
     * starts nothing.
     */
    fun cancel(){
        if (coroutineScope?.isActive == true){
            coroutineScope?.cancel()
        }
        subscription =  null;
    }

    @Throws(InteractionException::class)
    protected abstract fun process(param: P?)

    fun process(){
        process(param)
    }

    open fun dumb() {
        cancel()
        result = null
    }

    open fun subscribe(subscriber: InteractorSubscriber<R>, param: P) {
        // Throws NullPointerException for a null param even when P is nullable, before the
        // subscriber is stored.
        this.param = param!!
        subscription =  subscriber
    }

    fun hasActiveSubscription() = subscription!=null
}
