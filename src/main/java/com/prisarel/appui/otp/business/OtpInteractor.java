/*
 * Runs one OTP request per call to process, chosen by the request type in its params. Generate
 * stores the returned session ID on the result, validate marks the result verified, and resend
 * sends the session ID already held in the result. Each response passes through checkSuccess,
 * which turns any non-2xx reply into an InteractionException; for a 400 the message is parsed from
 * the error body. Because the result object is reused, a resend depends on an earlier generate on
 * the same interactor having stored a session ID.
 */
package com.prisarel.appui.otp.business;

import com.daldelia.arvind.Constants;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Response;

public class OtpInteractor extends AbstractHTTPInteractor<OtpResult, OtpInteractorParams> {

    public OtpInteractor(
            OtpInteractorParams params) {
        super(params);
    }

    @Override protected OtpResult process(OtpInteractorParams params) throws InteractionException {
        OtpResult result;
        // Reusing the previous result keeps the session ID from an earlier generate available to a
        // later resend.
        if (getResult() == null) {
            result = new OtpResult();
        } else {
            result = getResult();
        }
        switch (params.getRequestType()) {
            case OtpInteractorParams.GENERATE_OTP:
                result.setType(OtpInteractorParams.GENERATE_OTP);
                OtpGenerateRequest request = new OtpGenerateRequest(params.getPhone(),params.getCountryCallingCode());
                Response<GenerateOtpResponse> response =
                        execute(ApiClient.getInstance().generateLoyaltyOtp(request));
                checkSuccess(response);
                // The session ID is taken from the first element of the data list.
                result.setSessionID(response.body().getData().get(0).getSessionID());
                break;

            case OtpInteractorParams.VALIDATE_OTP:
                result.setType(OtpInteractorParams.VALIDATE_OTP);
                ValidateOtpRequest vRequest = new ValidateOtpRequest(params.getPhone(),
                        params.getSessionID(), params.getPassPhrase(),params.getCountryCallingCode());
                checkSuccess(execute(ApiClient.getInstance().verifyOtp(vRequest)));
                // Reached only when checkSuccess did not throw, so a rejected passphrase never
                // sets verified.
                result.setVerified(true);
                break;

            case OtpInteractorParams.RESEND_OTP:
                result.setType(OtpInteractorParams.RESEND_OTP);
                // The three-argument constructor leaves passPhrase unset, and the session ID comes
                // from the stored result rather than from the params.
                ValidateOtpRequest resendRequest = new ValidateOtpRequest(params.getPhone(),
                        getResult().getSessionID(), params.getCountryCallingCode());
                checkSuccess(execute(ApiClient.getInstance().resendLoyaltyOtp(resendRequest)));
                break;

        }
        return result;
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        // A 2xx response passes through. A 500 or 404 gives the generic message, and a 400 is
        // parsed by request type. Every other status falls through to the generic error at the
        // end.
        if (response.isSuccessful()) {
            return response;
        }

        else if (response.code() ==500 || response.code() ==404) {
            throw new InteractionException(Constants.SERVER_ERROR_MESAGE,
                    3);
        }

        else if (response.code() ==400) {
            String error=null;
            try {
                // A failure while reading the error body is reported as the generic server error.
                error = response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
                throw new InteractionException(Constants.SERVER_ERROR_MESAGE,
                        3);
            }
            // The parse model depends on the request type. Generate and resend errors keep their
            // text in data.message.detail, while validate errors keep it directly in data.message.
            if(getParam().getRequestType() == OtpInteractorParams.GENERATE_OTP
                    || getParam().getRequestType() == OtpInteractorParams.RESEND_OTP) {
                ErrorResponseOtpModel errorResponseOtpModel =
                        constructUsingGson(ErrorResponseOtpModel.class, error);
                throw new InteractionException(errorResponseOtpModel.data.message.getDetail(),
                        7);
            }
            else if(getParam().getRequestType() == OtpInteractorParams.VALIDATE_OTP){
                ErrorInvalidOtpError errorInvalidOtpError =
                        constructUsingGson(ErrorInvalidOtpError.class, error);
                throw new InteractionException(errorInvalidOtpError.data.message,
                        4);
            }
        }
        // Reached for other status codes, and for a 400 whose request type matches none of the
        // branches above.
        throw new InteractionException(Constants.SERVER_ERROR_MESAGE,
                3);
    }
}
