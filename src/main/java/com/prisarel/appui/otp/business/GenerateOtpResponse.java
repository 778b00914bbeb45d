/*
 * Response body for generate and resend. Its data is a list, and the interactor reads the session
 * ID from the first element.
 */
package com.prisarel.appui.otp.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.ArrayList;

public class GenerateOtpResponse extends BaseResponseModel<ArrayList<GenerateOtpResponse.Data>> {

    class Data {

        private String sessionID;

        String getSessionID() {
            return sessionID;
        }
    }
}
