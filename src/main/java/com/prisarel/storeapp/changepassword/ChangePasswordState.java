package com.prisarel.storeapp.changepassword;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the change-password form values and error texts for saving across activity recreation.
 * Only the three password strings go into a parcel, in the order old, new, confirm; the error
 * fields exist only on the in-memory object.
 */
public class ChangePasswordState implements Parcelable{
    
    public static final String CHANGE_PASSWORD_DATA = "CHANGE_PASSWORD_DATA";

    String oldPassword;
    String NewPassword;
    String ConfirmPassword;
    CharSequence oldPasswordError;
    CharSequence newPasswordError;
    CharSequence ConfirmPasswordError;

    ChangePasswordState(){

    }

    /**
     * Reads in the same order writeToParcel writes. Reordering either side would swap field
     * values.
     */
    protected ChangePasswordState(Parcel in) {
        oldPassword = in.readString();
        NewPassword = in.readString();
        ConfirmPassword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oldPassword);
        dest.writeString(NewPassword);
        dest.writeString(ConfirmPassword);
    }

    @Override
    public int describeContents() {
        // Returns 0, since no file descriptors are held.
        return 0;
    }

    /**
     * Android uses this CREATOR when getParcelable rebuilds the state from a parcel.
     */
    public static final Creator<ChangePasswordState> CREATOR = new Creator<ChangePasswordState>() {
        @Override
        public ChangePasswordState createFromParcel(Parcel in) {
            return new ChangePasswordState(in);
        }

        @Override
        public ChangePasswordState[] newArray(int size) {
            return new ChangePasswordState[size];
        }
    };
}
