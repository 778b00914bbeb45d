/*
 * Parcelable wrapper that carries a listing screen's title together with its fragment arguments to
 * PlpActivity. writeToParcel writes the parent state, then the fragment arguments, then the title,
 * and the parcel constructor reads them back in that same order, so the two must change together.
 */
package com.prisarel.storeapp.product.plp;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class PlpActivityArguments extends BaseComponentArguments {

    public static final Parcelable.Creator<PlpActivityArguments> CREATOR = new Parcelable
            .Creator<PlpActivityArguments>() {
        @Override
        public PlpActivityArguments createFromParcel(Parcel source) {
            return new PlpActivityArguments(source);
        }

        @Override
        public PlpActivityArguments[] newArray(int size) {
            return new PlpActivityArguments[size];
        }
    };

    final private PlpFragmentArguments arguments;
    final private String title;

    public PlpActivityArguments(PlpFragmentArguments arguments, String title) {
        this.arguments = arguments;
        this.title = title;
    }

    protected PlpActivityArguments(Parcel in) {
        super(in);
        // The loader comes from the class of PlpFragmentArguments.CREATOR and is used to rebuild
        // the nested fragment arguments.
        arguments = in.readParcelable(PlpFragmentArguments.CREATOR.getClass().getClassLoader());
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(arguments, flags);
        dest.writeString(title);
    }

    public PlpFragmentArguments getArguments() {
        return arguments;
    }

    public String getTitle() {
        return title;
    }
}
