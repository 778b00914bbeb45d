/*
 * Parcelable argument that carries the store id into the OTP screen.
 */
package com.prisarel.appui.returnotp;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class ReturnOtpRequestParam extends BaseComponentArguments {

    private String storeId;

    public ReturnOtpRequestParam(String storeId) {
        this.storeId = storeId;
    }

    protected ReturnOtpRequestParam(Parcel in) {
        super(in);
        // Values must be read in the order writeToParcel writes them: the base fields first, then
        // storeId.
        storeId = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(storeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the argument from a parcel when it is passed between
     * components.
     */
    public static final Parcelable.Creator<ReturnOtpRequestParam> CREATOR = new Parcelable.Creator<ReturnOtpRequestParam>() {
        @Override
        public ReturnOtpRequestParam createFromParcel(Parcel in) {
            return new ReturnOtpRequestParam(in);
        }

        @Override
        public ReturnOtpRequestParam[] newArray(int size) {
            return new ReturnOtpRequestParam[size];
        }
    };

    public void setStoreId(String storeId){
        this.storeId = storeId;
    }

    /**
     * Returns the store id that the presenter sends with each single-OTP request.
     */
    public String getSoreId(){
        return storeId;
    }

}
