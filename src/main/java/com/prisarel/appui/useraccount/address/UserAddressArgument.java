/*
 * Parcelable argument for the address activity, carrying a user id and a mode int that is expected
 * to be CHOOSE_ADDRESS or ADD_ADDRESS. The parcel constructor and writeToParcel must handle the
 * same fields in the same order.
 */
package com.prisarel.appui.useraccount.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserAddressArgument extends BaseComponentArguments{
    public static final int CHOOSE_ADDRESS = 101;
    public static final int ADD_ADDRESS = 102;


    /**
     * Source-retained marker for the constructor's type parameter. It names no allowed values, so
     * the compiler accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UserAddressType {
    }


    String userId;
    int type;

    /**
     * Read order must match writeToParcel: the string first, then the int.
     */
    protected UserAddressArgument(Parcel in) {
        userId = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        out.writeInt(type);
    }

    public static final Parcelable.Creator<UserAddressArgument> CREATOR = new Parcelable.Creator<UserAddressArgument>() {
        @Override
        public UserAddressArgument createFromParcel(Parcel in) {
            return new UserAddressArgument(in);
        }

        @Override
        public UserAddressArgument[] newArray(int size) {
            return new UserAddressArgument[size];
        }
    };

    /**
     * address_type is stored as-is. getType is later compared with CHOOSE_ADDRESS, and any other
     * value is treated as add.
     */
    public UserAddressArgument(String userId, @UserAddressType int address_type) {
        this.userId = userId;
        this.type = address_type;
    }

    public String getUserId() {
        return userId;
    }


    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
