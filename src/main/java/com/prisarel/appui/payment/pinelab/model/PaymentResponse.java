/*
 * Full reply envelope made of a RequestHeader, a BaseResponse with code and message, and Payment
 * details, mapped from the JSON keys Header, Response and Detail. It parcels itself by nesting its
 * three parts, each of which parcels itself, and toString renders through
 * GsonUtils.fromJsonToString.
 */
package com.prisarel.appui.payment.pinelab.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.pinelab.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse implements Parcelable {

    @SerializedName("Header")
    private RequestHeader header;

    @SerializedName("Response")
    private BaseResponse baseResponse;

    @SerializedName("Detail")
    private Payment detail;

    protected PaymentResponse(Parcel in) {
        // Each nested read passes the class loader of its own type so the Parcel can find that
        // type's CREATOR, and the three reads follow the write order of header, response, detail.
        header = in.readParcelable(RequestHeader.class.getClassLoader());
        baseResponse = in.readParcelable(BaseResponse.class.getClassLoader());
        detail = in.readParcelable(Payment.class.getClassLoader());
    }

    public static final Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel in) {
            return new PaymentResponse(in);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };

    public Payment getDetail() {
        return detail;
    }

    public void setDetail(Payment detail) {
        this.detail = detail;
    }

    public RequestHeader getHeader() {
        return header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public BaseResponse getBaseResponse() {
        return baseResponse;
    }

    public void setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each part with its class name and accepts null, so a missing
        // part comes back as null on read.
        dest.writeParcelable(header, flags);
        dest.writeParcelable(baseResponse, flags);
        dest.writeParcelable(detail, flags);
    }

    @Override
    public String toString() {
        return GsonUtils.fromJsonToString(this);
    }
}
