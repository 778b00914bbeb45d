/*
 * Result code and message of a reply, filled by Gson from the keys ResponseCode and ResponseMsg or
 * restored from a Parcel.
 */
package com.prisarel.appui.payment.pinelab.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResponse implements Parcelable{

    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMsg")
    private String responseMsg;

    /**
     * Reads the two strings in the same order writeToParcel writes them; reordering either side
     * swaps code and message.
     */
    protected BaseResponse(Parcel in) {
        responseCode = in.readString();
        responseMsg = in.readString();
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * No file descriptors are held, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode);
        dest.writeString(responseMsg);
    }
}
