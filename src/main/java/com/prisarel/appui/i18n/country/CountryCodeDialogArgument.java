/*
 * Carries a single flag across a Parcel, telling whether the country code dialog uses a dark
 * theme. writeToParcel stores the flag as one byte and the Parcel constructor reads that byte
 * back, so the two must keep the same order and format.
 */
package com.prisarel.appui.i18n.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class CountryCodeDialogArgument extends BaseComponentArguments {

    public static final Parcelable.Creator<CountryCodeDialogArgument> CREATOR = new Parcelable.Creator<CountryCodeDialogArgument>() {
        @Override
        public CountryCodeDialogArgument createFromParcel(Parcel source) {
            return new CountryCodeDialogArgument(source);
        }

        @Override
        public CountryCodeDialogArgument[] newArray(int size) {
            return new CountryCodeDialogArgument[size];
        }
    };
    private boolean isDarkTheme;

    public CountryCodeDialogArgument(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
    }

    protected CountryCodeDialogArgument(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isDarkTheme = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isDarkTheme ? 1 : 0));
    }

    public boolean isDarkTheme() {
        return isDarkTheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
