/*
 * Header attached to a request, holding application id, user id, method id and version under the
 * JSON keys ApplicationId, UserId, MethodId and VersionNo. The public constructor takes the
 * application id from RemoteConfigManager's singleton and fixes the version to VERSION_NO, while
 * the Parcel constructor restores all four values as written. Setters let any field change after
 * construction.
 */
package com.prisarel.appui.payment.pinelab.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.google.gson.annotations.SerializedName;

import static com.prisarel.appui.payment.pinelab.contants.Contants.VERSION_NO;

public class RequestHeader implements Parcelable{

    @SerializedName("ApplicationId")
    private String applicationId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("MethodId")
    private String methodId;
    @SerializedName("VersionNo")
    private String versionNumber;

    public RequestHeader(String methodId, String userId) {
        // The id is read once at construction, so a remote value that changes later does not reach
        // headers already built.
        this.applicationId = RemoteConfigManager.getInstance().getPinelabsApplicationID();
        this.userId = userId;
        this.methodId = methodId;
        // VERSION_NO is 1.0, so each header built this way reports that version until
        // setVersionNumber changes it.
        this.versionNumber  = VERSION_NO;

    }

    /**
     * Field order must match writeToParcel: application id, user id, method id, version.
     */
    protected RequestHeader(Parcel in) {
        applicationId = in.readString();
        userId = in.readString();
        methodId = in.readString();
        versionNumber = in.readString();
    }

    public static final Creator<RequestHeader> CREATOR = new Creator<RequestHeader>() {
        @Override
        public RequestHeader createFromParcel(Parcel in) {
            return new RequestHeader(in);
        }

        @Override
        public RequestHeader[] newArray(int size) {
            return new RequestHeader[size];
        }
    };

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; all four are strings, so a swap
        // would not fail but would mix up values.
        dest.writeString(applicationId);
        dest.writeString(userId);
        dest.writeString(methodId);
        dest.writeString(versionNumber);
    }
}
