/*
 * Carries a start and an end date, as formatted strings, to a leaderboard dialog, and writes them
 * to and reads them back from a Parcel. The no-argument constructor defaults the range to run from
 * one year before now up to now. Both dates use a day, short month and four-digit year pattern in
 * the default locale.
 */
package com.prisarel.storeapp.leaderboardstore.buisness;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LeaderboardDialogArguments extends BaseComponentArguments {

    String startDate;
    String endDate;

    public LeaderboardDialogArguments() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        startDate = new SimpleDateFormat("dd MMM yyyy").format(c.getTime());
        // A separate Calendar instance is taken for the end date, so it reflects the current
        // moment rather than the instance shifted back a year.
        endDate = new SimpleDateFormat("dd MMM yyyy").format(Calendar.getInstance().getTime());
    }

    protected LeaderboardDialogArguments(Parcel in) {
        // The fields are read in the same order writeToParcel writes them; changing one order
        // without the other would swap the two dates.
        startDate = in.readString();
        endDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDate);
        parcel.writeString(endDate);
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LeaderboardDialogArguments> CREATOR = new Parcelable.Creator<LeaderboardDialogArguments>() {
        @Override
        public LeaderboardDialogArguments createFromParcel(Parcel in) {
            return new LeaderboardDialogArguments(in);
        }

        @Override
        public LeaderboardDialogArguments[] newArray(int size) {
            return new LeaderboardDialogArguments[size];
        }
    };

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
