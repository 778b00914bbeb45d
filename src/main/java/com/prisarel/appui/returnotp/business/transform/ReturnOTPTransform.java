package com.prisarel.appui.returnotp.business.transform;

import com.daldelia.arvind.adapter.IViewType;

/**
 * One source's return OTP row: the source, its OTP if one was found (else the error), when it was
 * last changed, and the row's grid span and place in the list.
 */
public class ReturnOTPTransform implements IViewType {

    private int type;
    private int span;
    private String sourceName;
    private String otp;
    private String lastModifiedDate;
    private String errorMessage;
    private boolean otpFound;
    private int index;

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isOtpFound() {
        return otpFound;
    }

    public void setOtpFound(boolean otpFound) {
        this.otpFound = otpFound;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
