/*
 * Response type for validation. OtpInteractor never reads its body and relies on the status code
 * alone.
 */
package com.prisarel.appui.otp.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ValidateOtpResponse extends BaseResponseModel<ValidateOtpResponse.Data> {

    class Data {
        boolean data;
    }
}
