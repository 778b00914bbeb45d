/*
 * Passes the board type between screens in a Parcel. writeToParcel writes the base class's fields
 * and then the type. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order.
 */
package com.prisarel.storeapp.leaderboardstore;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Leaderboard screen arguments: which board to show, "agent" or "store".
 */
public class LeaderBoardRequestParam extends BaseComponentArguments {

    public static final Parcelable.Creator<LeaderBoardRequestParam> CREATOR = new Parcelable.Creator<LeaderBoardRequestParam>() {
        @Override
        public LeaderBoardRequestParam createFromParcel(Parcel in) {
            return new LeaderBoardRequestParam(in);
        }

        @Override
        public LeaderBoardRequestParam[] newArray(int size) {
            return new LeaderBoardRequestParam[size];
        }
    };

    private final String type;

    public LeaderBoardRequestParam(String type) {
        this.type = type;
    }

    protected LeaderBoardRequestParam(Parcel in) {
        // The base fields come first, so the type is then read from the spot where writeToParcel
        // put it.
        super(in);
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
    }

    public String getType() {
        return type;
    }
}
