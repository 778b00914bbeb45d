/*
 * Base for interactors that run a Retrofit call synchronously and turn its outcome into a Response
 * or an InteractionException. execute stores the call in the shared call field and runs it. It
 * sends an IOException to Utils.resolveExceptionAndThrowError and any other exception to
 * handleCommonException, then passes the response through checkSuccess. Subclasses can override
 * each of these steps. getRequestString reads the stored call, so it only describes a request once
 * execute has run.
 */
package com.daldelia.arvind.business.interactors

import com.daldelia.arvind.Constants
import com.daldelia.arvind.business.client.RequestLogger
import com.daldelia.arvind.business.interactors.exceptions.InteractionException
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException

import okhttp3.Request

import retrofit2.Call
import retrofit2.Response

abstract class AbstractHttpInteractorKotlin<R: Any, P>(params: P) : AbstractInteractorKotlin<R, P>(params) {
    var call: Call<*>? = null
    val requestLogger: RequestLogger

    init {
        requestLogger = RequestLogger("")
    }

    @Throws(InteractionException::class)
    protected open fun execute(call: Call<*>): Response<*>? {
        this.call = call
        var response: Response<*>? = null

        try {
            response = call.execute()
        } catch (e: IOException) {
            Utils.resolveExceptionAndThrowError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            handleCommonException(e)
        }


        return checkSuccess(response)

    }


    open fun getRequestString(): String {
        // Returns a single space when no call has been executed yet.
        return if (call != null && call!!.request() != null) {
            val gson = Gson()
            gson.toJson(call!!.request())
        } else " "
    }


    open fun getRequestStringForLog(request: Request): String? {
        try {
            return requestLogger.log(request)
        } catch (e: IOException) {
            return e.message
        }

    }

    @Throws(InteractionException::class)
    protected open fun checkSuccess(response: Response<*>?): Response<*>? {
        return Utils.checkSuccess(response)
    }

    @Throws(InteractionException::class)
    protected open fun handleCommonException(e: Exception?) {
        // The default ignores e and always throws the generic server error with code 1.
        throw InteractionException(Constants.SERVER_ERROR_MESAGE, 1)
    }

    open fun <T> constructUsingGson(type: Class<T>?, jsonString: String?): T? {
        // Gson returns null for a null jsonString.
        return GsonBuilder().create().fromJson(jsonString, type)
    }

    data class EmptyResult(val message: String, val isEmpty: Boolean)
}
