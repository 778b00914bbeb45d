/*
 * Runs one HTTP request per process() call inside the interactor's coroutine scope: fetch builds
 * the call, execute runs it, isEmpty screens the body and map produces the result. The subscriber
 * hears back on the main dispatcher, either onNext then onComplete, or one onError, with empty
 * bodies reported as code 2 and unexpected exceptions as code 3.
 */
package com.daldelia.arvind.business.interactors

import com.daldelia.arvind.Constants
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.business.data.Mapper
import com.daldelia.arvind.business.interactors.exceptions.InteractionException
import com.daldelia.arvind.business.models.BaseResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

abstract class AbstractHttpInteractorWithMapperKotlin<A : BaseResponseModel<*>, R: Any, P, M: Mapper<*,*>>(params: P) : AbstractHttpInteractorKotlin<R, P>(params) {

    protected abstract fun fetch(params: P?): Call<A>


    protected abstract fun isEmpty(model: A): EmptyResult

    protected abstract fun map(model: A): R

    /**
     * Must be assigned inside initiateMapper, which the init block runs during construction;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mapper : M

    /**
     * Reports false when no scope has been set.
     */
    override fun isActive(): Boolean = coroutineScope?.isActive ?: false

    init {
        initiateMapper()
    }

    protected abstract fun initiateMapper()

    @Throws(InteractionException::class)
    override fun process(param: P?) {

        // With a null scope nothing is launched and no callback ever fires.
        coroutineScope?.launch {
            try{

                val call = fetch(param)
                val response = execute(call)
                // A null response skips the empty check; the null body cast a few lines down then
                // throws and ends as the code-3 error.
                val emptyResult = response?.let { isEmpty(it.body() as A) }
                if (emptyResult != null && emptyResult.isEmpty) {
                    withContext(Dispatchers.Main) {
                        subscription?.onError(createEmptyError(emptyResult))
                    }
                    return@launch
                }
                result = map(response?.body() as A)
                withContext(Dispatchers.Main) {
                    subscription?.onNext(result as R)
                    subscription?.onComplete()
                }
            }catch (e : Exception){
                withContext(Dispatchers.Main){
                    e.printStackTrace()
                    // Interaction errors pass through unchanged, while anything else is reported
                    // as a crash together with the request string.
                    if (e is InteractionException)
                        subscription?.onError(e)
                    else {
                        CoreLib.globalNavigator.reportCrash(e, getRequestString())
                        subscription?.onError(InteractionException(Constants.SERVER_ERROR_MESAGE, 3))
                    }
                }

            }
        }
    }

    protected open fun createEmptyError(emptyResult: EmptyResult): InteractionException {
        val error = InteractionException(emptyResult.message, 2)
        return error
    }

}
