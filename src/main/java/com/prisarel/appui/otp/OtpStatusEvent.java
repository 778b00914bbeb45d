/*
 * Status event that also carries the OtpResult, which the presenter sets before each dispatch and
 * the dialog stores for later validation.
 */
package com.prisarel.appui.otp;

import com.prisarel.appui.otp.business.OtpResult;
import com.daldelia.arvind.business.interactors.ServiceStatusEvent;

public class OtpStatusEvent extends ServiceStatusEvent {
    private OtpResult otpResult;

    public OtpResult getOtpResult() {
        return otpResult;
    }

    public void setOtpResult(OtpResult otpResult) {
        this.otpResult = otpResult;
    }
}
