package com.prisarel.appui.redirection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server answer to getType: whether the url resolved, its "||"-separated type and the document
 * type of the page behind it.
 */
public class GetTypeResponse implements Parcelable {
    boolean result;
    String type;
    String documentType;

    /**
     * Reads result, type, documentType in the order writeToParcel writes them.
     */
    protected GetTypeResponse(Parcel in) {
        result = in.readByte() != 0;
        type = in.readString();
        documentType = in.readString();
    }

    public static final Creator<GetTypeResponse> CREATOR = new Creator<GetTypeResponse>() {
        @Override
        public GetTypeResponse createFromParcel(Parcel in) {
            return new GetTypeResponse(in);
        }

        @Override
        public GetTypeResponse[] newArray(int size) {
            return new GetTypeResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (result ? 1 : 0));
        dest.writeString(type);
        dest.writeString(documentType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    public String getDocumentType() {
        return documentType;
    }
}
