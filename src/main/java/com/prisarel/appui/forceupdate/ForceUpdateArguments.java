/*
 * Carries one int, the illustration image id, through a Parcel. writeToParcel writes the base
 * class fields and then the int, and the Parcel constructor used by CREATOR reads them back in the
 * same order.
 */
package com.prisarel.appui.forceupdate;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class ForceUpdateArguments extends BaseComponentArguments {
    private final int illustrationImage;

    public ForceUpdateArguments(int illustrationImage) {
        this.illustrationImage = illustrationImage;
    }

    protected ForceUpdateArguments(Parcel in) {
        // super(in) must run first because the base fields were written before the int; changing
        // the order would misread the parcel.
        super(in);
        illustrationImage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(illustrationImage);
    }

    public int getIllustrationImage() {
        return illustrationImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ForceUpdateArguments> CREATOR = new Parcelable.Creator<ForceUpdateArguments>() {
        @Override
        public ForceUpdateArguments createFromParcel(Parcel in) {
            return new ForceUpdateArguments(in);
        }

        @Override
        public ForceUpdateArguments[] newArray(int size) {
            return new ForceUpdateArguments[size];
        }
    };
}
