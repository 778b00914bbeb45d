/*
 * Turns failed Retrofit responses and network IOExceptions into InteractionException, choosing
 * both a message and a type code. checkSuccess is the entry point. It returns a successful
 * response unchanged and otherwise never returns normally: it handles 401 first, then 400 through
 * the Gson ErrorsResponseModel with checkCommonErrorString as fallback, then every other status
 * through getServerMessageIFPossible. When reading that body throws, it uses conformToServerError
 * instead. Callers rely on checkCommonErrorString and resolveExceptionAndThrowError to throw,
 * because neither returns normally.
 */
package com.daldelia.arvind.business.interactors;

import com.daldelia.arvind.Constants;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.R;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Response;

public final class Utils {
    public static final String TAG = "Utils";

    /**
     * Retrofit's isSuccessful covers codes 200 to 299, and every other code ends in an exception.
     * For example, a 404 with body {"errors":[{"detail":"Not found"}]} takes the generic path
     * below, getServerMessageIFPossible returns "Not found", and a SERVICE_ERROR with that text is
     * thrown.
     */
    static Response checkSuccess(Response response) throws InteractionException {
        if (response.isSuccessful()) return response;
        if (response.code() == 401) {
            throw new InteractionException(Constants.UN_AUTHORIZED_MESSAGE,
                    InteractionException.UN_AUTHORIZED);
        } else if (response.code() == 400){
            try {
                final String errorBody=response.errorBody().string();
                try {
                    // A parsed model throws GENERIC_ERROR with the first data entry's detail. That
                    // InteractionException is neither a JsonSyntaxException nor an IOException, so
                    // it passes through both catch blocks unchanged. A null model gives IO_ERROR
                    // with the generic server message.
                    final ErrorsResponseModel errorsResponseModel=AbstractHTTPInteractor.constructUsingGson(ErrorsResponseModel.class,errorBody);
                    if (errorsResponseModel!=null)
                        throw new InteractionException(errorsResponseModel.getData().get(0).getDetail(),InteractionException.GENERIC_ERROR);
                    else
                        throw new InteractionException(Constants.SERVER_ERROR_MESAGE, InteractionException.IO_ERROR);
                }catch (JsonSyntaxException je){
                    // The body does not fit ErrorsResponseModel, so the other model shape is
                    // tried. checkCommonErrorString always throws, so a 400 never continues to the
                    // generic handling below.
                    Utils.checkCommonErrorString(errorBody,false);
                }
            } catch (IOException e) {
                // Reading the error body failed, and the IOException's own message becomes an
                // IO_ERROR.
                throw new InteractionException(e.getMessage(),
                        InteractionException.IO_ERROR);
            }
        }
        // Only statuses other than 2xx, 400 and 401 reach this point. errorObject stays null when
        // there is no error body or when no known JSON shape matches.
        String errorObject = null;
        try {
            if(response.errorBody() != null)
                errorObject = getServerMessageIFPossible(response.errorBody().string());
        } catch (Exception e) {
            // Any exception while reading the body, such as an IOException from string(), switches
            // to the Gson-based parser, and the message it throws becomes the result.
            errorObject = conformToServerError(response);
        }
        // There are three outcomes: null gives IO_ERROR with the generic server message, non-empty
        // text gives SERVICE_ERROR carrying that text, and an empty string gives SERVER_ERROR.
        if(errorObject == null)
            throw new InteractionException(Constants.SERVER_ERROR_MESAGE, InteractionException.IO_ERROR);
        if(!errorObject.isEmpty())
            throw new InteractionException(errorObject, InteractionException.SERVICE_ERROR);
        else
            throw new InteractionException(Constants.SERVER_ERROR_MESAGE,
                InteractionException.SERVER_ERROR);
    }

    private static String conformToServerError(Response response){
        return errorMessageFrom(response);
    }


    /**
     * checkCommonErrorString never returns normally, so the result is the message of whatever it
     * throws. That is the server's text, the generic server message, or the message of any reading
     * or parsing failure, which can itself be null.
     */
    private static String errorMessageFrom(Response response) {
        try {
            Utils.checkCommonErrorString(response.errorBody().string(), true);
        }
        catch (Exception e) {
            return e.getMessage();
        }
        return null;
    }

    /**
     * Always throws IO_ERROR, and only the message differs. A socket timeout gets the dedicated
     * timeout text, and any other IOException gets the app's server_error_msg string resource, so
     * the original exception message is not passed on.
     */
    static void resolveExceptionAndThrowError(IOException e)
            throws InteractionException {
        if (e instanceof SocketTimeoutException) {
            throw new InteractionException(Constants.SERVER_ERROR_MESAGE_TIME_OUT,
                    InteractionException.IO_ERROR);
        } else {
            throw new InteractionException(CoreLib.getAppContext().getString(
                    R.string.server_error_msg),
                    InteractionException.IO_ERROR);
        }
    }

