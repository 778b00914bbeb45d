package com.daldelia.arvind.business.interactors;

import com.daldelia.arvind.Constants;
import com.daldelia.arvind.business.client.RequestLogger;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import io.reactivex.Scheduler;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;

/**
 * An interactor whose process() makes Retrofit calls through execute(), which turns failed
 * responses and network errors into InteractionException.
 */
public abstract class AbstractHTTPInteractor<R, P> extends AbstractInteractor<R, P> {

    protected Call call;
    protected final RequestLogger requestLogger = new RequestLogger("");

    public AbstractHTTPInteractor(P param) {
        super(param);
    }

    public AbstractHTTPInteractor(P param, Scheduler scheduler) {
        super(param, scheduler);
    }

    /**
     * Runs the call on the current thread and returns the successful response.
     */
    protected <T> Response<T> execute(Call<T> call) throws InteractionException {
        // Kept so getRequestString can serialize the request afterwards.
        this.call = call;
        Response<T> response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            Utils.resolveExceptionAndThrowError(e);
        } catch (Exception e) {
            e.printStackTrace();
            handleCommonException(e);
        }
        return checkSuccess(response);
    }

    protected Response checkSuccess(Response response) throws InteractionException {
        return Utils.checkSuccess(response);
    }

    protected void handleCommonException(Exception e) throws InteractionException {
        throw new InteractionException(Constants.SERVER_ERROR_MESAGE, InteractionException.IO_ERROR);
    }

    /**
     * Also cancels the call in flight.
     */
    @Override
    public void cancel() {
        super.cancel();
        cancelCurrentCall();
    }

    /**
     * Cancels only the call in flight; the subscription stays.
     */
    public void cancelCurrentCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * A single space stands for "no request" when there is no call yet.
     */
    public String getRequestString() {
        if (call != null && call.request() != null) {
            return new Gson().toJson(call.request());
        }
        return " ";
    }

    public String getRequestStringForLog(Request request) {
        try {
            return requestLogger.log(request);
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    /**
     * Gson returns null for a null jsonString.
     */
    public static <T> T constructUsingGson(Class<T> type, String jsonString) {
        return new GsonBuilder().create().fromJson(jsonString, type);
    }

    /**
     * Whether a response holds nothing to show, and the message to show then.
     */
    public static class EmptyResult {
        public final String message;
        public final boolean isEmpty;

        public EmptyResult(String message, boolean isEmpty) {
            this.message = message;
            this.isEmpty = isEmpty;
        }
    }
}
