/*
 * Holds a loading-screen state, one of the four int constants, together with an error type, and
 * carries both across a Parcel. The Parcel constructor must read the two ints in the same order
 * writeToParcel writes them: state first, then errorType.
 */
package com.prisarel.appui.mvp.view.viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingViewState implements Parcelable {
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int COMPLETE = 3;
    public static final int IDLE = 4;

    /**
     * Reads state and then errorType, matching writeToParcel; changing the order on either side
     * would swap the two values when the object is restored.
     */
    public LoadingViewState(Parcel in) {
        state = in.readInt();
        errorType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(errorType);
    }

    /**
     * With source retention this only lets lint check the constructor argument against the four
     * constants; setState takes any int without a check.
     */
    @IntDef({LOADING, ERROR, COMPLETE,IDLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressViewState{}

    public int getState(){
        return this.state;
    }

    public void setState(int state){
        this.state = state;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    private int errorType;
    private int state;

    /**
     * errorType keeps the int default of 0 until setErrorType is called.
     */
    public LoadingViewState(@ProgressViewState int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoadingViewState> CREATOR = new Creator<LoadingViewState>() {
        @Override
        public LoadingViewState createFromParcel(Parcel in) {
            return new LoadingViewState(in);
        }

        @Override
        public LoadingViewState[] newArray(int size) {
            return new LoadingViewState[size];
        }
    };
}