    /**
     * Reads data.message from the ErrorResponseModel shape, picks the first usable text, and
     * always throws.
     */
    static void checkCommonErrorString(String errorString, boolean isCommonError)
            throws InteractionException {
        ErrorResponseModel errorObject = AbstractHTTPInteractor
                .constructUsingGson(ErrorResponseModel.class, errorString);

        String errorMessage = errorObject.getData().message.errorMessage;
        String message= errorObject.getData().message.message;
        // Only a null errorMessage falls back to message, and an empty one is kept. With
        // errorMessage "" and message "Bad", the text stays "" and the next step checks errors.
        if(errorMessage==null) errorMessage=message;
        if((errorMessage == null || errorMessage.isEmpty()) && errorObject.getData().message.errors != null)
            errorMessage = errorObject.getData().message.errors.errorMessage;

        // When every field is missing or empty, the result is SERVER_ERROR with the generic server
        // message.
        if(errorMessage != null && !errorMessage.isEmpty())
            throw new InteractionException(errorMessage, InteractionException.SERVICE_ERROR);
        else
        throw new InteractionException(Constants.SERVER_ERROR_MESAGE ,
                InteractionException.SERVER_ERROR);
    }

    /**
     * The known JSON shapes are tried in order, and the first whose object path exists wins; the
     * first two shapes also need their final key to be present. If
     * that branch's final key is missing, getString throws and the result is null; later shapes
     * are not tried. Invalid JSON also gives null.
     */
    public static String getServerMessageIFPossible(String errorString) {
        try {
            // Input that is not a JSON object throws here, and the exception is swallowed below,
            // giving null.
            JSONObject jsonObject = new JSONObject(errorString);
            // Handles shape one, {"error":{"message":{"errorMessage":"..."}}}; the next branch
            // handles {"data":{"message":{"detail":"..."}}}.
            if (jsonObject.optJSONObject("error") != null && jsonObject
                    .optJSONObject("error").optJSONObject("message") != null
                    && jsonObject.optJSONObject("error").optJSONObject("message").has("errorMessage")

                    ) {
                return jsonObject.getJSONObject("error").getJSONObject("message")
                        .getString("errorMessage");
            } else if (jsonObject.optJSONObject("data") != null && jsonObject
                    .optJSONObject("data").optJSONObject("message") != null
                    && jsonObject.optJSONObject("data").optJSONObject("message").has("detail")

                    ) {
                return jsonObject.getJSONObject("data").getJSONObject("message")
                        .getString("detail");
            } else if (

                    jsonObject .optJSONObject("error") != null && jsonObject
                            .optJSONObject("error").optJSONObject("message") != null
                            && jsonObject
                               .optJSONObject("error").optJSONObject("message").optJSONArray("errors") != null
                            && jsonObject .optJSONObject("error").optJSONObject("message").optJSONArray("errors").optJSONObject(0) != null
                    ) {
                // Only the first element of error.message.errors is read. If it lacks detail,
                // getString throws and null is returned without trying later shapes.
                return jsonObject.getJSONObject("error").getJSONObject("message")
                        .getJSONArray("errors").getJSONObject(0).getString("detail");
            }  else if (jsonObject .optJSONArray("errors") != null
                            && jsonObject .optJSONArray("errors").optJSONObject(0) != null) {
                // Handles a top-level errors array, so {"errors":[{"detail":"Not found"}]} gives
                // "Not found".
                return jsonObject.getJSONArray("errors").getJSONObject(0).getString("detail");
            } else if (

                    jsonObject .optJSONObject("data") != null && jsonObject
                            .optJSONObject("data").optJSONObject("message") != null
                            && jsonObject
                               .optJSONObject("data").optJSONObject("message").optJSONArray("fieldErrors") != null
                            && jsonObject .optJSONObject("data").optJSONObject("message").optJSONArray("fieldErrors").optJSONObject(0) != null
                    ) {
                // For fieldErrors, the first element's message key is returned, not detail.
                return jsonObject.getJSONObject("data").getJSONObject("message")
                        .getJSONArray("fieldErrors").getJSONObject(0).getString("message");
            }  else if (jsonObject .optJSONObject("data") != null && jsonObject
                                                                               .optJSONObject("data").optJSONObject("message") != null ) {
                // Any data.message object not matched above lands here, so a data.message without
                // errorMessage yields null.
                return jsonObject.getJSONObject("data").getJSONObject("message")
                        .getString("errorMessage");
            } else if (jsonObject .optJSONObject("error") != null && jsonObject
                                                                               .optJSONObject("error").optJSONObject("message") != null
                                                                       && jsonObject
                                                                                  .optJSONObject("error").optJSONObject("message").optJSONObject("error") != null) {
                return jsonObject.getJSONObject("error").getJSONObject("message")
                        .getJSONObject("error").getString("message");
            } else if (jsonObject .optJSONObject("data") != null && jsonObject
                            .optJSONObject("data").optJSONObject("message") != null
                            && jsonObject
                               .optJSONObject("data").optJSONObject("message").optJSONObject("error") != null) {
                return jsonObject.getJSONObject("data").getJSONObject("message")
                        .getJSONObject("error").getString("message");
            }

        } catch (Exception ignored) {

        }
        // Reached when no shape matches or parsing fails, for example with a JSON array or
        // {"status":500}.
        return null;
    }
}
