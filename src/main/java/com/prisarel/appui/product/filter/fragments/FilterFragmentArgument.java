/*
 * Parcelable argument that hands a FilterGroupTransform to a filter fragment. writeToParcel writes
 * the transform and the Parcel constructor reads it back. CREATOR is the entry point Android uses
 * to rebuild the object from a parcel.
 */
package com.prisarel.appui.product.filter.fragments;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.filter.transform.FilterGroupTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class FilterFragmentArgument extends BaseComponentArguments {
    private FilterGroupTransform filterGroupTransform;


    public FilterFragmentArgument() {
    }

    protected FilterFragmentArgument(Parcel in) {
        // The read must mirror writeToParcel in order and type. The transform's own class loader
        // is passed so its class can be found when unparcelling.
        this.filterGroupTransform = in.readParcelable(FilterGroupTransform.class.getClassLoader());
    }

    public static final Parcelable.Creator<FilterFragmentArgument> CREATOR = new Parcelable.Creator<FilterFragmentArgument>() {
        @Override
        public FilterFragmentArgument createFromParcel(Parcel in) {
            return new FilterFragmentArgument(in);
        }

        @Override
        public FilterFragmentArgument[] newArray(int size) {
            return new FilterFragmentArgument[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.filterGroupTransform, flags);
    }

    public FilterGroupTransform getFilterGroupTransform() {
        return filterGroupTransform;
    }

    public void setFilterGroupTransform(FilterGroupTransform filterGroupTransform) {
        this.filterGroupTransform = filterGroupTransform;
    }
}
