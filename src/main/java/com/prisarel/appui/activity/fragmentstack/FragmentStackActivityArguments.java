/*
 * Parcelable arguments for FragmentStackActivity. They carry an optional URI to resolve, a title,
 * and a nested FragmentArguments that names the fragment class, its serialised component arguments
 * and a type as strings. Both classes write the parent's fields first and then their own in a
 * fixed order; the Parcel constructors read them back in that same order.
 */
package com.prisarel.appui.activity.fragmentstack;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class FragmentStackActivityArguments extends BaseComponentArguments {
    private final String uriToBeResolved;
    private final FragmentArguments arguments;
    private final String title;

    public FragmentStackActivityArguments(String uriToBeResolved, String title, FragmentArguments arguments) {

        this.uriToBeResolved = uriToBeResolved;
        this.arguments = arguments;
        this.title = title;
    }

    /**
     * Reads must follow writeToParcel exactly: parent data, then URI, nested arguments, and title;
     * reordering either side corrupts every later field.
     */
    protected FragmentStackActivityArguments(Parcel in) {
        super(in);
        uriToBeResolved = in.readString();
        // Uses FragmentArguments' class loader so the nested object can be recreated.
        arguments = in.readParcelable(FragmentArguments.class.getClassLoader());
        title = in.readString();
    }

    public static final Parcelable.Creator<FragmentStackActivityArguments> CREATOR = new Parcelable.Creator<FragmentStackActivityArguments>() {
        @Override
        public FragmentStackActivityArguments createFromParcel(Parcel in) {
            return new FragmentStackActivityArguments(in);
        }

        @Override
        public FragmentStackActivityArguments[] newArray(int size) {
            return new FragmentStackActivityArguments[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uriToBeResolved);
        dest.writeParcelable(arguments, flags);
        dest.writeString(title);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Both null and an empty string count as nothing to resolve, so FragmentStackActivity launches
     * the fragment directly.
     */
    public boolean hasUnResolvedUri() {
        return uriToBeResolved != null && !uriToBeResolved.isEmpty();
    }

    public String getUriToBeResolved() {
        return uriToBeResolved;
    }

    public FragmentArguments getArguments() {
        return arguments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Describes the fragment to launch with plain strings only, so it parcels without custom
     * types.
     */
    public static class FragmentArguments extends BaseComponentArguments {
        private final String fragmentClass;
        private final String componentArguments;
        private final String type;

        public FragmentArguments(String fragmentClass, String componentArguments, String type) {
            this.fragmentClass = fragmentClass;
            this.componentArguments = componentArguments;
            this.type = type;
        }

        /**
         * Reads the parent data, then class, component arguments and type, matching writeToParcel
         * below.
         */
        protected FragmentArguments(Parcel in) {
            super(in);
            fragmentClass = in.readString();
            componentArguments = in.readString();
            type = in.readString();
        }

        public static final Parcelable.Creator<FragmentArguments> CREATOR = new Parcelable.Creator<FragmentArguments>() {
            @Override
            public FragmentArguments createFromParcel(Parcel in) {
                return new FragmentArguments(in);
            }

            @Override
            public FragmentArguments[] newArray(int size) {
                return new FragmentArguments[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(fragmentClass);
            dest.writeString(componentArguments);
            dest.writeString(type);
        }

        public String getFragmentClass() {
            return fragmentClass;
        }

        public String getComponentArguments() {
            return componentArguments;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
