/*
 * Holds the splash outcome: whether the session is accepted, and the getType response. The
 * response is null after the store-info pass and set after the redirect pass. It is Parcelable so
 * it can travel in the event bundle, written as the loggedIn byte and then the response.
 */
package com.prisarel.storeapp.splash;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.redirection.GetTypeResponse;

public class SplashResult implements Parcelable {
    boolean loggedIn;
    GetTypeResponse response;

    protected SplashResult(Parcel in) {
        loggedIn = in.readByte() != 0;
        // The GetTypeResponse class loader is needed to rebuild the nested Parcelable; a null
        // written by writeParcelable reads back as null.
        response = in.readParcelable(GetTypeResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (loggedIn ? 1 : 0));
        dest.writeParcelable(response, flags);
    }

    public static final Creator<SplashResult> CREATOR = new Creator<SplashResult>() {
        @Override
        public SplashResult createFromParcel(Parcel in) {
            return new SplashResult(in);
        }

        @Override
        public SplashResult[] newArray(int size) {
            return new SplashResult[size];
        }
    };

    public SplashResult(boolean loggedIn, GetTypeResponse response) {
        this.loggedIn = loggedIn;
        this.response = response;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public GetTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetTypeResponse response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
