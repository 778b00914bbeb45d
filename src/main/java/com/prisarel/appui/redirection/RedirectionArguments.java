/*
 * Carries the redirection's title, url and type string between components as a Parcelable. The
 * dialog reads url and title when it starts, and the navigator passes the same values to
 * getTypeFromResponse when the server result arrives.
 */
package com.prisarel.appui.redirection;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class RedirectionArguments extends BaseComponentArguments {

    String title;
    String url;
    String type;

    public RedirectionArguments(String title, String url, String type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    /**
     * Fields are read in the order writeToParcel writes them. Changing one order without the other
     * would swap values.
     */
    protected RedirectionArguments(Parcel in) {
        title = in.readString();
        url = in.readString();
        type = in.readString();
    }

    public static final Parcelable.Creator<RedirectionArguments> CREATOR = new Parcelable.Creator<RedirectionArguments>() {
        @Override
        public RedirectionArguments createFromParcel(Parcel in) {
            return new RedirectionArguments(in);
        }

        @Override
        public RedirectionArguments[] newArray(int size) {
            return new RedirectionArguments[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }
}
