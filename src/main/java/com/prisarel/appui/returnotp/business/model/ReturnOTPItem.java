/*
 * Holds one source's OTP state as parsed by Gson: each field is filled from the JSON key named in
 * its SerializedName annotation. Plain getters and setters expose the fields, and toString prints
 * all seven.
 */
package com.prisarel.appui.returnotp.business.model;

import com.google.gson.annotations.SerializedName;

public class ReturnOTPItem {
    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Kept as the raw server string; ReturnOTPItemView formats it with DateUtils after
     * ReturnOTPMapper copies it over.
     */
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;

    /**
     * A primitive, so a response without otpFound leaves it false and the row shows as not found.
     */
    @SerializedName("otpFound")
    private boolean otpFound;

    @SerializedName("otp")
    private String otp;

    @SerializedName("source")
    private String source;

    /**
     * ReturnOTPMapper does not copy either pick-up date, so neither reaches the view.
     */
    @SerializedName("pickUpBeforeDate")
    private String pickUpBeforeDate;

    @SerializedName("pickUpAfterDate")
    private String pickUpAfterDate;

    public void setPickUpAfterDate(String pickUpAfterDate) {
        this.pickUpAfterDate = pickUpAfterDate;
    }

    public String getPickUpAfterDate() {
        return pickUpAfterDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setOtpFound(boolean otpFound) {
        this.otpFound = otpFound;
    }

    public boolean isOtpFound() {
        return otpFound;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setPickUpBeforeDate(String pickUpBeforeDate) {
        this.pickUpBeforeDate = pickUpBeforeDate;
    }

    public String getPickUpBeforeDate() {
        return pickUpBeforeDate;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Labels the output DataItem rather than the class name, and quotes the boolean the same
        // way as the strings.
        return
                "DataItem{" +
                        "pickUpAfterDate = '" + pickUpAfterDate + '\'' +
                        ",lastModifiedDate = '" + lastModifiedDate + '\'' +
                        ",otpFound = '" + otpFound + '\'' +
                        ",otp = '" + otp + '\'' +
                        ",source = '" + source + '\'' +
                        ",pickUpBeforeDate = '" + pickUpBeforeDate + '\'' +
                        ",errorMessage = '" + errorMessage + '\'' +
                        "}";
    }
}
