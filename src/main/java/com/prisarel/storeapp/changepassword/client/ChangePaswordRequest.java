/*
 * Request body holding the current and new password, made Parcelable so it can be passed between
 * Android components. The Parcel constructor reads the two strings in the same order that
 * writeToParcel writes them. If either order changed, the receiver would get the fields swapped.
 */
package com.prisarel.storeapp.changepassword.client;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangePaswordRequest implements Parcelable {

    private String currentPassword;
    private String newPassword;

    public ChangePaswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    protected ChangePaswordRequest(Parcel in) {
        currentPassword = in.readString();
        newPassword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentPassword);
        dest.writeString(newPassword);
    }


    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, using the
     * protected Parcel constructor.
     */
    public static final Creator<ChangePaswordRequest> CREATOR = new Creator<ChangePaswordRequest>() {
        @Override
        public ChangePaswordRequest createFromParcel(Parcel in) {
            return new ChangePaswordRequest(in);
        }

        @Override
        public ChangePaswordRequest[] newArray(int size) {
            return new ChangePaswordRequest[size];
        }
    };
}
