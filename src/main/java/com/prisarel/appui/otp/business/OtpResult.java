package com.prisarel.appui.otp.business;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the OTP flow stands: the last request made (an OtpInteractorParams type), the session of
 * the generated OTP and whether the OTP was verified.
 */
public class OtpResult implements Parcelable {

    private int type;
    private String sessionID;
    private boolean verified;

    public OtpResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected OtpResult(Parcel in) {
        type = in.readInt();
        sessionID = in.readString();
        verified = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(sessionID);
        dest.writeByte((byte) (verified ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtpResult> CREATOR = new Creator<OtpResult>() {
        @Override
        public OtpResult createFromParcel(Parcel in) {
            return new OtpResult(in);
        }

        @Override
        public OtpResult[] newArray(int size) {
            return new OtpResult[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * True once an OTP has been generated, so a restored dialog does not generate another.
     */
    public boolean hasState() {
        return sessionID != null;
    }
}
